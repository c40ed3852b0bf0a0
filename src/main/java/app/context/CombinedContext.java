/*
 * Serializable holder for the elements of a coroutine context; when deserialized, readResolve
 * returns a context rebuilt from the stored array instead of this holder object.
 */
package app.context;

import java.io.Serializable;

import kotlin.coroutines.EmptyCoroutineContext;

public final class CombinedContext implements Serializable {
    private static final long serialVersionUID = 0;
    public final CoroutineContext[] elements;

    public CombinedContext(CoroutineContext[] elements) {
        this.elements = elements;
    }

    // Rebuilds the context from its parts when deserialized.
    private final Object readResolve() {
        CoroutineContext coroutineContext = EmptyCoroutineContext.INSTANCE;
        for (CoroutineContext element : elements) {
            // Elements are added with plus in array order, starting from the empty context, so an
            // empty array yields EmptyCoroutineContext.INSTANCE itself.
            coroutineContext = coroutineContext.plus(element);
        }
        return coroutineContext;
    }
}
