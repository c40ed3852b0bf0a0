package app.subscription

/** Merged library part returned by CallFilterHelper.getService: the providers it holds. */
class AppComponent {
    /**
     * All fields stay null until getService fills them. They are typed Any, so callers cast them.
     */
    @JvmField var baseProvider: Any? = null
    @JvmField var contextInstance: Any? = null
    @JvmField var helperProvider: Any? = null
    @JvmField var contextFactory: Any? = null
    @JvmField var storageProvider: Any? = null
    @JvmField var componentProvider: Any? = null
}

/** Merged library part used by CallFilterHelper.getService: the base provider. */
class BaseProvider private constructor() {
    companion object {
        /**
         * The private constructor makes INSTANCE the only BaseProvider.
         */
        @JvmField val INSTANCE = BaseProvider()
    }
}

/** Merged library part used by CallFilterHelper.getService: factories over other providers. */
class ProviderFactory {
    constructor(a: Any?, b: Any?)
    constructor(a: Any?, b: Any?, c: Any?)
    constructor(a: Any?, b: Any?, c: Any?, d: Any?, e: Any?)
}
