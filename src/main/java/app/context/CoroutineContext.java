/*
 * Keyed context contract: look up or remove an element by key, combine two contexts, and fold over
 * elements.
 */
package app.context;

import functions.Operation;

public interface CoroutineContext {
    Element get(Key key);

    CoroutineContext minusKey(Key key);

    CoroutineContext plus(CoroutineContext context);

    Object fold(Object initial, Operation operation);
}
