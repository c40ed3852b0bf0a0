/*
 * Reports whether the loaded Conscrypt version is 2.1.0 or newer, comparing major, then minor,
 * then patch, and exposes ConscryptPlatform's support flag.
 */
package app.compat2;

import org.conscrypt.Conscrypt;

public abstract class ConscryptSupport
{
    public static final boolean isSupportedConscrypt() {
        final Conscrypt.Version version = Conscrypt.version();
        if (version.major() != 2) {
            return version.major() > 2;
        }
        if (version.minor() != 1) {
            return version.minor() > 1;
        }
        return version.patch() >= 0;
    }
    
    public static boolean isEnabledFlag() {
        return ConscryptPlatform.supported;
    }
}
