// Stand-in for the androidx fragment activity that the permission code takes as its activity.
package androidx.fragment.app;

public class A_2 extends android.app.Activity {
}
