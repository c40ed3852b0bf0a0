/*
 * Inflates fragment_first without attaching it to container and, once the view exists, wires
 * button_first to a click listener coded 7 that receives this fragment.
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

/**
 * Fragment whose button goes on to the next template fragment.
 */
public final class FirstFragment extends Fragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        e_2.f("inflater", inflater);
        return inflater.inflate(R.layout.fragment_first, container, false);
    }

    /**
     * Runs after onCreateView has returned the view, so button_first is looked up in that freshly
     * inflated layout.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        e_2.f("view", view);
        ((Button) view.findViewById(R.id.button_first)).setOnClickListener(new ScreenClickListener(7, this));
    }
}
