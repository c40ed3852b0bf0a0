/*
 * Lookup tables that map an index into an enum's values to a case number from 1 to 4, one table
 * per enum type. Each table is sized from values().length of its enum, and slots not assigned
 * below stay 0. Each store sits in its own try block that catches NoSuchFieldError, so a failed
 * store leaves that slot at 0 and the remaining stores still run.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.zzfi$zza$zzd;
import com.google.android.gms.internal.measurement.zzfi$zza$zze;
import com.google.android.gms.internal.measurement.zzs;

public abstract class SwitchMaps {
    /**
     * Only this table is created in its declaration; the other two are created inside the static
     * block just before they are filled.
     */
    public static final int[] $SwitchMap$com$google$android$gms$internal$measurement$zzfi$zza$zzd = new int[zzfi$zza$zzd.values().length];
    public static final int[] $SwitchMap$com$google$android$gms$internal$measurement$zzfi$zza$zze;
    public static final int[] $SwitchMap$com$google$android$gms$internal$measurement$zzs;

    static {
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzfi$zza$zzd[2] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzfi$zza$zzd[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$google$android$gms$internal$measurement$zzfi$zza$zze = new int[zzfi$zza$zze.values().length];
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzfi$zza$zze[1] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzfi$zza$zze[2] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzfi$zza$zze[3] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzfi$zza$zze[4] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$google$android$gms$internal$measurement$zzs = new int[zzs.values().length];
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzs[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzs[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        // These entries are not in index order: index 4 gets 3 and index 3 gets 4, while index 2
        // stays 0.
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzs[4] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzs[3] = 4;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
