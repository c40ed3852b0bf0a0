package di;

import android.content.Context;

/** Merged library part used by CallFilterHelper.getService: provides the given context. */
public final class InstanceProvider {
    public final Context instance;

    public InstanceProvider(Context instance) {
        // The context is held as given and exposed as instance.
        this.instance = instance;
    }
}
