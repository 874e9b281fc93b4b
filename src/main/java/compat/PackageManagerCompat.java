package compat;

import android.content.pm.PackageManager;

public final class PackageManagerCompat {

    /** No flags, in the form that API 33 and later take. */
    public static PackageManager.ResolveInfoFlags resolveInfoFlags() {
        return PackageManager.ResolveInfoFlags.of(0);
    }
}
