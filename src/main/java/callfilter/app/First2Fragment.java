/*
 * Supplies the fragment_first2 layout as this fragment's view and does no further setup. The
 * layout is inflated with attachToRoot false, since the fragment manager adds the returned view to
 * container itself.
 */
package callfilter.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import v8.e_2;

public final class First2Fragment extends Fragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        e_2.f("inflater", inflater);
        return inflater.inflate(R.layout.fragment_first2, container, false);
    }

    /**
     * onViewCreated is invoked with the created view; nothing needs setting up here.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        e_2.f("view", view);
    }
}
