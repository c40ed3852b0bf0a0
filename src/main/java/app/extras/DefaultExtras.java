/*
 * Extras whose map starts as a copy of another Extras' entries. The int constructor ignores its
 * argument and copies from EmptyExtras.instance.
 */
package app.extras;

import kotlin.jvm.internal.Intrinsics;

public final class DefaultExtras extends Extras {

    public DefaultExtras(int i) {
        this(EmptyExtras.instance);
    }

    public DefaultExtras(Extras extras) {
        super();
        Intrinsics.checkNotNullParameter(extras, "initialExtras");
        this.map.putAll(extras.map);
    }
}
