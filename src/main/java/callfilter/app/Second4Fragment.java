/*
 * Fragment that inflates fragment_second4 and gives its button_second a ScreenClickListener built
 * with code 8 and this fragment.
 */
package callfilter.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.material.datepicker.ScreenClickListener;

import v8.e_2;

public final class Second4Fragment extends Fragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        e_2.f("inflater", inflater);
        return inflater.inflate(R.layout.fragment_second4, container, false);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        e_2.f("view", view);
        // findViewById is not null-checked, so a layout without button_second throws
        // NullPointerException here.
        view.findViewById(R.id.button_second).setOnClickListener(new ScreenClickListener(8, this));
    }
}
