package ru.valvonex.storage.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * One read of DatabaseStorageSqliteImpl.doReadOperations: read() is called only for a cursor with
 * at least one row, already on its first row, and the cursor is closed afterwards.
 */
public interface ReadOperations<T> {
    Cursor query(SQLiteDatabase db) throws Exception;

    T read(Cursor cursor) throws Exception;
}
