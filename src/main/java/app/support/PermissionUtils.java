/*
 * Translates a permission number into the Android permission names for the running API level, then
 * filters them against the permissions the app's package requests, as PackageManager reports them.
 */
package app.support;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.Arrays;

public final class PermissionUtils {

    /**
     * The Android permissions behind a permission number that the app's manifest declares. Null
     * when no Android permission backs the number on this API level, empty when none is declared.
     */
    public static ArrayList<String> getManifestNames(Context context, int permission) {
        int sdk = Build.VERSION.SDK_INT;
        String wanted;
        switch (permission) {
            case 0:
            case 37:
                wanted = "READ_CALENDAR WRITE_CALENDAR";
                break;
            case 3:
            case 5:
                wanted = "ACCESS_FINE_LOCATION ACCESS_COARSE_LOCATION";
                break;
            case 4:
                // Number 4 on API 30 checks only ACCESS_BACKGROUND_LOCATION; on API 28 it checks
                // the fine and coarse location pair instead.
                wanted = sdk >= 29 ? "ACCESS_BACKGROUND_LOCATION" : "ACCESS_FINE_LOCATION ACCESS_COARSE_LOCATION";
                break;
            case 8:
                wanted = "READ_PHONE_STATE CALL_PHONE";
                break;
            case 16:
                wanted = sdk >= 23 ? "REQUEST_IGNORE_BATTERY_OPTIMIZATIONS" : null;
                break;
            case 21:
                wanted = sdk >= 31 ? "BLUETOOTH_CONNECT" : "BLUETOOTH";
                break;
            case 22:
                wanted = sdk >= 30 ? "MANAGE_EXTERNAL_STORAGE" : null;
                break;
            case 23:
                wanted = "SYSTEM_ALERT_WINDOW";
                break;
            case 24:
                wanted = sdk >= 26 ? "REQUEST_INSTALL_PACKAGES" : null;
                break;
            case 27:
                wanted = sdk >= 23 ? "ACCESS_NOTIFICATION_POLICY" : null;
                break;
            case 34:
                wanted = sdk >= 31 ? "SCHEDULE_EXACT_ALARM" : null;
                break;
            default:
                wanted = null;
        }
        // Numbers outside the switch, and those whose permission needs a newer API level, such as
        // 22 below API 30, return null before the package is looked up.
        if (wanted == null) {
            return null;
        }
        ArrayList<String> names = new ArrayList<>();
        try {
            // requestedPermissions can be null when the package requests nothing; the check below
            // then adds no names.
            String[] requested = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            // The names are space-separated and get their prefix here, so "READ_CALENDAR
            // WRITE_CALENDAR" checks android.permission.READ_CALENDAR and then WRITE_CALENDAR, and
            // the result keeps that order.
            for (String name : wanted.split(" ")) {
                if (requested != null && Arrays.asList(requested).contains("android.permission." + name)) {
                    names.add("android.permission." + name);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package declares nothing.
        }
        return names;
    }
}
