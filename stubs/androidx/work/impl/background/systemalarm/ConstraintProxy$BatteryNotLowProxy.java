// Stand-in for the work library's receiver of this constraint.
package androidx.work.impl.background.systemalarm;

public class ConstraintProxy$BatteryNotLowProxy extends ConstraintProxy {
}
