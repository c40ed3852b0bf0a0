package callfilter.app;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;
import android.telecom.Call;
import android.telecom.CallScreeningService;
import android.telecom.CallScreeningService.CallResponse;
import callfilter.app.services.BlockNotifierService;
import callfilter.app.services.ScreeningService;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.CallDetailsBuilder;
import org.robolectric.shadows.ShadowLooper;

/**
 * Does the system's part for call screening under Robolectric: telecom delivering an incoming call
 * to ScreeningService, and the job scheduler running the report job it schedules. Used by the
 * start runner's "call" step and by ScreeningTest.
 */
final class CallHost {
    /**
     * The report job is expected under this id. runReportJob fails if nothing is pending under it.
     */
    static final int REPORT_JOB = 1766;

    private CallHost() {
    }

    /** Delivers an incoming call ("hidden" for no number) and answers the service's response. */
    static CallResponse screen(String number) {
        // Each call gets a new service, so a response from an earlier call cannot already be
        // sitting in the shadow.
        ScreeningService service = Robolectric.setupService(ScreeningService.class);
        // "hidden" gives the call a null handle, which is how a withheld number arrives.
        Call.Details details = CallDetailsBuilder.newBuilder()
            .setHandle("hidden".equals(number) ? null : Uri.fromParts("tel", number, null))
            .setCallDirection(Call.Details.DIRECTION_INCOMING)
            .build();
        service.onScreenCall(details);
        // If the service responds from a posted task, idling runs that task before the response is
        // read.
        ShadowLooper.idleMainLooper();
        FirstResponse shadow = Shadow.extract(service);
        // Null when the service never responded.
        return shadow.response;
    }

    /** Telecom takes a screening service's first response and ignores the later ones (robolectric.properties). */
    @Implements(CallScreeningService.class)
    public static class FirstResponse {
        CallResponse response;

        @Implementation
        protected void respondToCall(Call.Details details, CallResponse callResponse) {
            // The first response is kept and later ones are dropped.
            if (response == null) response = callResponse;
        }
    }

    /**
     * Silence is checked first, so a response that both silences and rejects counts as "silence".
     */
    static String verdict(CallResponse response) {
        if (response.getSilenceCall()) return "silence";
        if (response.getRejectCall() || response.getDisallowCall()) return "block";
        return "allow";
    }

    /** Runs the pending report job as the job scheduler would once a network is there; true when it finished without asking for a retry. */
    static boolean runReportJob() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        JobScheduler scheduler = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        JobInfo job = scheduler.getPendingJob(REPORT_JOB);
        if (job == null) throw new IllegalStateException("no report job pending");
        // The parameters carry the pending job's id and extras. Every other field is null, false,
        // zero or empty.
        JobParameters params = new JobParameters(null, null, REPORT_JOB, job.getExtras(), new Bundle(), null, 0, false, false, false, null, null, null);
        BlockNotifierService service = Robolectric.setupService(BlockNotifierService.class);
        // Finishing can happen after onStartJob returns, so it is polled for below.
        service.onStartJob(params);
        // Waits at most 10000 ms in 20 ms steps. A job that never finishes gives false instead of
        // hanging the test.
        long end = System.currentTimeMillis() + 10000;
        while (!Shadows.shadowOf(service).getIsJobFinished() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        boolean done = Shadows.shadowOf(service).getIsJobFinished() && !Shadows.shadowOf(service).getIsRescheduleNeeded();
        // Only a finished job is cancelled. A job that asked for a retry stays pending and can be
        // run again.
        if (done) scheduler.cancel(REPORT_JOB);
        return done;
    }

    /** The notifications now showing, one line each: id, title, text. */
    static String notifications() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        StringBuilder out = new StringBuilder();
        for (StatusBarNotification sbn : manager.getActiveNotifications()) {
            Bundle extras = sbn.getNotification().extras;
            out.append("  notification ").append(sbn.getId()).append(": ")
                .append(extras.getCharSequence(Notification.EXTRA_TITLE)).append(" / ")
                .append(extras.getCharSequence(Notification.EXTRA_TEXT)).append('\n');
        }
        return out.toString();
    }
}
