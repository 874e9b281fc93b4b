// Stand-in for a Play-services constant holder (not served by any registry): the Gservices
// provider's URI.
package com.google.android.gms.internal.measurement;

import android.net.Uri;

public final class A1_2 {

    public static final Uri a = Uri.parse("content://gservices");
}
