/*
 * Cache that builds an entry on a miss by looking the key up in a shared ConfigStore. The store is
 * initialized, its stored config for the key is applied or loaded, and the result is read back
 * from the store's own cache. Null comes back when the store has no usable config for the key.
 */
package app.measurement;

import android.text.TextUtils;

import collection.Cache;

import common.Preconditions;

import java.util.LinkedHashMap;

public final class ConfigCache extends Cache {

    public final ConfigStore store;

    public ConfigCache(ConfigStore configStore) {
        super(20);
        this.store = configStore;
    }

    @Override // collection.Cache
    public final Object create(Object obj) {
        String key = (String) obj;
        Preconditions.checkNotEmpty(key);
        ConfigStore configStore = this.store;
        configStore.ensureInitialized();
        Preconditions.checkNotEmpty(key);
        com.google.android.gms.internal.measurement.l2_2 config = null;
        if (!TextUtils.isEmpty(key)) {
            com.google.android.gms.internal.measurement.l2_2 stored = (com.google.android.gms.internal.measurement.l2_2) configStore.configs.getOrDefault(key, null);
            // An entry whose r() returns 0 counts as absent, so create returns null for it.
            if (stored != null && stored.r() != 0) {
                config = stored;
            }
        }
        if (config == null) {
            return null;
        }
        if (configStore.configs.containsKey(key) && configStore.configs.getOrDefault(key, null) != null) {
            configStore.applyConfig(key, (com.google.android.gms.internal.measurement.l2_2) configStore.configs.getOrDefault(key, null));
        } else {
            configStore.loadConfig(key);
        }
        Cache cache = configStore.cache;
        LinkedHashMap map;
        // The store's cache map is copied while holding the cache's lock, so the lookup below
        // reads a stable snapshot.
        synchronized (cache) {
            map = new LinkedHashMap<>(cache.map);
        }
        return (com.google.android.gms.internal.measurement.w_2) map.get(key);
    }
}
