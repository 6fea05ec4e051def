/*
 * Returns the largest last_adv_block_linux_time across all avd rows, whatever their type, read
 * from the single aggregate column at index 0.
 */
package ru.valvonex.storage.db.operation;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import ru.valvonex.storage.db.ReadOperations;

public class ReadLastAdvTimeOperation implements ReadOperations<Long> {
    @Override
    public final Cursor query(SQLiteDatabase db) {
        return db.query("avd",
                new String[]{"max(last_adv_block_linux_time)"}, null,
                null, null, null, null);
    }

    @Override
    public final Long read(Cursor cursor) {
        return cursor.getLong(0);
    }
}
