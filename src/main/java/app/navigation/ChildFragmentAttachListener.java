package app.navigation;

import androidx.fragment.app.r0_2;
import androidx.fragment.app.t0_2;
import androidx.fragment.app.x_2;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

/**
 * When a child fragment attaches, observes its lifecycle if its id was pending
 * and drops its entry from the child map.
 */
public final class ChildFragmentAttachListener implements t0_2 {

  public final FragmentOwner owner;

  public ChildFragmentAttachListener(FragmentOwner fragmentOwner) {
    this.owner = fragmentOwner;
  }

  @Override
  public final void a(r0_2 fragmentManager, x_2 childFragment) {
    v8.e_2.f("this$0", owner);
    v8.e_2.f("<anonymous parameter 0>", fragmentManager);
    v8.e_2.f("childFragment", childFragment);
    LinkedHashSet pendingIds = owner.pendingIds;
    String str = childFragment.O;
    v8.i_2.a(pendingIds);
    // remove returns true only for an id still pending, so the observer is added at most once per
    // id and a repeat attach skips it.
    if (pendingIds.remove(str)) {
      childFragment.e0.a(owner.observer);
    }
    LinkedHashMap childMap = owner.childMap;
    String str2 = childFragment.O;
    // The child's entry is dropped whether or not its id was pending.
    v8.i_2.b(childMap).remove(str2);
  }
}
