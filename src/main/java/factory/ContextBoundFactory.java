package factory;

/** Merged library part used by CallFilterHelper.getService: a factory bound to the component. */
public final class ContextBoundFactory {
    public ContextBoundFactory(Object component, int kind) {
    }
}
