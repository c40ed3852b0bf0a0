package listeners;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import listloader.ListLoader;

/** The block PblActivity launches on the IO dispatcher to load the typed list. */
public final class ListLoadJob implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ListLoader loader;

    public ListLoadJob(ListLoader loader, Continuation<?> completion) {
        this.loader = loader;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // The whole download runs here and holds the coroutine's thread until both files are
        // handled.
        loader.update();
        return Unit.INSTANCE;
    }
}
