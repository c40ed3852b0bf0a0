/*
 * Result of a black/white list lookup: status is the stored list type, and who is the entry name.
 * CallsCacheHelper.findEntry returns ("", 0) when no row matches.
 */
package app.db;

import kotlin.jvm.internal.Intrinsics;

public final class LookupResult {
    public final int status;
    public final String who;

    public LookupResult(String who, int status) {
        this.status = status;
        this.who = who;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof LookupResult) && this.status == ((LookupResult) obj).status && Intrinsics.areEqual(this.who, ((LookupResult) obj).who);
    }

    @Override
    public final int hashCode() {
        // who must be non-null here, since its hashCode is called without a null check.
        return this.who.hashCode() + (Integer.hashCode(this.status) * 31);
    }

    @Override
    public final String toString() {
        return "BwAnswer(status=" + this.status + ", who=" + this.who + ")";
    }
}
