package di;

/** Merged library part used by CallFilterHelper.getService: a provider kept once. */
public final class CachingProvider {
    private CachingProvider() {
    }

    public static Object of(Object provider) {
        // The provider comes back as given, so callers get the same object.
        return provider;
    }
}
