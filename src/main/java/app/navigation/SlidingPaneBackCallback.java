/*
 * Back-press callback that starts enabled and passes each back press to the sliding pane layout it
 * was built with.
 */
package app.navigation;

import androidx.slidingpanelayout.widget.SlidingPaneLayout;
import androidx.slidingpanelayout.widget.h;

import backpress.BackPressCallback;

/**
 * Back callback that registers itself with the sliding pane layout's listeners.
 */
public final class SlidingPaneBackCallback extends BackPressCallback implements h {
  public final SlidingPaneLayout slidingPane;

  public SlidingPaneBackCallback(SlidingPaneLayout slidingPanelayout) {
    super(true);
    this.slidingPane = slidingPanelayout;
    // Registers itself in the layout's D collection from the constructor, so callers need no
    // separate registration step.
    slidingPanelayout.D.add(this);
  }

  @Override
  public final void a() {
    // Delegates entirely to the layout.
    slidingPane.a();
  }
}
