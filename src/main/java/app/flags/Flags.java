/*
 * Wraps a set of flags and starts with an empty ordered entries map; EMPTY shares the empty set,
 * and a null set is rejected at construction.
 */
package app.flags;

import java.util.LinkedHashMap;
import java.util.Set;

import kotlin.collections.EmptySet;

import kotlin.jvm.internal.Intrinsics;

public final class Flags {
    public static final Flags EMPTY = new Flags(EmptySet.INSTANCE);
    public final LinkedHashMap entries;
    public final Set flags;

    public Flags(Set flags) {
        Intrinsics.checkNotNullParameter(flags, "flags");
        this.flags = flags;
        LinkedHashMap entries = new LinkedHashMap();
        EmptySet.INSTANCE.getClass();
        this.entries = entries;
    }
}
