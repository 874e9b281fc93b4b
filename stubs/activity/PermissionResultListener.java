// Stand-in for the engine's permission result listener interface.
package activity;

public interface PermissionResultListener {

    /** True when the listener handled the result. */
    boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
