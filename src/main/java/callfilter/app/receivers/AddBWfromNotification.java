package callfilter.app.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * PLACEHOLDER from the screening branch: an intent target of ScreeningService's question
 * notification. Delete this file when AddBWfromNotification.kt is built.
 */
public class AddBWfromNotification extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
