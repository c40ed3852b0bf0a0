package common;

import android.content.Context;
import android.os.Build;

/** Merged library part used by CallFilterHelper: the metadata-loader callback and the instant-app check. */
public class CallbackHelper {
    public static boolean isInstantApp(Context context) {
        // Short-circuit: below API 26 or with a null context, this returns false without calling
        // isInstantApp.
        return Build.VERSION.SDK_INT >= 26 && context != null && context.getPackageManager().isInstantApp();
    }
}
