/*
 * Loads every row of table_app_log, highest _id first, as an array of IviAppLog entries.
 */
package ru.valvonex.storage.db.operation;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import ru.valvonex.models.AppLog;
import ru.valvonex.models.IviAppLog;
import ru.valvonex.storage.db.ReadOperations;

public class AppLogReadOperation implements ReadOperations<AppLog[]> {

    @Override
    public final Cursor query(SQLiteDatabase db) {
        return db.query("table_app_log", null, null, null,
                null, null, "_id DESC");
    }

    @Override
    public final AppLog[] read(Cursor cursor) {
        final ArrayList<AppLog> arr = new ArrayList<>(cursor.getCount());

        // The current row is consumed before moveToNext, so this expects a cursor already
        // positioned on a first row. Entries come out in the query's _id DESC order.
        do {
            final AppLog appLog = new IviAppLog(cursor);
            arr.add(appLog);
        } while (cursor.moveToNext());

        return arr.toArray(new AppLog[0]);
    }
}
