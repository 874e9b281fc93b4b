/*
 * Exposes a platform LocaleList as a read-only java.util.List of locales: size and get pass
 * straight through to the wrapped list, and AbstractList builds iteration on top of them.
 */
package app.locale;

import android.os.LocaleList;

import java.util.AbstractList;
import java.util.Locale;

/** A platform {@link LocaleList} seen as a list. */
public final class LocaleListWrapper extends AbstractList<Locale> {

    public final LocaleList list;

    public LocaleListWrapper(LocaleList list) {
        this.list = list;
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public Locale get(int index) {
        return list.get(index);
    }
}
