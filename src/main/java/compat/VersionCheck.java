package compat;

import android.os.Build;

/** Platform version check used by CallFilterHelper (instant apps exist from API 26). */
public final class VersionCheck {
    private VersionCheck() {
    }

    public static boolean supportsInstantApps() {
        // PackageManager.isInstantApp is available from API 26.
        return Build.VERSION.SDK_INT >= 26;
    }
}
