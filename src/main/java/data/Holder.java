package data;

import android.os.Bundle;

import analytics.EventReceiver;

import java.util.HashMap;
import java.util.Map;

/**
 * Up to three values whose meaning depends on the role: a basic message channel's name and codec;
 * a named set of values (second) with their markers (third); an event receiver keeping the last
 * event of each name in second.
 */
public final class Holder implements EventReceiver {

    public Object first;
    public Object second;
    public Object third;

    public Holder(final Object first, final Object second) {
        this.first = first;
        this.second = second;
    }

    public Holder(final Object first, final Object second, final Object third) {
        this(first, second);
        this.third = third;
    }

    /** A copy whose maps are new maps, so changing the copy leaves this holder as it was. */
    public Holder copy() {
        return new Holder(first, second instanceof Map ? new HashMap((Map) second) : second,
                third instanceof Map ? new HashMap((Map) third) : third);
    }

    public void put(final String name, final Object value) {
        ((Map) second).put(name, value);
    }

    @Override
    public void onEvent(final String name, final Bundle params) {
        put(name, params);
    }
}
