/*
 * Finds the latest last_adv_block_linux_time recorded in avd for one ad type.
 */
package ru.valvonex.storage.db.operation;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import ru.valvonex.storage.db.ReadOperations;

public class ReadLastAdvTimeForTypeOperation implements ReadOperations<Long> {
    public final String mAdvType;

    public ReadLastAdvTimeForTypeOperation(String advType) {
        mAdvType = advType;
    }

    @Override
    public final Cursor query(SQLiteDatabase db) {
        // MAX yields a single row and column, which read takes from index 0. The type goes in as a
        // bound argument, while the table and column names are formatted into the text.
        return db.rawQuery(String.format("SELECT MAX(%1$2s) FROM %2$2s WHERE %3$2s = ?",
                "last_adv_block_linux_time",
                "avd",
                "type"), new String[]{String.valueOf(mAdvType)});
    }

    @Override
    public final Long read(Cursor cursor) {
        return cursor.getLong(0);
    }
}
