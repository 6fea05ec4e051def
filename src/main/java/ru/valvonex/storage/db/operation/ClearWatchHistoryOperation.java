/*
 * Empties the watch_history table with a single DELETE that has no WHERE clause, then writes a
 * debug log line; the operation holds no state.
 */
package ru.valvonex.storage.db.operation;

import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;

import ru.valvonex.logging.L;
import ru.valvonex.storage.db.SimpleModifyOperations;

public class ClearWatchHistoryOperation extends SimpleModifyOperations {

    public ClearWatchHistoryOperation() {
    }

    @Override
    public void doModifyOperations(@NonNull SQLiteDatabase db) {
        db.execSQL("DELETE FROM watch_history");
        L.d("clear table");
    }
}
