/*
 * A mutable bag of public request options; every field starts null, and Boolean and Integer are
 * boxed so they can stay null.
 */
package options;

import java.util.List;

/** The options of a logging request. */
public final class OptionsBuilder {

    public String appName;
    public String appVersion;
    public List<Object> languages;
    public Boolean enabled;
    public String clientTag;
    public String appKey;
    public String sdkVersion;
    public Integer apiLevel;
    public Object settings;
}
