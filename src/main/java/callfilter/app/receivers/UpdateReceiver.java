/*
 * Schedules updates through CallFilterHelper on each broadcast it receives, but only when a
 * context was supplied; with a null context it does nothing.
 */
package callfilter.app.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.subscription.CallFilterHelper;

import v8.e_2;

public final class UpdateReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        e_2.f("intent", intent);
        if (context != null) {
            new CallFilterHelper(context, false, (byte) 0).scheduleUpdates();
        }
    }
}
