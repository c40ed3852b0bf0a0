/*
 * Keeps five final Button references.
 */
package bindings;

import android.widget.Button;

/** Binding of addReview_positive's content_positive; arguments in id order (button10..button13, button9). */
public final class SecurityOptionsBinding {
    public final Button button9;
    public final Button button10;
    public final Button button11;
    public final Button button12;
    public final Button button13;

    /**
     * button9 comes last in the parameter list but is stored in button9, so callers must pass it
     * fifth, after button10 through button13.
     */
    public SecurityOptionsBinding(Button button10, Button button11, Button button12, Button button13, Button button9) {
        this.button9 = button9;
        this.button10 = button10;
        this.button11 = button11;
        this.button12 = button12;
        this.button13 = button13;
    }
}
