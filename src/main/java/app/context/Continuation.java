/*
 * Declares a getter for the context plus resumeWith, which takes one untyped value.
 */
package app.context;

public interface Continuation {
    CoroutineContext getContext();

    void resumeWith(Object obj);
}
