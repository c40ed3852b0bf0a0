package fragmentbinding;

import android.view.View;
import android.widget.Button;

/** Binding of a layout with one button: Second5Fragment (ConstraintLayout root), Second6Fragment (NestedScrollView root). */
public final class ButtonLayoutBinding {
    /**
     * This is typed as View because the two fragments' layouts have different root types.
     */
    public final View root;
    public final Button button;

    /** Second5Fragment, Second6Fragment. */
    public ButtonLayoutBinding(View root, Button button) {
        this.root = root;
        this.button = button;
    }
}
