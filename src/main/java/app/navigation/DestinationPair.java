package app.navigation;

import navcore.BackStackEntry;

/**
 * Pairs a back stack entry with its destination state.
 */
public final class DestinationPair {

  /**
   * navigator holds the back stack entry, not a navigator.
   */
  public final BackStackEntry navigator;

  public final DestinationState destination;

  public DestinationPair(BackStackEntry navigator, DestinationState destination) {
    this.navigator = navigator;
    this.destination = destination;
  }
}
