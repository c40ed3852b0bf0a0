package storage;

/** Merged library part used by CallFilterHelper.getService. */
public final class StoreBinding {
    /**
     * Both constructors keep none of their arguments, so an instance carries no state.
     */
    public StoreBinding(Object a, Object b, Object c) {
    }

    public StoreBinding(Object a, Object b, Object c, Object d) {
    }
}
