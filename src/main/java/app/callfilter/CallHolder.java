/*
 * Static holder for a shared Call and its single CallStateListener.
 */
package app.callfilter;

import android.telecom.Call;

public abstract class CallHolder {
    public static Call call;
    public static final CallStateListener callback = new CallStateListener();
}
