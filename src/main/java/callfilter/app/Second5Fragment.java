/*
 * Fragment that builds a ButtonLayoutBinding for fragment_second5 after checking that
 * button_second and textview_second exist. It keeps the binding only while the view exists and
 * gives the button a ScreenClickListener with code 9.
 */
package callfilter.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.datepicker.ScreenClickListener;

import fragmentbinding.ButtonLayoutBinding;

import androidx.viewbinding.ViewBindings;

import v8.e_2;

public final class Second5Fragment extends Fragment {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    public ButtonLayoutBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        e_2.f("inflater", inflater);
        View view = inflater.inflate(R.layout.fragment_second5, container, false);
        // missingId tracks the view being looked up, so the exception below names the first one
        // absent; the text view is required but not kept in the binding.
        int missingId = R.id.button_second;
        Button button = ViewBindings.findChildViewById(view, R.id.button_second);
        if (button != null) {
            missingId = R.id.textview_second;
            TextView textView = ViewBindings.findChildViewById(view, R.id.textview_second);
            if (textView != null) {
                // The layout root must be a ConstraintLayout, or this cast throws
                // ClassCastException.
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                this.binding = new ButtonLayoutBinding(constraintLayout, button);
                return constraintLayout;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the destroyed view hierarchy, which the fragment can
        // outlive.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        e_2.f("view", view);
        // onViewCreated runs after onCreateView has returned, so the binding is set here.
        ButtonLayoutBinding binding = this.binding;
        e_2.c(binding);
        binding.button.setOnClickListener(new ScreenClickListener(9, this));
    }
}
