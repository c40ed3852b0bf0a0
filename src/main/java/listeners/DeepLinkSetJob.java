/*
 * A coroutine body that loads one named list for the list screen. invoke builds a ListLoader with
 * the activity as both context and result screen, plus its binding, and runs update directly.
 */
package listeners;

import callfilter.app.PblActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import listloader.ListLoader;

/** The block PblActivity launches on the IO dispatcher for a ".../set?id=<name>" link: loads that list. */
public final class DeepLinkSetJob implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final PblActivity activity;
    public final String id;

    public DeepLinkSetJob(PblActivity activity, String id, Continuation<?> completion) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // Blocks the calling coroutine's thread through both downloads; ListLoader posts its
        // result back through runOnUiThread.
        new ListLoader(activity, id, activity, activity.b).update();
        return Unit.INSTANCE;
    }
}
