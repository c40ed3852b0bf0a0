package androidx.fragment.app;

/**
 * Merged listener group (R8 named it d1_2); each caller passes its index. Kind 25 is the listener
 * CallFilterHelper.initMessaging hands to the messaging stand-in's task, which never completes.
 */
public final class d1_2 {
    public final int kind;

    // CallFilterHelper.initMessaging: kind 25
    public d1_2(int kind) {
        this.kind = kind;
    }
}
