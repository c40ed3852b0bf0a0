package app.compat

import android.app.job.JobParameters
import app.callfilter.BillingManager
import callfilter.app.services.AutoUpdateService
import listloader.ListLoader
import kotlinx.coroutines.CoroutineScope
import state.running
import kotlin.coroutines.Continuation

/**
 * The shared running flag makes this job skip rather than overlap with a job already in progress.
 */
suspend fun autoUpdateContinuation(service: AutoUpdateService, jobParameters: JobParameters) {
    if (running) {
        // Another update is still in progress, so ask for a reschedule
        service.jobFinished(jobParameters, true)
    } else {
        running = true
        val context = service.applicationContext
        // Billing state is refreshed on every run that gets past the running check, even when
        // auto-update is off.
        BillingManager(context, null, null).refresh()
        val settings = context.getSharedPreferences("Settings", 0)
        val autoEnabled: Boolean = settings?.getBoolean("clAuto", false) ?: false
        val settingsName: String = settings?.getString("clName", "") ?: ""
        // An update runs only when auto-update is enabled and a list name has been saved; the
        // empty-string default stands for no list chosen.
        if (settingsName != "" && autoEnabled) {
            val updater = ListLoader(context, settingsName, null, null)
            // The job already runs on the IO dispatcher; the list is renewed before it finishes.
            updater.update()
        }

        // The flag is cleared once the update is done and before the job is finished, so the next
        // scheduled run can proceed; no retry is requested.
        running = false
        service.jobFinished(jobParameters, false)
    }
}

/** The job body as the coroutine block AutoUpdateService launches: (service, parameters, completion). */
class AutoUpdateContinuation(
    val service: AutoUpdateService,
    val jobParameters: JobParameters,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = autoUpdateContinuation(service, jobParameters)
}
