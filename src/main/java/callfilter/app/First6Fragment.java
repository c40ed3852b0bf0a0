package callfilter.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import binding.ButtonLayoutBinding;

import com.google.android.material.datepicker.ScreenClickListener;

import androidx.viewbinding.ViewBindings;

import v8.e_2;

/**
 * Keeps a binding only while its view exists; onDestroyView clears it when the view goes away.
 */
public final class First6Fragment extends Fragment {

    public ButtonLayoutBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        e_2.f("inflater", inflater);
        View view = inflater.inflate(R.layout.fragment_first6, container, false);
        // missingId names the first missing view in the exception below.
        int missingId = R.id.button_first;
        Button button = ViewBindings.findChildViewById(view, missingId);
        if (button != null) {
            missingId = R.id.textview_first;
            TextView textView = ViewBindings.findChildViewById(view, missingId);
            if (textView != null) {
                this.binding = new ButtonLayoutBinding((ConstraintLayout) view, button);
                return (ConstraintLayout) view;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Drops the binding so the fragment holds no reference to its destroyed view; super.onDestroyView()
     * runs before it is cleared.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        e_2.f("view", view);
        ButtonLayoutBinding buttonLayoutBinding = this.binding;
        // The binding is non-null only between onCreateView and onDestroyView, so onViewCreated must run within that
        // window.
        e_2.c(buttonLayoutBinding);
        buttonLayoutBinding.button.setOnClickListener(new ScreenClickListener(6, this));
    }
}
