package app.compat

import android.app.job.JobParameters
import billing.BillingManager
import callfilter.app.services.AutoUpdateService
import listloader.ContentBinding
import e9.f0_2
import e9.x_2
import state.running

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
            val updater = ContentBinding(context, settingsName, null, null)
            x_2.j(x_2.a(f0_2.b)) {
                updater.update()
            }
        }

        // The flag is cleared before the job is finished so the next scheduled run can proceed; no
        // retry is requested.
        running = false
        service.jobFinished(jobParameters, false)
    }
}
