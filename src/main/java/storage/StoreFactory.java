package storage;

/** Merged library part used by CallFilterHelper.getService. */
public final class StoreFactory {
    /**
     * Neither constructor keeps anything, so every instance is alike and stateless.
     */
    public StoreFactory() {
    }

    public StoreFactory(Object component) {
    }
}
