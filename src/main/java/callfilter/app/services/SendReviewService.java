/*
 * Scheduled job that starts SendReviewContinuation in a coroutine and returns at once. The
 * coroutine is assembled by hand in the same way as in BlockNotifierService: empty contexts are
 * joined, the default dispatcher is added because there is no interceptor, and a plain
 * AbstractCoroutine is started with the block.
 */
package callfilter.app.services;

import android.app.job.JobParameters;
import android.app.job.JobService;

import app.compat.SendReviewContinuation;

import kotlin.Unit;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class SendReviewService extends JobService {
    @Override
    public final boolean onStartJob(JobParameters parameters) {
        SendReviewContinuation block = new SendReviewContinuation(parameters, this, null);
        EmptyCoroutineContext emptyContext = EmptyCoroutineContext.INSTANCE;
        CoroutineStart start = CoroutineStart.DEFAULT;
        EmptyCoroutineContext parentContext = EmptyCoroutineContext.INSTANCE;
        // Joining two empty contexts gives an empty context, so the check below always adds the
        // default dispatcher.
        CoroutineContext context = parentContext.plus(emptyContext);
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // Adds the default dispatcher when the context has no interceptor of its own.
        CoroutineContext launchContext = context != dispatcher && context.get(ContinuationInterceptor.Key) == null ? context.plus(dispatcher) : context;
        AbstractCoroutine<Unit> coroutine = new AbstractCoroutine<Unit>(launchContext, true, true) { };
        // The coroutine is also the receiver, so the block runs with it as its scope; DEFAULT
        // start dispatches the block at once.
        coroutine.start(start, coroutine, block);
        // True tells the system that work goes on after this returns, until jobFinished is called
        // for these parameters.
        return true;
    }

    @Override
    public final boolean onStopJob(JobParameters parameters) {
        // True asks the system to reschedule the job when it is stopped before finishing, unlike
        // BlockNotifierService, which returns false.
        return true;
    }
}
