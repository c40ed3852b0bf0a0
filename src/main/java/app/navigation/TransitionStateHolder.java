/*
 * Holds a completion callback through a weak reference and runs it when c is called, so this
 * holder does not keep the callback alive.
 */
package app.navigation;

import androidx.lifecycle.q0_2;

import java.lang.ref.WeakReference;

import functions.TransitionCallback;

/**
 * Holds the transition completion callback weakly and runs it when cleared.
 */
public final class TransitionStateHolder extends q0_2 {

  public WeakReference completeTransition;

  @Override
  public final void c() {
    TransitionCallback transitionCallback;
    WeakReference weakReference = this.completeTransition;
    if (weakReference == null) {
      v8.e_2.m("completeTransition");
      throw null;
    }
    // If completeTransition was never set the code throws; if the callback has already been
    // garbage-collected, nothing runs.
    if ((transitionCallback = (TransitionCallback) weakReference.get()) != null) {
      transitionCallback.invoke();
    }
  }
}
