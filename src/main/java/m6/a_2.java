package m6;

import android.view.View;
import androidx.viewbinding.ViewBindings;

/** View lookups under the short names the bindings call. */
public final class a_2 {
    private a_2() {
    }

    public static View f(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
