/*
 * Empties the cache on click and refreshes the screen: a writable handle from CallsCacheHelper
 * deletes the rows, then the activity's getCachedPhones text is stored in the shared ObjectRef and
 * set on the list view.
 */
package app.listeners;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import app.db.CallsCacheHelper;
import callfilter.app.ui.CacheManagement;
import kotlin.jvm.internal.Ref;

/**
 * CacheManagement's button (index 1): empties the CallsCache table and shows the list again.
 */
public final class CacheClickListener implements View.OnClickListener {
    public final CacheManagement activity;
    public final int index;
    public final Ref.ObjectRef<String> phoneList;

    public CacheClickListener(CacheManagement activity, int index, Ref.ObjectRef<String> phoneList) {
        this.activity = activity;
        this.index = index;
        this.phoneList = phoneList;
    }

    @Override
    public void onClick(View view) {
        SQLiteDatabase db = new CallsCacheHelper(activity, 0).getWritableDatabase();
        // A null where clause deletes every row of CallsCache.
        db.delete("CallsCache", null, null);
        db.close();
        phoneList.element = activity.getCachedPhones();
        activity.contentBinding.cachePhoneList.setText(phoneList.element);
    }
}
