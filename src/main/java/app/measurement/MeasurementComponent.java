/*
 * A component tied to an app controller that builds three task objects, each holding this
 * instance, and creates a handler on the main looper lazily. isSupported always reports false.
 */
package app.measurement;

import android.os.Looper;

public final class MeasurementComponent extends BaseComponent {

    public com.google.android.gms.internal.measurement.p0_2 handler;

    public boolean enabled = true;

    public final ChannelTask connectionTask;
    public final UploadTask uploadTask;
    public final IdleTask idleTask;

    public MeasurementComponent(
            AppController appController) {
        super(appController);
        connectionTask = new ChannelTask(this);
        uploadTask = new UploadTask(this);
        idleTask = new IdleTask(0, this);
    }

    @Override
    public final boolean isSupported() {
        return false;
    }

    // Creates the main-looper handler on first use.
    public final void ensureHandler() {
        // The base-class check runs on every call, before the handler is looked at, so no handler
        // is created unless the check passes.
        checkInitialized();
        if (handler == null) {
            handler = new com.google.android.gms.internal.measurement.p0_2(
                    Looper.getMainLooper(), 0);
        }
    }
}
