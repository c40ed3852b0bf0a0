/*
 * Forwards single calls to Android and java.time APIs through static methods, so callers never
 * need an instance of this abstract class. Two of the channel IDs have both a create method and a
 * getter that use the same string. A channel built by the create method and registered with a
 * NotificationManager is found again by that getter, which returns null while none is registered.
 * The date helpers chain from Date to Instant, to an OffsetDateTime at UTC, to a LocalDateTime,
 * and then to text.
 */
package app.compat;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.Drawable;
import android.os.StrictMode;
import android.view.accessibility.AccessibilityNodeInfo;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Date;

/**
 * Wrappers around calls that need API level 26.
 */
public abstract class CompatUtils {
    /**
     * Looks up a channel by any ID, including CallFilter_service, which has no dedicated getter
     * here.
     */
    public static NotificationChannel getChannel(NotificationManager notificationManager, String channelId) {
        return notificationManager.getNotificationChannel(channelId);
    }

    public static NotificationChannel getFcmFallbackChannel(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("fcm_fallback_notification_channel");
    }

    public static NotificationChannel getAvailabilityChannel(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("com.google.android.gms.availability");
    }

    /**
     * Only builds the object; the system knows the channel once it is passed to
     * NotificationManager.createNotificationChannel.
     */
    public static NotificationChannel createCallFilterChannel(String channelName) {
        return new NotificationChannel("CallFilter_service", channelName, NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static NotificationChannel createFcmFallbackChannel(String channelName) {
        return new NotificationChannel("fcm_fallback_notification_channel", channelName, NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static NotificationChannel createAvailabilityChannel(String channelName) {
        // The only channel here created with high importance; the other two use the default level.
        return new NotificationChannel("com.google.android.gms.availability", channelName, NotificationManager.IMPORTANCE_HIGH);
    }

    public static CharSequence getChannelName(NotificationChannel notificationChannel) {
        return notificationChannel.getName();
    }

    public static String formatDateTime(LocalDateTime localDateTime, DateTimeFormatter dateTimeFormatter) {
        return localDateTime.format(dateTimeFormatter);
    }

    public static Instant dateToInstant(Date date) {
        return date.toInstant();
    }

    public static LocalDateTime offsetToLocalDateTime(OffsetDateTime offsetDateTime) {
        return offsetDateTime.toLocalDateTime();
    }

    public static OffsetDateTime instantToOffset(Instant instant, ZoneOffset zoneOffset) {
        // The offset decides the wall-clock day. An instant at 01:00 in a +03:00 zone is 22:00 the
        // previous day at UTC, so a date formatted after converting with utcOffset can fall one
        // day earlier than the local one.
        return instant.atOffset(zoneOffset);
    }

    public static ZoneOffset utcOffset() {
        return ZoneOffset.UTC;
    }

    /**
     * Applied to a LocalDateTime, this formatter writes only year, month and day and drops the
     * time of day.
     */
    public static DateTimeFormatter isoLocalDateFormatter() {
        return DateTimeFormatter.ISO_LOCAL_DATE;
    }

    public static void clearChannelSound(NotificationChannel notificationChannel) {
        // Null for both the sound and its audio attributes leaves the channel silent. The system
        // ignores later sound changes to a channel that is already registered, so this must run
        // before registration.
        notificationChannel.setSound(null, null);
    }

    public static void setPublicLockscreenVisibility(NotificationChannel notificationChannel) {
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
    }

    public static void setChannelName(NotificationChannel notificationChannel, String channelName) {
        // Unlike sound, a name change still takes effect after registration when the channel is
        // registered again with the same ID.
        notificationChannel.setName(channelName);
    }

    public static void requireBatteryNotLow(JobInfo.Builder builder) {
        // Jobs built with this flag are held back while the device reports low battery.
        builder.setRequiresBatteryNotLow(true);
    }

    public static void enableUnbufferedIoDetection(StrictMode.ThreadPolicy.Builder builder) {
        builder.detectUnbufferedIo();
    }

    public static boolean isAdaptiveIcon(Drawable drawable) {
        // True for an AdaptiveIconDrawable or any subclass; a null drawable gives false.
        return drawable instanceof AdaptiveIconDrawable;
    }

    public static void setHintText(AccessibilityNodeInfo accessibilityNodeInfo, String hintText) {
        accessibilityNodeInfo.setHintText(hintText);
    }

    public static void setShowingHintText(AccessibilityNodeInfo accessibilityNodeInfo, boolean showHintText) {
        // Marks whether the node's current text is its hint rather than entered text, and
        // isShowingHintText reads the same flag back.
        accessibilityNodeInfo.setShowingHintText(showHintText);
    }

    public static boolean isShowingHintText(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.isShowingHintText();
    }
}
