package permissions;

import activity.ActivityResultListener;
import activity.PermissionResultListener;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.PowerManager;
import android.os.Process;
import android.provider.Settings;

import app.support.PermissionUtils;

import java.util.ArrayList;
import java.util.HashMap;

import platform.ResultWrapper;

/**
 * Holds the running permission request: the answers in results by permission number, and in
 * pendingCount the Android answers still awaited, screensOpen of them from settings screens.
 * The last answer sends results to callback.
 */
public final class PermissionManager implements PermissionResultListener, ActivityResultListener {

    /** The numbers whose settings screens answer under request codes 209 to 214. */
    static final int[] SPECIAL = {16, 22, 23, 24, 27, 34};
    /** The numbers asked for at run time under request code 24. */
    static final int[] RUNTIME = {0, 3, 4, 5, 8, 21, 37};

    public final Context context;
    public androidx.fragment.app.A_2 activity;
    public int pendingCount;
    int screensOpen;
    public ResultWrapper callback;
    public HashMap<Integer, Integer> results;

    public PermissionManager(Context context) {
        this.context = context;
    }

    /** 1 when every declared permission behind the number is granted, 0 if not, 2 for none. */
    public int checkStatus(int permission) {
        ArrayList<String> names = PermissionUtils.getManifestNames(context, permission);
        if (names == null) {
            return 2;
        }
        if (names.isEmpty()) {
            return 0;
        }
        boolean granted;
        switch (permission) {
            case 16:
                granted = ((PowerManager) context.getSystemService(Context.POWER_SERVICE))
                        .isIgnoringBatteryOptimizations(context.getPackageName());
                break;
            case 22:
                granted = Environment.isExternalStorageManager();
                break;
            case 23:
                granted = Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
                break;
            case 24:
                granted = context.getPackageManager().canRequestPackageInstalls();
                break;
            case 27:
                granted = ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                        .isNotificationPolicyAccessGranted();
                break;
            case 34:
                granted = ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).canScheduleExactAlarms();
                break;
            default:
                granted = true;
                for (String name : names) {
                    granted &= context.checkPermission(name, Process.myPid(), Process.myUid()) == 0;
                }
        }
        return granted ? 1 : 0;
    }

    /** Opens the settings screen for this app; its result counts as one pending answer. */
    public void requestSpecialPermission(int code, String action) {
        Intent intent = new Intent(action);
        // The notification policy screen takes no package.
        if (code != 213) {
            intent.setData(Uri.parse("package:" + activity.getPackageName()));
        }
        activity.startActivityForResult(intent, code);
        pendingCount++;
        screensOpen++;
    }

    /** Full calendar access needs both calendar permissions declared. */
    public boolean needsBothCalendarPermissions() {
        return PermissionUtils.getManifestNames(activity, 37).size() == 2;
    }

    @Override
    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != 24 || callback == null) {
            return false;
        }
        // Each name answers every number behind it; a number is granted only if all its names are.
        for (int number : RUNTIME) {
            ArrayList<String> names = PermissionUtils.getManifestNames(context, number);
            for (int i = 0; i < permissions.length; i++) {
                if (names != null && names.contains(permissions[i])) {
                    results.put(number, Math.min(results.getOrDefault(number, 1), grantResults[i] == PackageManager.PERMISSION_GRANTED ? 1 : 0));
                }
            }
        }
        // Empty arrays mean the dialog was interrupted: all that it was asked is over.
        return answered(permissions.length == 0 ? pendingCount - screensOpen : permissions.length);
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode < 209 || requestCode > 214 || callback == null) {
            return false;
        }
        // The screens give no answer of their own, so the setting is read again.
        int number = SPECIAL[requestCode - 209];
        results.put(number, checkStatus(number));
        screensOpen--;
        return answered(1);
    }

    private boolean answered(int count) {
        pendingCount -= count;
        if (pendingCount <= 0) {
            pendingCount = 0;
            screensOpen = 0;
            ResultWrapper waiting = callback;
            callback = null;
            waiting.result.success(results);
        }
        return true;
    }
}
