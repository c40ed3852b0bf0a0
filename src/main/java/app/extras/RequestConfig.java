/*
 * Pairs a class descriptor with an initializer function. The constructor stores the given ClassRef
 * as clazz, which compiles only because ClassRef is a ClassDescriptor type.
 */
package app.extras;

import app.navigation.DefaultInitializer;
import functions.Mapper;
import reflect.ClassDescriptor;
import runtime.ClassRef;

public final class RequestConfig {
    public final ClassDescriptor clazz;
    public final Mapper initializer;

    /**
     * initializer is always DefaultInitializer.instance.
     */
    public RequestConfig(ClassRef classRef) {
        DefaultInitializer initializer = DefaultInitializer.instance;
        this.clazz = classRef;
        this.initializer = initializer;
    }
}
