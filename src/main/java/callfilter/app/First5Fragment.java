/*
 * Shows the fragment_first5 layout and, once the view exists, hooks its button_first to a click
 * listener coded 5 that receives this fragment.
 */
package callfilter.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.google.android.material.datepicker.ScreenClickListener;

import v8.e_2;

public final class First5Fragment extends Fragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        e_2.f("inflater", inflater);
        return inflater.inflate(R.layout.fragment_first5, container, false);
    }

    /**
     * button_first is looked up in the view just created; if the layout lacked it, findViewById
     * would return null and the listener call would throw.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        e_2.f("view", view);
        ((Button) view.findViewById(R.id.button_first)).setOnClickListener(new ScreenClickListener(5, this));
    }
}
