package app.options;

/** The fields of a settings entry, filled one by one and read by SettingsSnapshot. */
public final class OptionsBuilder {

    public String name;
    public String description;
    public String iconUrl;
    public String url;
    public Integer sortOrder;
    public String key;
    public Object type;
    public Object enabled;
    public Object maxLength;
    public Object visible;
    public Object required;
}
