/*
 * Table that turns a lifecycle event's ordinal into a small case number for switch statements:
 * ON_CREATE 1, ON_RESUME 2, ON_STOP 3, ON_DESTROY 4, and every other event 0.
 */
package app.navigation;

import androidx.lifecycle.Lifecycle;

/**
 * Maps lifecycle events to switch indexes.
 */
public abstract class LifecycleEventMapping {
  public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

  static {
    int[] mapping = new int[Lifecycle.Event.values().length];
    // Each lookup is guarded on its own, so if a constant is missing from the runtime enum only
    // that entry stays 0 instead of class initialization failing.
    try {
      mapping[Lifecycle.Event.ON_CREATE.ordinal()] = 1;
    } catch (NoSuchFieldError ignored) {}
    try {
      mapping[Lifecycle.Event.ON_RESUME.ordinal()] = 2;
    } catch (NoSuchFieldError ignored) {}
    try {
      mapping[Lifecycle.Event.ON_STOP.ordinal()] = 3;
    } catch (NoSuchFieldError ignored) {}
    try {
      mapping[Lifecycle.Event.ON_DESTROY.ordinal()] = 4;
    } catch (NoSuchFieldError ignored) {}
    $SwitchMap$androidx$lifecycle$Lifecycle$Event = mapping;
  }
}
