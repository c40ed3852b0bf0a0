/*
 * Base class for a context that is exactly one element stored under a fixed key. Lookup and
 * removal by key are delegated to ContextDefaults. Combining with another context and folding are
 * done here.
 */
package app.context;

import contextutil.ContextDefaults;
import functions.Operation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

public abstract class ContextElement implements Element {
    public final Key key;

    public ContextElement(Key key) {
        this.key = key;
    }

    @Override
    public final Key getKey() {
        return this.key;
    }

    @Override
    public Element get(Key key) {
        return ContextDefaults.get(this, key);
    }

    @Override
    public CoroutineContext minusKey(Key key) {
        return ContextDefaults.minusKey(this, key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Adding the empty context returns this unchanged. Otherwise the other context is folded
        // with this element as the starting value and Plus.instance as the step, so each of its
        // elements is combined into the result in turn.
        return context == EmptyCoroutineContext.INSTANCE ? this : (CoroutineContext) context.fold(this, Plus.instance);
    }

    @Override
    public final Object fold(Object initial, Operation operation) {
        // A single element folds in one step: the operation is applied once, to the initial value
        // and this element.
        return operation.invoke(initial, this);
    }
}
