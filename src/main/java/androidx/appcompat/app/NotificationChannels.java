package androidx.appcompat.app;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * The app's notification channels: the channel calls that CallFilterHelper and
 * fetchMessageOfTheDay make before posting. Members used by other files (AlertService
 * B/C/D, PhoneStateReceiver o) belong with their callers.
 */
public final class NotificationChannels {
    private NotificationChannels() {
    }

    /** The "Errors" channel (expiry notices, server messages). */
    public static NotificationChannel errorsChannel() {
        // The id "Errors" must equal the channel id the notification builders are given, or their
        // notifications have no channel on API 26 and later.
        return new NotificationChannel("Errors", "Errors", NotificationManager.IMPORTANCE_DEFAULT);
    }

    /**
     * Call this before createNotificationChannel, because the app cannot change the lights setting
     * of a channel that already exists.
     */
    public static void enableErrorsLights(NotificationChannel channel) {
        channel.enableLights(true);
    }

    /** The "Notifications" channel (blocked calls). */
    public static NotificationChannel notificationsChannel() {
        return new NotificationChannel("Notifications", "Notifications", NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static void enableNotificationsLights(NotificationChannel channel) {
        channel.enableLights(true);
    }
}
