package localelist;

import java.util.List;
import java.util.Locale;

/** Holds a list of locales, in order of preference. */
public class LocaleListWrapper {

    public final List<Locale> locales;

    public LocaleListWrapper(List<Locale> locales) {
        this.locales = locales;
    }
}
