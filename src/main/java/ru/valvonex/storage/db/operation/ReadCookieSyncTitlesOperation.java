/*
 * Reads all cookie sync entries from adv_cookie_sync, pairing each row's title with its
 * expire_timestamp in a CookieSync.
 */
package ru.valvonex.storage.db.operation;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import ru.valvonex.models.CookieSync;
import ru.valvonex.storage.db.ReadOperations;

public class ReadCookieSyncTitlesOperation implements ReadOperations<List<CookieSync>> {
    @Override
    public final Cursor query(SQLiteDatabase db) {
        return db.rawQuery("SELECT * FROM adv_cookie_sync", null);
    }

    @Override
    public final List<CookieSync> read(Cursor cursor) {
        final ArrayList<CookieSync> result = new ArrayList<>(cursor.getCount());

        do {
            // Columns are looked up by name on every row. The cursor must already be on the first
            // row, and the list keeps the order the table returns.
            final CookieSync cookieSync = new CookieSync(
                    cursor.getString(cursor.getColumnIndex("title")),
                    cursor.getLong(cursor.getColumnIndex("expire_timestamp"))
            );
            result.add(cookieSync);
        } while (cursor.moveToNext());

        return result;
    }
}
