package app.locale;

import android.content.res.Configuration;
import android.os.LocaleList;

/** Locale list calls of API 24 and above. */
public final class LocaleListApi {

    public static LocaleList getLocales(Configuration configuration) {
        return configuration.getLocales();
    }
}
