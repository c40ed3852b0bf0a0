/*
 * Runnable that stores a new default data collection setting on the AppController and then calls
 * onDataCollectionChanged on the manager in every case. It compares the enabled state before and
 * after the change. It logs a warning unless the state changed to match the new default.
 */
package app.measurement;

public final class DataCollectionRunnable implements Runnable {

    public final boolean enabled;

    public final MeasurementManager manager;

    public DataCollectionRunnable(MeasurementManager measurementManager, boolean enabled) {
        this.enabled = enabled;
        this.manager = measurementManager;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MeasurementManager measurementManager = this.manager;
        boolean wasEnabled = ((AppController) measurementManager.app).isDataCollectionEnabled();
        AppController appController = (AppController) measurementManager.app;
        Boolean bool = appController.defaultDataCollection;
        // A null stored default counts as false, so setting false when none was set is logged as
        // already set.
        boolean previousDefault = bool != null && appController.defaultDataCollection.booleanValue();
        AppController appController2 = (AppController) measurementManager.app;
        boolean newDefault = this.enabled;
        appController2.defaultDataCollection = Boolean.valueOf(newDefault);
        if (previousDefault == newDefault) {
            Logger logger = ((AppController) measurementManager.app).logger;
            AppController.checkComponent(logger);
            logger.verboseLog.log("Default data collection state already set to", Boolean.valueOf(newDefault));
        }
        AppController appController3 = (AppController) measurementManager.app;
        // Example: wasEnabled is false, the new default is true and isDataCollectionEnabled is now
        // true. The state changed and matches the default, so the manager is notified without a
        // warning.
        if (appController3.isDataCollectionEnabled() != wasEnabled) {
            boolean isEnabled = appController3.isDataCollectionEnabled();
            AppController appController4 = (AppController) measurementManager.app;
            Boolean bool2 = appController4.defaultDataCollection;
            if (isEnabled == (bool2 != null && bool2.booleanValue())) {
                measurementManager.onDataCollectionChanged();
                return;
            }
        }
        Logger logger2 = ((AppController) measurementManager.app).logger;
        AppController.checkComponent(logger2);
        logger2.warningLog.log(Boolean.valueOf(newDefault), Boolean.valueOf(wasEnabled), "Default data collection is different than actual status");
        measurementManager.onDataCollectionChanged();
    }
}
