/*
 * Answers or hangs up the call stored in CallHolder.call, choosing by the action code given at
 * construction: 0 answers, 1 hangs up, and any other code does nothing.
 */
package app.listeners;

import android.telecom.Call;
import android.view.View;

import app.callfilter.CallHolder;
import kotlin.jvm.internal.Intrinsics;

public final class CallClickListener implements View.OnClickListener {
    public final int action;

    private final void onClickAnswer(View it) {
        Call call = CallHolder.call;
        // Throws if no call is held when the button is pressed.
        Intrinsics.checkNotNull(call);
        // Video state 0 answers as audio only.
        call.answer(0);
    }

    private final void onClickHangup(View it) {
        Call call = CallHolder.call;
        Intrinsics.checkNotNull(call);
        call.disconnect();
    }

    public CallClickListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: onClickAnswer(view); break;
            case 1: onClickHangup(view);
        }
    }
}
