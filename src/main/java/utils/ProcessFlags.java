package utils;

/** Process-wide flags shared between services and screens. */
public final class ProcessFlags {
    /**
     * A static holder only; the flags are false again whenever the process starts.
     */
    private ProcessFlags() {
    }

    /** AlertService: true while its caller overlay is shown. */
    public static boolean alertActive;

    /** StatusClickListener: true while a manual database update from the status screen runs. */
    public static boolean isUpdating;
}
