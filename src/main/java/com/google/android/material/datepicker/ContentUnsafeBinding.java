package com.google.android.material.datepicker;

/** Merged view-binding holder with eight views, fields in argument order. */
public final class ContentUnsafeBinding {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;
    public final Object g;
    public final Object h;

    /**
     * UnsafeSettings' content: blockAllExpectContacts, button36, doNotShowContactsError, muteCalls,
     * notAskNotification, switchCompactMode, switchHideContacts, switchUseMasks.
     */
    public ContentUnsafeBinding(Object a, Object b, Object c, Object d, Object e, Object f, Object g, Object h) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }
}
