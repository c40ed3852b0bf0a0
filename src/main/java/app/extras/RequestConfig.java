package app.extras;

import app.navigation.DefaultInitializer;
import functions.Mapper;
import reflect.ClassDescriptor;
import runtime.ClassRef;

public final class RequestConfig {
    public final ClassDescriptor store;
    public final Mapper scheduler;

    /**
     * store is the given class reference; scheduler is always DefaultInitializer.instance.
     */
    public RequestConfig(ClassRef classRef) {
        DefaultInitializer initializer = DefaultInitializer.instance;
        this.store = classRef;
        this.scheduler = initializer;
    }
}
