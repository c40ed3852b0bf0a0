/*
 * Each broadcast only has its context and intent passed to e_2.f; nothing is scheduled, started or
 * stored.
 */
package callfilter.app.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import v8.e_2;

public final class TestReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        e_2.f("context", context);
        e_2.f("intent", intent);
    }
}
