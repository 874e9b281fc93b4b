// Stand-in for the work library's constraint proxy receivers: each logs the constraint change
// it is sent while the update receiver has it enabled.
package androidx.work.impl.background.systemalarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public abstract class ConstraintProxy extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("ConstraintProxy", "onReceive : " + intent);
    }
}
