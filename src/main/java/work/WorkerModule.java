package work;

/** Merged library part used by CallFilterHelper.getService: the fields it fills. */
public final class WorkerModule {
    /**
     * Every field is public and starts null; nothing here checks that it was set.
     */
    public Object context;
    public Object helper;
    public Object storage;
    public Object binding;
    public Object base;
    public Object storageAccess;
    public Object primaryDefault;
    public Object secondaryDefault;
    public Object storageCleanup;
}
