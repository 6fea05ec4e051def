/*
 * Reads the whole cache_keys table and builds one CacheInfo per row, in the order SQLite returns
 * them.
 */
package ru.valvonex.storage.db.operation;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Collection;

import ru.valvonex.storage.db.ReadOperations;
import ru.valvonex.tools.cache.CacheInfo;

public class CacheInfoReadAllOperation implements ReadOperations<Collection<CacheInfo>> {
    public CacheInfoReadAllOperation() {
    }

    @Override
    public final Cursor query(SQLiteDatabase db) {
        final Cursor cursor = db.rawQuery("SELECT * FROM cache_keys", null);
        return cursor;
    }

    @Override
    public final Collection<CacheInfo> read(Cursor cursor) {
        final ArrayList<CacheInfo> arr = new ArrayList<CacheInfo>(cursor.getCount());

        // Each pass hands the cursor at its current row to the CacheInfo constructor before
        // advancing, so the cursor must start on a valid first row.
        do {
            final CacheInfo cacheInfo = new CacheInfo(cursor);
            arr.add(cacheInfo);
        } while (cursor.moveToNext());

        return arr;
    }
}
