/*
 * Scheduled job that starts SendBlockedCallContinuation in a coroutine and returns at once.
 * Instead of a launch helper, the coroutine context is assembled by hand: two empty contexts are
 * joined, the default dispatcher is added because no interceptor is present, and a plain
 * AbstractCoroutine is started with the block.
 */
package callfilter.app.services;

import android.app.job.JobParameters;
import android.app.job.JobService;

import app.compat.SendBlockedCallContinuation;

import kotlin.Unit;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class BlockNotifierService extends JobService {
    @Override
    public final boolean onStartJob(JobParameters parameters) {
        SendBlockedCallContinuation block = new SendBlockedCallContinuation(parameters, this, null);
        EmptyCoroutineContext emptyContext = EmptyCoroutineContext.INSTANCE;
        CoroutineStart start = CoroutineStart.DEFAULT;
        // An empty context plus an empty context is still empty, so the check below finds no
        // interceptor and always adds the default dispatcher.
        CoroutineContext context = EmptyCoroutineContext.INSTANCE.plus(emptyContext);
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // Adds the default dispatcher when the context has no interceptor of its own.
        CoroutineContext launchContext = context != dispatcher && context.get(ContinuationInterceptor.Key) == null ? context.plus(dispatcher) : context;
        AbstractCoroutine<Unit> coroutine = new AbstractCoroutine<Unit>(launchContext, true, true) { };
        // The coroutine is also passed as the receiver, so the block runs with it as its scope;
        // with DEFAULT start the block is dispatched at once.
        coroutine.start(start, coroutine, block);
        // True keeps the job active after this returns, until jobFinished is called for these
        // parameters.
        return true;
    }

    @Override
    public final boolean onStopJob(JobParameters parameters) {
        // False: if the system stops this job, it is not rescheduled, whereas SendReviewService
        // asks for a reschedule.
        return false;
    }
}
