/*
 * Holds a manager, a long value and a mode; when run, it performs one of two deferred actions on
 * that manager, chosen by whether the mode is zero.
 */
package app.measurement;

import java.util.concurrent.atomic.AtomicReference;

/** Runs one of two actions on the manager, selected by {@code kind}. */
public final class DeferredTask implements Runnable {

    public final int kind;
    public final long timestamp;
    public final MeasurementManager owner;

    public DeferredTask(MeasurementManager measurementManager, long value, int mode) {
        this.kind = mode;
        this.timestamp = value;
        this.owner = measurementManager;
    }

    @Override
    public final void run() {
        // Any nonzero kind reads the value as a timestamp: it updates the manager's state with
        // true, then starts a fetch through the controller's service client with a fresh, empty
        // reference.
        if (kind != 0) {
            MeasurementManager manager = owner;
            long timestampMs = timestamp;
            manager.updateState(true, timestampMs);
            ((AppController) manager.controller).getServiceClient().fetch(new AtomicReference<>());
            return;
        }

        // Kind 0 reads the value as a duration, stores it as the session timeout, and logs it
        // boxed as a Long.
        MeasurementManager manager = owner;
        long durationMs = timestamp;
        manager.getPreferences().sessionTimeout.set(durationMs);
        Long value = durationMs;
        Logger logger = manager.getLogger();
        logger.statusLog.log("Session timeout duration set", value);
    }
}
