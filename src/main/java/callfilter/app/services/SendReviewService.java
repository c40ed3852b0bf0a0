package callfilter.app.services;

import android.app.job.JobParameters;
import android.app.job.JobService;

import app.compat.SendReviewContinuation;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

public final class SendReviewService extends JobService {
    @Override
    public final boolean onStartJob(JobParameters parameters) {
        SendReviewContinuation block = new SendReviewContinuation(parameters, this, null);
        EmptyCoroutineContext emptyContext = EmptyCoroutineContext.INSTANCE;
        CoroutineStart start = CoroutineStart.DEFAULT;
        // launch adds the default dispatcher, as the context has no interceptor of its own.
        // The coroutine owns finishing the job; returning true below keeps the job running until
        // then.
        BuildersKt.launch(GlobalScope.INSTANCE, emptyContext, start, block);
        return true;
    }

    @Override
    public final boolean onStopJob(JobParameters parameters) {
        // Unlike the blocked-call job, an interrupted review send asks the system to reschedule
        // it.
        return true;
    }
}
