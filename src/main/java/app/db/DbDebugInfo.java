/*
 * Mutable bundle of debug figures about a database file: three counters (all numbers, a counter,
 * the file size) and two strings (file name and last read). Numbers start at zero and strings at
 * "". equals compares all five fields, and hashCode combines them in a fixed order.
 */
package app.db;

import kotlin.jvm.internal.Intrinsics;
import util.StringUtils;

public final class DbDebugInfo {
    public long allNumbers = 0;
    public long counter = 0;
    public long fileSize = 0;
    /**
     * Both strings start as "" rather than null. hashCode calls lastRead.hashCode() directly and
     * would throw on null, so keep these non-null.
     */
    public String fileName = "";
    public String lastRead = "";

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DbDebugInfo)) {
            return false;
        }
        DbDebugInfo other = (DbDebugInfo) obj;
        return this.allNumbers == other.allNumbers && this.counter == other.counter && this.fileSize == other.fileSize && Intrinsics.areEqual(this.fileName, other.fileName) && Intrinsics.areEqual(this.lastRead, other.lastRead);
    }

    @Override
    public final int hashCode() {
        // The hash folds in allNumbers, counter and fileSize with factors of 31, then adds
        // fileName through StringUtils.combine, and adds lastRead last.
        return this.lastRead.hashCode() + StringUtils.combine((Long.hashCode(this.fileSize) + ((Long.hashCode(this.counter) + (Long.hashCode(this.allNumbers) * 31)) * 31)) * 31, 31, this.fileName);
    }

    @Override
    public final String toString() {
        return "DbDebugBundle(allNumbers=" + this.allNumbers + ", counter=" + this.counter + ", fileSize=" + this.fileSize + ", fileName=" + this.fileName + ", lastRead=" + this.lastRead + ")";
    }
}
