/*
 * Supplies the fragment_first7 layout, whose root must be a NestedScrollView, and attaches no
 * listeners.
 */
package callfilter.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import java.util.Objects;

import v8.e_2;

public final class First7Fragment extends Fragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        e_2.f("inflater", inflater);
        View viewInflate = inflater.inflate(R.layout.fragment_first7, container, false);
        // A null inflation result fails here with a NullPointerException naming rootView; a root
        // of another type would fail at the cast with a ClassCastException.
        Objects.requireNonNull(viewInflate, "rootView");
        return (NestedScrollView) viewInflate;
    }

    /**
     * Only calls super.onDestroyView(); no binding is held, so there is nothing to release.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        e_2.f("view", view);
    }
}
