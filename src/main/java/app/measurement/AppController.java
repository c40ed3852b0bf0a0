/*
 * Keeps one lazily created AppController per process; the synchronized getInstance makes
 * concurrent first calls share one instance and its logger.
 */
package app.measurement;

import android.content.Context;
import measurement.Logger;

/** Merged library part used by CallFilterHelper: the component that holds the logger. */
public final class AppController {
    private static AppController instance;
    public final Logger logger = new Logger();

    public static synchronized AppController getInstance(Context context, Object a, Object b) {
        if (instance == null) {
            instance = new AppController();
        }
        return instance;
    }

    /**
     * Throws IllegalStateException for a null component, so callers fail at once instead of later.
     */
    public static void checkInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
