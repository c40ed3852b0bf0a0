package app.navigation;

import navcore.BackStackEntry;

/**
 * Pairs a back stack entry with its destination state.
 */
public final class DestinationPair {

  public final BackStackEntry entry;

  public final DestinationState destination;

  public DestinationPair(BackStackEntry entry, DestinationState destination) {
    this.entry = entry;
    this.destination = destination;
  }
}
