// Stand-in for the work library's receiver that turns the constraint proxies on or off.
package androidx.work.impl.background.systemalarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.tasks.TaskRunnable;

public class ConstraintProxyUpdateReceiver extends BroadcastReceiver {

    public static final String TAG = "ProxyUpdateReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Kind 4 reads the four flags of the intent and finishes the pending result.
        new TaskRunnable(intent, context, goAsync()).run();
    }
}
