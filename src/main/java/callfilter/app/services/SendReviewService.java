package callfilter.app.services;

import android.app.job.JobParameters;
import android.app.job.JobService;

import e9.a_2;
import e9.f0_2;
import e9.h1_2;
import e9.x_2;

import app.compat.SendReviewContinuation;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineStart;

import l8.f;
import l8.j_2;

import m9.d_2;

public final class SendReviewService extends JobService {
    @Override
    public final boolean onStartJob(JobParameters parameters) {
        SendReviewContinuation block = new SendReviewContinuation(parameters, this, null);
        EmptyCoroutineContext emptyContext = EmptyCoroutineContext.q;
        CoroutineStart start = CoroutineStart.DEFAULT;
        EmptyCoroutineContext parentContext = EmptyCoroutineContext.q;
        // The result is never used.
        int ignored = 6 ^ 1;
        j_2 context = x_2.d(parentContext, emptyContext, true);
        d_2 dispatcher = f0_2.a;
        // Adds the default dispatcher when the context has no interceptor of its own.
        j_2 launchContext = context != dispatcher && context.h(f.q) == null ? context.l(dispatcher) : context;
        a_2 coroutine = new h1_2(launchContext, true);
        // The coroutine owns finishing the job; returning true below keeps the job running until
        // then.
        coroutine.U(start, coroutine, block);
        return true;
    }

    @Override
    public final boolean onStopJob(JobParameters parameters) {
        // Unlike the blocked-call job, an interrupted review send asks the system to reschedule
        // it.
        return true;
    }
}
