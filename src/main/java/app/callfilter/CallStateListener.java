/*
 * Call state callback that only passes the call to e_2.f.
 */
package app.callfilter;

import android.telecom.Call;

import v8.e_2;

public final class CallStateListener extends Call.Callback {
    @Override
    public final void onStateChanged(Call call, int state) {
        e_2.f("call", call);
    }
}
