package callfilter.app.services;

import android.app.job.JobParameters;
import android.app.job.JobService;

import e9.a_2;
import e9.f0_2;
import e9.h1_2;
import e9.x_2;

import app.compat.SendBlockedCallContinuation;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineStart;

import l8.f;
import l8.j_2;

import m9.d_2;

public final class BlockNotifierService extends JobService {
    @Override
    public final boolean onStartJob(JobParameters parameters) {
        // The continuation receives the job parameters so it can finish the job itself when the
        // send completes.
        SendBlockedCallContinuation block = new SendBlockedCallContinuation(parameters, this, null);
        EmptyCoroutineContext emptyContext = EmptyCoroutineContext.q;
        CoroutineStart start = CoroutineStart.DEFAULT;
        // Combines two empty contexts, so the launch context starts empty before the dispatcher
        // check.
        j_2 context = x_2.d(EmptyCoroutineContext.q, emptyContext, true);
        d_2 dispatcher = f0_2.a;
        // Adds the default dispatcher when the context has no interceptor of its own.
        j_2 launchContext = context != dispatcher && context.h(f.q) == null ? context.l(dispatcher) : context;
        a_2 coroutine = new h1_2(launchContext, true);
        coroutine.U(start, coroutine, block);
        // true keeps the job alive while the coroutine runs.
        return true;
    }

    @Override
    public final boolean onStopJob(JobParameters parameters) {
        // An interrupted send is not rescheduled.
        return false;
    }
}
