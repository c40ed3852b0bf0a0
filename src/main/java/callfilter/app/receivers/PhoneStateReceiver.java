package callfilter.app.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Build;

import callfilter.app.services.AlertService;

import app.subscription.CallFilterHelper;

import kotlin.text.StringsKt;

import v8.e_2;

public final class PhoneStateReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        e_2.f("context", context);
        e_2.f("intent", intent);
        new CallFilterHelper(context, false, (byte) 0).scheduleUpdates();
        BaseBundle extras = intent.getExtras();
        String state;
        // Broadcasts without extras leave state null, which sends nothing to the alert service.
        if (extras != null) {
            state = extras.getString("state");
        } else {
            state = null;
        }

        // Any state other than ringing tells the alert service to close.
        if (state != null && !state.equals("RINGING")) {
            Intent serviceIntent = new Intent(context, AlertService.class);
            // "EXIT" is never blank, so the "CALL" extra is always added.
            if (!StringsKt.isBlank("EXIT")) {
                serviceIntent.putExtra("CALL", "EXIT");
            }

            try {
                // From API 26 the start is a foreground start; older versions use startService.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context.startForegroundService(serviceIntent);
                } else {
                    context.startService(serviceIntent);
                }
            } catch (Exception e) {
            }
        }
    }
}
