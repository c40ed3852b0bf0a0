/*
 * Adapts a function so it can be registered as an observer: each value passed to a is forwarded
 * unchanged to the wrapped function.
 */
package app.navigation;

import androidx.lifecycle.y_2;

import functions.FunctionWrapper;
import functiontypes.FunctionType;
import holders.FunctionHolder;

/**
 * Observer that forwards each value to a function.
 */
public final class FunctionObserver implements y_2 {

  public final FunctionWrapper function;

  public FunctionObserver(FunctionHolder functionHolder) {
    this.function = functionHolder;
  }

  @Override
  public final void a(Object obj) {
    this.function.invoke(obj);
  }

  public final FunctionType getFunction() {
    return this.function;
  }

  @Override
  public final boolean equals(Object obj) {
    // Observers are equal when they wrap equal functions, and hashCode uses the same function, so
    // a set of observers treats two wrappers of one function as a single entry.
    if (!(obj instanceof y_2) || !(obj instanceof FunctionObserver)) {
      return false;
    }
    return v8.e_2.a(this.function, ((FunctionObserver) obj).getFunction());
  }

  @Override
  public final int hashCode() {
    return this.function.hashCode();
  }
}
