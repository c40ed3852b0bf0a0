package config;

/** Merged library part used by CallFilterHelper.getService: the two clock providers. */
public final class DefaultModule {
    /**
     * Plain distinct objects; only their identity tells the two providers apart.
     */
    public static final Object primary = new Object();
    public static final Object secondary = new Object();

    private DefaultModule() {
    }
}
