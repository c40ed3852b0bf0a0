/*
 * SQLite helper that serves one of three database files, chosen by mode: a short-term call cache
 * (CallsCache), the black/white list (bwDB) and a log of recent calls (RecentCalls). The same mode
 * picks the file name, the schema version, and the table that onCreate builds and onUpgrade
 * changes. Writers copy fields of CallRecord or BlockEntry into rows. Readers turn rows back into
 * CallRecord, BlockEntry or LookupResult objects. No method checks mode, so each table is only
 * found on an instance opened with the matching mode. addToBlacklist therefore also opens a
 * second, mode 2 helper to update RecentCalls.
 */
package app.db;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.widget.Toast;

import callfilter.app.R;

import java.util.ArrayList;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import kotlin.jvm.internal.Intrinsics;
import util.StringUtils;

public final class CallsCacheHelper extends SQLiteOpenHelper {
    // 0: CallsCache, 1: bwDB, 2: RecentCalls
    public final int mode;

    public CallsCacheHelper(Context context, int mode) {
        // The file name and version both follow mode: bwDB at version 3, RecentCalls at 5,
        // CallsCache at 4. Raising a version makes SQLiteOpenHelper call onUpgrade the next time
        // that file is opened.
        super(context, mode == 1 ? "bwDB" : mode == 2 ? "RecentCalls" : "CallsCache", null, mode == 1 ? 3 : mode == 2 ? 5 : 4);
        Intrinsics.checkNotNullParameter(context, "context");
        this.mode = mode;
    }

    /**
     * Needs a mode 0 instance. Only phone, date, company, type and type_data are stored;
     * contactName and the record's own timestamp are not.
     */
    public void addToCache(CallRecord phoneClass) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("phone", phoneClass.phone);
        // The row gets the current time in whole seconds, the same unit deleteOldCache compares
        // against.
        contentValues.put("timestamp", Long.valueOf(System.currentTimeMillis() / 1000));
        contentValues.put("date", phoneClass.date);
        contentValues.put("company", phoneClass.company);
        contentValues.put("type", phoneClass.type);
        contentValues.put("type_data", phoneClass.typeData);
        writableDatabase.insert("CallsCache", null, contentValues);
        contentValues.clear();
        // Closing here means the next getWritableDatabase call on this helper reopens the
        // database.
        writableDatabase.close();
    }

    /**
     * isHidden is stored as is_hide; the read queries show only rows where it is 0.
     */
    public void addToRecentCalls(CallRecord phoneClass, int isHidden) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("phone", phoneClass.phone);
        contentValues.put("timestamp", Long.valueOf(System.currentTimeMillis() / 1000));
        // Needs a mode 2 instance. Rows with a non-zero is_hide are skipped by both getRecentCalls
        // queries and by getRecentCallsByPhone.
        contentValues.put("is_hide", Integer.valueOf(isHidden));
        contentValues.put("date", phoneClass.date);
        contentValues.put("company", phoneClass.company);
        contentValues.put("type", phoneClass.type);
        contentValues.put("type_data", phoneClass.typeData);
        writableDatabase.insert("RecentCalls", null, contentValues);
        contentValues.clear();
        writableDatabase.close();
    }

    /**
     * Needs a mode 1 instance. The entry is inserted only when an exact, mask-free findEntry for
     * its phone reports status 0, meaning either no row or a row stored with type 0. After the
     * insert, every RecentCalls row for the same phone is rewritten to match the new list entry,
     * and the method returns true. Otherwise a short error toast is shown and false is returned.
     */
    public boolean addToBlacklist(BlockEntry blockEntry, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String phone = blockEntry.phone;
        // findEntry closes the readable database before returning, so getWritableDatabase below
        // opens it again.
        if (findEntry(context, phone, false).status == 0) {
            SQLiteDatabase writableDatabase = getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("phone", phone);
            int type = blockEntry.type;
            contentValues.put("type", Integer.valueOf(type));
            contentValues.put("name", blockEntry.name);
            contentValues.put("comment", blockEntry.comment);
            writableDatabase.insert("bwDB", null, contentValues);
            writableDatabase.close();
            // RecentCalls lives in its own file, so a separate mode 2 helper is opened just for
            // this update and closed afterwards.
            CallsCacheHelper callsCacheHelper = new CallsCacheHelper(context, 2);
            Intrinsics.checkNotNullParameter(phone, "phone");
            String company;
            // List type 1 sets the recent-call type to "1" and type_data to "1091"; every other
            // list type keeps "5" and "5091".
            String typeData = "5091";
            String callType = "5";
            if (type == 1) {
                company = blockEntry.name;
                Intrinsics.checkNotNullParameter(company, "<set-?>");
                callType = "1";
                typeData = "1091";
            } else {
                company = blockEntry.name;
                Intrinsics.checkNotNullParameter(company, "<set-?>");
            }
            ContentValues recentValues = new ContentValues();
            // An empty name leaves each row's stored company unchanged instead of blanking it.
            if (!Intrinsics.areEqual(company, "")) {
                recentValues.put("company", company);
            }
            recentValues.put("type", callType);
            recentValues.put("type_data", typeData);
            // This updates every RecentCalls row whose phone matches exactly; if there are none,
            // nothing changes.
            callsCacheHelper.getWritableDatabase().update("RecentCalls", recentValues, "phone=?", new String[]{phone});
            callsCacheHelper.close();
            return true;
        }
        Toast.makeText(context, context.getString(R.string.sErrorAddToList), Toast.LENGTH_SHORT).show();
        return false;
    }

    /**
     * Returns a LookupResult whose status is the stored list type and whose who is the entry name,
     * or ("", 0) when nothing matches. An exact match is tried first. Mask rows are scanned only
     * when checkMasks is true, the exact step gave status 0, and the useMasks setting is on.
     */
    public LookupResult findEntry(Context context, String phone, boolean checkMasks) {
        Intrinsics.checkNotNullParameter(phone, "phone");
        Intrinsics.checkNotNullParameter(context, "context");
        String[] selectionArgs = {phone};
        SQLiteDatabase readableDatabase = getReadableDatabase();
        Cursor cursor;
        try {
            // A failing query is recorded to Crashlytics and reported as not found.
            cursor = readableDatabase.rawQuery("SELECT * FROM bwDB WHERE phone = ? LIMIT 1", selectionArgs);
        } catch (SQLiteException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            return new LookupResult("", 0);
        }
        LookupResult lookupResult = new LookupResult("", 0);
        if (cursor != null && cursor.moveToFirst()) {
            int type = cursor.getInt(cursor.getColumnIndex("type"));
            String name = cursor.getString(cursor.getColumnIndex("name"));
            Intrinsics.checkNotNullExpressionValue(name, "c.getString(c.getColumnIndex(KEY_NAME))");
            lookupResult = new LookupResult(name, type);
        }
        // Status 0 covers both no row and an exact row stored with type 0, so either case goes on
        // to the mask search.
        if (checkMasks && lookupResult.status == 0) {
            SharedPreferences sharedPreferences = context.getSharedPreferences("Settings", 0);
            // If the preferences or the useMasks key are missing, masks count as off.
            if (sharedPreferences != null ? sharedPreferences.getBoolean("useMasks", false) : false) {
                Cursor maskCursor;
                try {
                    // LIKE '%*' selects only rows whose phone ends in '*', at most 1000 of them.
                    // There is no ORDER BY, so if several masks match, the first row SQLite
                    // returns wins.
                    maskCursor = readableDatabase.rawQuery("SELECT  * FROM bwDB WHERE phone LIKE '%*' LIMIT 1000", null);
                } catch (SQLiteException e) {
                    return lookupResult;
                }
                // A stored number ending in '*' matches every phone that starts with the part before the '*'.
                if (maskCursor.moveToFirst()) {
                    do {
                        String prefix = maskCursor.getString(maskCursor.getColumnIndex("phone"));
                        Intrinsics.checkNotNullExpressionValue(prefix, "cursor.getString(cursor.getColumnIndex(\"phone\"))");
                        // The prefix is everything before the first '*'. For example, stored "12*"
                        // gives prefix "12", which matches phone "12345" but not "13345". A stored
                        // "*" alone gives an empty prefix, which matches every phone.
                        int starIndex = prefix.indexOf("*");
                        if (starIndex != -1) {
                            prefix = prefix.substring(0, starIndex);
                            Intrinsics.checkNotNullExpressionValue(prefix, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                        }
                        // A phone shorter than the prefix cannot match; this check also keeps the
                        // substring bounds valid.
                        if (phone.length() >= prefix.length()) {
                            String substring = phone.substring(0, prefix.length());
                            Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                            if (prefix.equals(substring)) {
                                int type = maskCursor.getInt(maskCursor.getColumnIndex("type"));
                                String name = maskCursor.getString(maskCursor.getColumnIndex("name"));
                                Intrinsics.checkNotNullExpressionValue(name, "cursor.getString(cursor.getColumnIndex(\"name\"))");
                                // On a match, both cursors and the database are closed before the
                                // early return.
                                maskCursor.close();
                                cursor.close();
                                readableDatabase.close();
                                return new LookupResult(name, type);
                            }
                        }
                    } while (maskCursor.moveToNext());
                }
                maskCursor.close();
            }
        }
        cursor.close();
        readableDatabase.close();
        return lookupResult;
    }

    public void deleteOldCache() {
        // 864000 seconds is 10 days. Rows whose stored time in seconds is older than now minus
        // that are removed, for example a row stored 11 days ago. Needs a mode 0 instance.
        getWritableDatabase().delete("CallsCache", "timestamp<?", new String[]{String.valueOf((System.currentTimeMillis() / 1000) - 864000)});
    }

    public void updateRecentCall(CallRecord phoneClass) {
        ContentValues contentValues = new ContentValues();
        // An empty company leaves the stored company unchanged. type and type_data are always
        // overwritten, on every RecentCalls row with this phone, and date, timestamp and is_hide
        // are kept.
        if (!Intrinsics.areEqual(phoneClass.company, "")) {
            contentValues.put("company", phoneClass.company);
        }
        contentValues.put("type", phoneClass.type);
        contentValues.put("type_data", phoneClass.typeData);
        getWritableDatabase().update("RecentCalls", contentValues, "phone=?", new String[]{phoneClass.phone});
    }

    public ArrayList getBlacklistByType(int listType) {
        // The list type becomes part of the SQL text itself, built from the two fragments by
        // StringUtils.concatInt. At most 1000 entries come back, highest id (latest insert) first.
        String query = StringUtils.concatInt(listType, "SELECT  * FROM bwDB WHERE type = ", " ORDER BY id DESC LIMIT 1000");
        ArrayList arrayList = new ArrayList();
        SQLiteDatabase readableDatabase = getReadableDatabase();
        Cursor cursor;
        try {
            cursor = readableDatabase.rawQuery(query, null);
        } catch (SQLiteException e) {
            // A failing query yields an empty list, just as a list type with no rows does.
            return new ArrayList();
        }
        if (cursor.moveToFirst()) {
            do {
                String phone = cursor.getString(cursor.getColumnIndex("phone"));
                Intrinsics.checkNotNullExpressionValue(phone, "cursor.getString(cursor.getColumnIndex(\"phone\"))");
                int type = cursor.getInt(cursor.getColumnIndex("type"));
                String name = cursor.getString(cursor.getColumnIndex("name"));
                Intrinsics.checkNotNullExpressionValue(name, "cursor.getString(cursor.getColumnIndex(\"name\"))");
                // The comment column is not read, so every returned entry has a null comment.
                arrayList.add(new BlockEntry(type, phone, name, null));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return arrayList;
    }

    /**
     * Removes the black/white list entry of this number (the row menu's delete, and an edit that
     * replaces it).
     */
    public void deleteFromBlacklist(String phone) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        // Every row with exactly this phone is removed, including duplicates.
        writableDatabase.delete("bwDB", "phone=?", new String[]{phone});
        writableDatabase.close();
    }

    public ArrayList getRecentCallsByPhone(String phone) {
        Intrinsics.checkNotNullParameter(phone, "phone");
        // Returns up to 500 visible rows (is_hide = 0) for exactly this phone, newest id first.
        // Needs a mode 2 instance.
        String query = "SELECT  * FROM RecentCalls WHERE phone = ? AND is_hide = 0 ORDER BY id DESC LIMIT 500";
        String[] selectionArgs = {phone};
        ArrayList arrayList = new ArrayList();
        SQLiteDatabase readableDatabase = getReadableDatabase();
        Cursor cursor;
        try {
            cursor = readableDatabase.rawQuery(query, selectionArgs);
        } catch (SQLiteException e) {
            return new ArrayList();
        }
        if (cursor.moveToFirst()) {
            do {
                // The id is read but not used.
                cursor.getInt(cursor.getColumnIndex("id"));
                String number = cursor.getString(cursor.getColumnIndex("phone"));
                Intrinsics.checkNotNullExpressionValue(number, "cursor.getString(cursor.getColumnIndex(\"phone\"))");
                String date = cursor.getString(cursor.getColumnIndex("date"));
                Intrinsics.checkNotNullExpressionValue(date, "cursor.getString(cursor.getColumnIndex(\"date\"))");
                String company = cursor.getString(cursor.getColumnIndex("company"));
                // A NULL company becomes "" because CallRecord rejects a null company.
                if (company == null) {
                    company = "";
                }
                String type = cursor.getString(cursor.getColumnIndex("type"));
                Intrinsics.checkNotNullExpressionValue(type, "cursor.getString(cursor.getColumnIndex(\"type\"))");
                String typeData = cursor.getString(cursor.getColumnIndex("type_data"));
                Intrinsics.checkNotNullExpressionValue(typeData, "cursor.getString(cursor.\u2026ColumnIndex(\"type_data\"))");
                String timestamp = cursor.getString(cursor.getColumnIndex("timestamp"));
                Intrinsics.checkNotNullExpressionValue(timestamp, "cursor.getString(cursor.\u2026ColumnIndex(\"timestamp\"))");
                // Mask 352 nulls contactName but keeps the timestamp just read, which is the
                // stored seconds value returned as text.
                arrayList.add(new CallRecord(number, date, company, type, typeData, null, timestamp, 352));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return arrayList;
    }

    /**
     * viewMode == 1 gives the 200 newest visible rows. Any other value gives one row per phone, the one
     * with its highest id, newest first.
     */
    public ArrayList getRecentCalls(int viewMode) {
        // Both queries drop hidden rows. In the grouped form, MAX(id) is taken only over visible
        // rows, so a hidden newer call does not hide an older visible one.
        String query = viewMode == 1 ? "SELECT * FROM RecentCalls WHERE is_hide = 0 ORDER BY id DESC LIMIT 200" : "SELECT gg.* FROM RecentCalls gg INNER JOIN (SELECT phone, MAX(id) AS maxId FROM RecentCalls WHERE is_hide = 0 GROUP BY phone) mm ON gg.phone = mm.phone  AND gg.id = mm.maxId ORDER BY id DESC";
        ArrayList arrayList = new ArrayList();
        SQLiteDatabase readableDatabase = getReadableDatabase();
        Cursor cursor;
        try {
            cursor = readableDatabase.rawQuery(query, null);
        } catch (SQLiteException e) {
            return new ArrayList();
        }
        if (cursor.moveToFirst()) {
            do {
                String phone = cursor.getString(cursor.getColumnIndex("phone"));
                Intrinsics.checkNotNullExpressionValue(phone, "cursor.getString(cursor.getColumnIndex(\"phone\"))");
                String date = cursor.getString(cursor.getColumnIndex("date"));
                Intrinsics.checkNotNullExpressionValue(date, "cursor.getString(cursor.getColumnIndex(\"date\"))");
                String company = cursor.getString(cursor.getColumnIndex("company"));
                if (company == null) {
                    company = "";
                }
                String type = cursor.getString(cursor.getColumnIndex("type"));
                Intrinsics.checkNotNullExpressionValue(type, "cursor.getString(cursor.getColumnIndex(\"type\"))");
                String typeData = cursor.getString(cursor.getColumnIndex("type_data"));
                Intrinsics.checkNotNullExpressionValue(typeData, "cursor.getString(cursor.\u2026ColumnIndex(\"type_data\"))");
                String timestamp = cursor.getString(cursor.getColumnIndex("timestamp"));
                Intrinsics.checkNotNullExpressionValue(timestamp, "cursor.getString(cursor.\u2026ColumnIndex(\"timestamp\"))");
                // As in getRecentCallsByPhone, mask 352 keeps the timestamp and leaves contactName
                // null.
                arrayList.add(new CallRecord(phone, date, company, type, typeData, null, timestamp, 352));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return arrayList;
    }

    @Override
    public final void onCreate(SQLiteDatabase it) {
        // SQLiteOpenHelper calls this once, when the file has no database yet, and mode decides
        // which single table is created. Any mode other than 0 or 1 takes the RecentCalls branch.
        switch (mode) {
            case 0:
                if (it != null) {
                    it.execSQL("CREATE TABLE CallsCache(id INTEGER PRIMARY KEY AUTOINCREMENT,phone TEXT,timestamp INTEGER,date TEXT,company TEXT,type TEXT,type_data TEXT)");
                }
                return;
            case 1:
                if (it != null) {
                    it.execSQL("CREATE TABLE bwDB(id INTEGER PRIMARY KEY AUTOINCREMENT,phone TEXT,type INTEGER,name TEXT,comment TEXT)");
                }
                return;
            default:
                if (it != null) {
                    it.execSQL("CREATE TABLE RecentCalls(id INTEGER PRIMARY KEY AUTOINCREMENT,phone TEXT,timestamp INTEGER,is_hide INTEGER,date TEXT,company TEXT,type TEXT,type_data TEXT)");
                }
                return;
        }
    }

    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Only CallsCache is rebuilt: its table is dropped and recreated, so cached rows are lost.
        // bwDB and RecentCalls keep their data and only gain an index on phone if it is absent,
        // which serves their phone = ? lookups.
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNull(database);
                database.execSQL("DROP TABLE IF EXISTS CallsCache");
                onCreate(database);
                return;
            case 1:
                Intrinsics.checkNotNull(database);
                database.execSQL("CREATE INDEX IF NOT EXISTS phone_index ON bwDB(phone)");
                return;
            default:
                Intrinsics.checkNotNull(database);
                database.execSQL("CREATE INDEX IF NOT EXISTS phone_index ON RecentCalls(phone)");
                return;
        }
    }
}
