/*
 * Handles taps on notification actions, choosing a branch by the "action" extra. "addWhiteList"
 * stores the phone number as a BlockEntry with kind 2 through CallsCacheHelper.addToBlacklist and
 * shows a toast only when that call returns true. "addBlackList" does nothing. Whatever the
 * action, even a missing one, notification 33 is then dismissed.
 */
package callfilter.app.receivers

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.Toast
import callfilter.app.R
import app.db.BlockEntry
import app.db.CallsCacheHelper

class AddBWfromNotification:BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        when (intent.getStringExtra("action")) {
            "addWhiteList" -> {
                val phone = intent.getStringExtra("phone")
                // With no phone extra nothing is stored, but the notification is still cleared.
                if (phone!=null) {
                    val callsCacheHelper = CallsCacheHelper(context, 1)
                    val newBW = BlockEntry(2, phone, "", null)
                    // A number already listed gets the helper's error toast instead
                    if (callsCacheHelper.addToBlacklist(newBW, context)) {
                        val toastSuccess = context.getString(R.string.sBwAddedWhiteToast)
                        // The number is put into the localized message through its format
                        // placeholder.
                        Toast.makeText(context, String.format(toastSuccess, phone), Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            }
            "addBlackList" -> {

            }
        }
        //Remove old Notifications
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(33)
        // Closing system dialogs collapses the notification shade; from Android 12 apps are
        // restricted from sending it, so it is skipped there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) context.sendBroadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS))
    }
}
