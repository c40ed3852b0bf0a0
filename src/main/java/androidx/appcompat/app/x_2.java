package androidx.appcompat.app;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * The app's notification-channel outline (R8 named it x_2): the channel calls that CallFilterHelper
 * and ServerLookupContinuation make before posting. Members used by other files (AlertService
 * B/C/D, PhoneStateReceiver o) belong with their callers.
 */
public final class x_2 {
    private x_2() {
    }

    /** The outline's class check before the channel calls; nothing is left to do. */
    public static void h() {
    }

    /** The "Errors" channel (expiry notices, server messages). */
    public static NotificationChannel x() {
        return new NotificationChannel("Errors", "Errors", NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static void y(NotificationChannel channel) {
        channel.enableLights(true);
    }

    /** The "Notifications" channel (blocked calls). */
    public static NotificationChannel z() {
        return new NotificationChannel("Notifications", "Notifications", NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static void A(NotificationChannel channel) {
        channel.enableLights(true);
    }
}
