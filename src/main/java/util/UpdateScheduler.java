/*
 * Registers and cancels one periodic JobScheduler job that runs the update service. Both methods
 * use the same job id, so scheduling again replaces the pending job and resetSchedule removes it.
 */
package util;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

import app.compat.CompatUtils;

/** Schedules the periodic database update, AutoUpdateService, as job 89. */
public final class UpdateScheduler {
    public static final int JOB_ID = 89;

    private UpdateScheduler() {
    }

    public static void resetSchedule(Context context) {
        context.getSystemService(JobScheduler.class).cancel(JOB_ID);
    }

    public static void scheduleUpdate(Context context, long intervalMillis) {
        JobInfo.Builder builder = new JobInfo.Builder(JOB_ID,
                new ComponentName(context, "callfilter.app.services.AutoUpdateService"));
        // The platform raises any interval below its minimum period, 15 minutes, to that minimum.
        builder.setPeriodic(intervalMillis);
        builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
        CompatUtils.requireBatteryNotLow(builder);
        context.getSystemService(JobScheduler.class).schedule(builder.build());
    }
}
