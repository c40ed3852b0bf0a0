/*
 * Fragment that builds a ButtonLayoutBinding for fragment_second6 after checking that
 * button_second and textview_second exist. It keeps the binding only while the view exists and
 * gives the button a ScreenClickListener with code 10.
 */
package callfilter.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.google.android.material.datepicker.ScreenClickListener;

import fragmentbinding.ButtonLayoutBinding;

import androidx.viewbinding.ViewBindings;

import v8.e_2;

public final class Second6Fragment extends Fragment {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    public ButtonLayoutBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        e_2.f("inflater", inflater);
        View inflate = inflater.inflate(R.layout.fragment_second6, container, false);
        // missingId tracks the view being looked up, so the exception below names the first one
        // absent; the text view is required but not kept in the binding.
        int missingId = R.id.button_second;
        Button button = ViewBindings.findChildViewById(inflate, R.id.button_second);
        if (button != null) {
            missingId = R.id.textview_second;
            TextView textView = ViewBindings.findChildViewById(inflate, R.id.textview_second);
            if (textView != null) {
                // The layout root must be a NestedScrollView, or this cast throws
                // ClassCastException.
                NestedScrollView nestedScrollView = (NestedScrollView) inflate;
                this.binding = new ButtonLayoutBinding(nestedScrollView, button);
                return nestedScrollView;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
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
        binding.button.setOnClickListener(new ScreenClickListener(10, this));
    }
}
