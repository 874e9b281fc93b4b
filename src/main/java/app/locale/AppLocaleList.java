package app.locale;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** The app's locales, in order of preference. */
public final class AppLocaleList extends localelist.LocaleListWrapper {

    public AppLocaleList(List<Locale> locales) {
        super(locales);
    }

    /** A list of one locale, for versions without LocaleList. */
    public static AppLocaleList of(Locale locale) {
        return new AppLocaleList(Collections.singletonList(locale));
    }
}
