package app.extras;

import runtime.Intrinsics;

public final class DefaultExtras extends Extras {

    /**
     * The int argument is ignored; this starts from EmptyExtras.
     */
    public DefaultExtras(int i) {
        this(EmptyExtras.instance);
    }

    /**
     * Starts with a copy of every entry in the given extras.
     */
    public DefaultExtras(Extras extras) {
        super();
        Intrinsics.checkNotNullParameter("initialExtras", extras);
        this.map.putAll(extras.map);
    }
}
