// PLACEHOLDER from the status branch, only so that this branch's files that use CallFilterHelper
// (receivers, MessagingService, continuations) compile and run while CallFilterHelper.kt (the
// screening branch's) is still excluded here. Delete this file when CallFilterHelper.kt is built.
package app.subscription

import android.app.job.JobScheduler
import android.content.Context
import okhttp3.Dns
import util.UpdateScheduler
import java.net.InetAddress

class CallFilterHelper : Dns {
    var context: Context? = null

    constructor(context: Context, kind: Int) {
        this.context = context.applicationContext
    }

    constructor(context: Context, flag: Boolean, marker: Byte) {
        this.context = context
    }

    override fun lookup(hostname: String): List<InetAddress> = Dns.SYSTEM.lookup(hostname)

    /** As the real one: job 89 unless it is pending (the hourly alarm is left out here). */
    fun scheduleUpdates() {
        val ctx = context ?: return
        if (ctx.getSystemService(JobScheduler::class.java).allPendingJobs.none { it.id == 89 }) {
            val prefs = ctx.getSharedPreferences("Settings", 0)
            val hours = if (prefs.getBoolean("isSubscribed", false)) prefs.getInt("updateTime", 1) else 6
            UpdateScheduler.scheduleUpdate(ctx, hours * 3600 * 1000L)
        }
    }

    companion object {
        @JvmStatic
        fun initMessaging(helper: CallFilterHelper) {
        }
    }
}
