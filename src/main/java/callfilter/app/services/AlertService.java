package callfilter.app.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * PLACEHOLDER from the screening branch: the overlay service ScreeningService starts in passive and
 * hybrid modes. Delete this file when AlertService.kt is built.
 */
public class AlertService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
