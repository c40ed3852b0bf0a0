/*
 * Holds eight views of the UnsafeSettings content as untyped references, stored exactly as passed.
 * It does no lookup and no null check, so callers cast each field to its view type.
 */
package com.google.android.material.datepicker;

/** Binding of UnsafeSettings' content: its eight interactive views, fields in argument order. */
public final class ContentUnsafeBinding {
    public final Object blockAllExpectContacts;
    public final Object button36;
    public final Object doNotShowContactsError;
    public final Object muteCalls;
    public final Object notAskNotification;
    public final Object switchCompactMode;
    public final Object switchHideContacts;
    public final Object switchUseMasks;

    /**
     * Arguments are assigned one to one in the order given. All share the type Object, so two
     * arguments swapped at a call site silently swap their fields instead of failing to compile.
     */
    public ContentUnsafeBinding(Object blockAllExpectContacts, Object button36, Object doNotShowContactsError,
            Object muteCalls, Object notAskNotification, Object switchCompactMode, Object switchHideContacts,
            Object switchUseMasks) {
        this.blockAllExpectContacts = blockAllExpectContacts;
        this.button36 = button36;
        this.doNotShowContactsError = doNotShowContactsError;
        this.muteCalls = muteCalls;
        this.notAskNotification = notAskNotification;
        this.switchCompactMode = switchCompactMode;
        this.switchHideContacts = switchHideContacts;
        this.switchUseMasks = switchUseMasks;
    }
}
