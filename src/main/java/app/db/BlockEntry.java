/*
 * Value object for one black/white list entry: a phone number, an integer list type, a display
 * name and an optional comment. CallsCacheHelper writes these fields into the bwDB table and
 * builds entries back from its rows. When it reads rows back, the comment column is not read, so
 * those entries always carry a null comment.
 */
package app.db;

import kotlin.jvm.internal.Intrinsics;
import util.StringUtils;

public final class BlockEntry {
    public final String comment;
    public String name;
    public final String phone;
    public final int type;

    public BlockEntry(int type, String phone, String name, String comment) {
        // phone and name must be non-null. comment may be null, and equals and hashCode treat it
        // null-safely.
        Intrinsics.checkNotNullParameter(phone, "phone");
        Intrinsics.checkNotNullParameter(name, "name");
        this.phone = phone;
        this.type = type;
        this.name = name;
        this.comment = comment;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof BlockEntry) {
            BlockEntry blockEntry = (BlockEntry) obj;
            // Equality needs all four fields to match. name is mutable, so changing it changes
            // both equality and hash.
            if (Intrinsics.areEqual(this.phone, blockEntry.phone) && this.type == blockEntry.type && Intrinsics.areEqual(this.name, blockEntry.name) && Intrinsics.areEqual(this.comment, blockEntry.comment)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash mixes in phone, then type, then name through StringUtils.combine, and adds
        // comment last, which counts as 0 when null.
        int hashCode = (Integer.hashCode(this.type) + (this.phone.hashCode() * 31)) * 31;
        String comment = this.comment;
        return (comment == null ? 0 : comment.hashCode()) + StringUtils.combine(hashCode, 31, this.name);
    }

    @Override
    public final String toString() {
        return "BwItemClass(phone=" + this.phone + ", type=" + this.type + ", name=" + this.name + ", comment=" + this.comment + ")";
    }
}
