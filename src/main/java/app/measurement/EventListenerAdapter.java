/*
 * Adapter that forwards each measurement event to a remote listener through y. A RemoteException
 * becomes an error log entry instead of propagating.
 */
package app.measurement;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class EventListenerAdapter implements MeasurementEventListener {

    public final com.google.android.gms.internal.measurement.v0_2 listener;

    public final AppMeasurementDynamiteService service;

    public EventListenerAdapter(AppMeasurementDynamiteService appMeasurementDynamiteService, com.google.android.gms.internal.measurement.v0_2 listener) {
        this.service = appMeasurementDynamiteService;
        this.listener = listener;
    }

    @Override // measurement.MeasurementEventListener
    public final void onEvent(long timestamp, Bundle bundle, String origin, String name) {
        try {
            // Arguments go through in the same order: timestamp, bundle, origin, name.
            this.listener.y(timestamp, bundle, origin, name);
        } catch (RemoteException e) {
            // When the service's d field is null, the exception is dropped without logging.
            AppController appController = this.service.d;
            if (appController != null) {
                Logger logger = appController.logger;
                AppController.checkComponent(logger);
                logger.errorLog.log("Event listener threw exception", e);
            }
        }
    }
}
