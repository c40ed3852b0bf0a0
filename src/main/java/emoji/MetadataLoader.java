package emoji;

import common.CallbackHelper;

/** Merged library part implemented by CallFilterHelper: loads metadata for the callback. */
public interface MetadataLoader {
    /**
     * Implementations report through the given callback, since load returns nothing.
     */
    void load(CallbackHelper callback);
}
