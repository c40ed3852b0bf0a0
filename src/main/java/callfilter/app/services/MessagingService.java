/*
 * Schedules updates through CallFilterHelper on every incoming push message; the message content
 * is never read.
 */
package callfilter.app.services;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import app.subscription.CallFilterHelper;

public final class MessagingService extends FirebaseMessagingService {
    @Override
    public final void onMessageReceived(RemoteMessage message) {
        new CallFilterHelper(this, false, (byte) 0).scheduleUpdates();
    }
}
