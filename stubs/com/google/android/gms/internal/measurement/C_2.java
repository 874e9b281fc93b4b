// Stand-in for a Play-services evaluator scope (not served by any registry): c(op) gives a copy
// of the scope holding op.
package com.google.android.gms.internal.measurement;

import data.Holder;

public interface C_2 {

    Holder c(o_2 operation);
}
