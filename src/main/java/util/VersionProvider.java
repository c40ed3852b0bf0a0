/*
 * Singleton whose getVersion returns VersionInfo.getVersion() unchanged.
 */
package util;

import compat.VersionInfo;

public final class VersionProvider {

    public static final VersionProvider INSTANCE = new VersionProvider();

    public final int getVersion() {
        return VersionInfo.getVersion();
    }
}
