/*
 * Holds the five Button references passed in, one per field in argument order; the fields are
 * final, so changing a view needs a new binding.
 */
package binding;

import android.widget.Button;

/** Binding of DisableSecurityActivity's content: the five pause buttons. */
public final class SecurityOptionsBinding {
    public final Button button27;
    public final Button button28;
    public final Button button29;
    public final Button button30;
    public final Button button31;

    /** DisableSecurityActivity. */
    public SecurityOptionsBinding(Button button27, Button button28, Button button29, Button button30, Button button31) {
        this.button27 = button27;
        this.button28 = button28;
        this.button29 = button29;
        this.button30 = button30;
        this.button31 = button31;
    }
}
