// Stand-in for a Play-services holder (not served by any registry): the shared Gservices cache.
package com.google.android.gms.internal.measurement;

public final class B1_2 {

    public static final D1_2 a = new D1_2();
}
