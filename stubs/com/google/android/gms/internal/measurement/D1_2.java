// Stand-in for the Play-services Gservices cache (not served by any registry): a marks it stale,
// b holds the looked-up strings, c to f the typed values, g the cache generation, h whether the
// prefixed keys were bulk-loaded, i the prefixes, j the provider's URI.
package com.google.android.gms.internal.measurement;

import android.net.Uri;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class D1_2 {

    public final AtomicBoolean a = new AtomicBoolean();
    public HashMap b;
    public final HashMap<String, Object> c = new HashMap<>();
    public final HashMap<String, Object> d = new HashMap<>();
    public final HashMap<String, Object> e = new HashMap<>();
    public final HashMap<String, Object> f = new HashMap<>();
    public Object g;
    public boolean h;
    public String[] i = {"measurement:"};
    public final Uri j = A1_2.a;
}
