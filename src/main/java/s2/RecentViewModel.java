package s2;

import androidx.lifecycle.ViewModel;

/** RecentFragment's view model; the fragment keeps no state in it. */
public final class RecentViewModel extends ViewModel {
}
