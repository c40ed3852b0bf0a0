/*
 * Tracks one telecom call at a time in CallHolder's shared static fields. Each added call replaces
 * the tracked one, and the single shared CallStateListener moves from the old call to the new one.
 * A removed call clears the holder only if it is the call being tracked.
 */
package callfilter.app.services;

import android.content.Intent;
import android.os.IBinder;
import android.telecom.Call;
import android.telecom.InCallService;

import app.callfilter.CallHolder;
import app.callfilter.CallStateListener;

import v8.e_2;

public final class CallService extends InCallService {
    @Override
    public final IBinder onBind(Intent intent) {
        return super.onBind(intent);
    }

    @Override
    public final void onCallAdded(Call call) {
        e_2.f("call", call);
        Call previous = CallHolder.call;
        CallStateListener callback = CallHolder.callback;
        // Unregistering from the old call first keeps the shared listener attached to at most one
        // call, so events from a replaced call no longer reach it.
        if (previous != null) {
            previous.unregisterCallback(callback);
        }

        call.registerCallback(callback);
        // From here on the holder points at the newest call; any earlier call is untracked even if
        // it is still active.
        CallHolder.call = call;
    }

    @Override
    public final void onCallRemoved(Call call) {
        e_2.f("call", call);
        // Only the tracked call is released; removing an earlier call leaves the newer one tracked.
        Call current = CallHolder.call;
        CallStateListener callback = CallHolder.callback;
        if (current != call) {
            return;
        }
        if (current != null) {
            current.unregisterCallback(callback);
        }

        CallHolder.call = null;
    }
}
