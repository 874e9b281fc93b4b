package app.support;

import android.content.res.Configuration;
import android.os.Build;

import app.locale.AppLocaleList;
import app.locale.LocaleListApi;
import app.locale.LocaleListWrapper;

public abstract class ConfigurationLocales {

    /**
     * Get locales from Configuration.
     *
     * @param configuration Configuration to read the locales from.
     * @return The locales of the configuration.
     */
    public static AppLocaleList getLocales(Configuration configuration) {
        // SDK 24 and above read the configuration's full locale list. Older versions build the
        // list from the single configuration.locale.
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    ? new AppLocaleList(new LocaleListWrapper(LocaleListApi.getLocales(configuration)))
                    : AppLocaleList.of(configuration.locale);
    }

}
