/*
 * Flag value with a default and an optional FlagSource, where one read on a worker thread
 * refreshes the shared cached value of every flag in Flags.all. Main-thread reads never call a
 * source and use only that cached value, and LOCK guards every write to cachedValue. A non-null
 * override always wins, and the default is used before MeasurementEnvironment.instance exists or
 * when a source fails.
 */
package app.measurement;

import java.util.List;

import threading.ThreadUtils;

public final class ConfigFlag {
    public static final Object LOCK = new Object();

    public final Object lock;

    public volatile Object cachedValue = null;

    public final FlagSource source;
    public final String key;
    public final Object defaultValue;

    public ConfigFlag(String key, Object defaultValue, FlagSource source) {
        this.lock = new Object();
        this.key = key;
        this.defaultValue = defaultValue;
        this.source = source;
    }

    public final Object getValue(Object override) {
        synchronized (this.lock) {
        }
        if (override != null) {
            return override;
        }
        if (MeasurementEnvironment.instance == null) {
            return this.defaultValue;
        }
        synchronized (LOCK) {
            if (ThreadUtils.isMainThread()) {
                Object cached = this.cachedValue;
                return cached == null ? this.defaultValue : cached;
            }
        }
        try {
            for (ConfigFlag configFlag : (List<ConfigFlag>) Flags.all) {
                if (ThreadUtils.isMainThread()) {
                    throw new IllegalStateException("Refreshing flag cache must be done on a worker thread.");
                }
                // A flag with no source, or whose source throws IllegalStateException, gets a null
                // cache entry, which main-thread reads turn into its default.
                Object refreshed = null;
                try {
                    FlagSource flagSource = configFlag.source;
                    if (flagSource != null) {
                        refreshed = flagSource.get();
                    }
                } catch (IllegalStateException ignored) {
                }
                synchronized (LOCK) {
                    configFlag.cachedValue = refreshed;
                }
            }
        } catch (SecurityException ignored) {
        }
        FlagSource ownSource = this.source;
        if (ownSource == null) {
            return this.defaultValue;
        }
        try {
            return ownSource.get();
        } catch (IllegalStateException ignored) {
            return this.defaultValue;
        } catch (SecurityException ignored) {
            return this.defaultValue;
        }
    }
}
