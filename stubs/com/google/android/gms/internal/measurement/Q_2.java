// Stand-in for a Play-services network class (not served by any registry): uploads lock on it.
package com.google.android.gms.internal.measurement;

public final class Q_2 {
}
