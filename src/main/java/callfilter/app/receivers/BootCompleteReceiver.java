/*
 * Asks a new CallFilterHelper to schedule updates on every broadcast it receives, without reading
 * anything from the intent.
 */
package callfilter.app.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.subscription.CallFilterHelper;

import v8.e_2;

public final class BootCompleteReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        e_2.f("context", context);
        e_2.f("intent", intent);
        new CallFilterHelper(context, false, (byte) 0).scheduleUpdates();
    }
}
