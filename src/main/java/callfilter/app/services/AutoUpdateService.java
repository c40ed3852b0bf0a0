package callfilter.app.services;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;

import e9.f0_2;
import e9.x_2;

import app.compat.AutoUpdateContinuation;

import v8.e_2;

public final class AutoUpdateService extends JobService {
    @Override
    public final boolean onStartJob(JobParameters parameters) {
        // Launches the update in a new coroutine scope.
        x_2.j(x_2.a(f0_2.b), new AutoUpdateContinuation(this, parameters, null));
        return true;
    }

    @Override
    public final boolean onStopJob(JobParameters parameters) {
        // false means the system does not reschedule an interrupted update job.
        return false;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        e_2.f("intent", intent);
        // 1 is START_STICKY: the system restarts the service after it is killed.
        return 1;
    }
}
