// Stand-in for a Play-services evaluator operation (not served by any registry): a value that an
// evaluation scope holds by name.
package com.google.android.gms.internal.measurement;

public class o_2 {
}
