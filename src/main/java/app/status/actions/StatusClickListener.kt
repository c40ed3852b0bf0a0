/*
 * Handles clicks on the status screen, where action picks the behaviour: 0 asks MainActivity to
 * become the default dialer, 1 shows a data saver help dialog, 2 opens a help screen chosen by
 * Android version, and any other value runs a refresh. The refresh disables the button and uses
 * the process-wide ProcessFlags.isUpdating so only one update runs at a time. It then reschedules
 * periodic updates, runs BillingManager.updateStatus in an IO coroutine and posts UiRunnable to
 * the UI thread.
 */
package app.status.actions

import android.app.AlertDialog
import android.content.Intent
import android.os.Build
import android.view.View
import androidx.fragment.app.UiRunnable
import app.callfilter.BillingManager
import callfilter.app.HelpDefaultApp10
import callfilter.app.HelpDefaultApp79
import callfilter.app.MainActivity
import callfilter.app.R
import callfilter.app.ui.status.StatusFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import util.UpdateScheduler
import utils.ProcessFlags

class StatusClickListener(
    val fragment: StatusFragment,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> (fragment.activity as MainActivity).requestDefaultDialer()
            1 -> AlertDialog.Builder(fragment.context)
                .setTitle(fragment.getString(R.string.data_saver_header))
                .setMessage(fragment.getString(R.string.data_saver_helptext))
                .setNegativeButton(android.R.string.ok, null)
                .setIcon(android.R.drawable.ic_dialog_info)
                .show()
            // Below API 29 this opens HelpDefaultApp79; from API 29 on it opens HelpDefaultApp10.
            2 -> fragment.startActivity(
                if (Build.VERSION.SDK_INT < 29) Intent(fragment.context, HelpDefaultApp79::class.java)
                else Intent(fragment.context, HelpDefaultApp10::class.java)
            )
            else -> {
                // Disabling the button first stops repeated taps from starting a second update.
                // This listener turns it back on only on the early-exit paths.
                fragment.binding.buttonRefresh.isEnabled = false
                fragment.binding.buttonRefresh.isClickable = false
                // ProcessFlags.isUpdating is a process-wide flag, so a second tap while an update runs
                // only shows a message and re-enables the button.
                if (ProcessFlags.isUpdating) {
                    fragment.binding.textStatus.text = fragment.getString(R.string.sStatusAlreadyUpdating)
                    fragment.binding.buttonRefresh.isEnabled = true
                    fragment.binding.buttonRefresh.isClickable = true
                } else {
                    ProcessFlags.isUpdating = true
                    val context = fragment.requireContext()
                    val settings = context.getSharedPreferences("Settings", 0)
                    // Both lookups read the same "Settings" file.
                    val subscription = context.getSharedPreferences("Settings", 0)
                    val isSubscribed = subscription?.getBoolean("isSubscribed", false)
                    // A subscriber's stored interval is used; everyone else updates every six hours.
                    val hours = if (isSubscribed == true) (settings?.getInt("updateTime", 1) ?: 1) else 6
                    // Example: a subscriber with updateTime 2 gets 2 * 3600 * 1000 = 7,200,000 ms,
                    // and a non-subscriber gets 6 hours = 21,600,000 ms. A missing updateTime
                    // counts as 1 hour.
                    val interval = hours * 3600 * 1000L
                    // resetSchedule is called before scheduleUpdate, which takes the interval in
                    // milliseconds.
                    UpdateScheduler.resetSchedule(fragment.requireContext())
                    UpdateScheduler.scheduleUpdate(fragment.requireContext(), interval)
                    fragment.binding.textStatus.text = fragment.getString(R.string.sStatusConecting)
                    if (fragment.context == null) {
                        fragment.binding.textStatus.text = fragment.getString(R.string.sStatusAlreadyUpdating)
                        fragment.binding.buttonRefresh.isEnabled = true
                        fragment.binding.buttonRefresh.isClickable = true
                    } else {
                        // The coroutine runs in a new scope that is not tied to the fragment's
                        // lifecycle, so it keeps going after the fragment is gone.
                        CoroutineScope(Dispatchers.IO).launch {
                            val appContext = fragment.activity?.applicationContext
                            // isUpdating is cleared also when the activity is gone or the update
                            // throws, so a later tap can update again.
                            try {
                                if (appContext != null) {
                                    BillingManager(appContext, fragment.activity, fragment.binding).updateStatus()
                                    // runOnUiThread is reached only after updateStatus returns and
                                    // only while the activity is still present.
                                    fragment.activity?.runOnUiThread(UiRunnable(14, fragment))
                                }
                            } finally {
                                ProcessFlags.isUpdating = false
                            }
                        }
                    }
                }
            }
        }
    }
}
