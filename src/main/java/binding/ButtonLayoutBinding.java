package binding;

import android.view.View;
import android.widget.Button;

/** Binding of a layout with one button: ContactsHelpActivity (ScrollView root), First6Fragment (ConstraintLayout root). */
public final class ButtonLayoutBinding {
    /**
     * Typed as View because the root is a ScrollView or a ConstraintLayout.
     */
    public final View root;
    public final Button button;

    /** ContactsHelpActivity, First6Fragment. */
    public ButtonLayoutBinding(View root, Button button) {
        this.root = root;
        this.button = button;
    }
}
