/*
 * Scheduled job that launches AutoUpdateContinuation on the IO dispatcher and returns at once, so
 * the update runs off the main thread while the job counts as still running.
 */
package callfilter.app.services;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.compat.AutoUpdateContinuation;

import v8.e_2;

public final class AutoUpdateService extends JobService {
    @Override
    public final boolean onStartJob(JobParameters parameters) {
        // Launches the update in a new coroutine scope.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AutoUpdateContinuation(this, parameters, null));
        // Returning true tells JobScheduler that work goes on after this method returns, so the
        // job stays active until jobFinished is called for these parameters.
        return true;
    }

    @Override
    public final boolean onStopJob(JobParameters parameters) {
        // Returning false means a job stopped by the system is not rescheduled.
        return false;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        e_2.f("intent", intent);
        // START_STICKY: the system restarts the service after it is killed.
        return START_STICKY;
    }
}
