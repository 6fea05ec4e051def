package ru.valvonex.storage.db;

import android.database.sqlite.SQLiteDatabase;

/**
 * One write of DatabaseStorageSqliteImpl.doModifyOperations, inside its transaction: a null result
 * rolls it back, any other value commits it.
 */
public interface ModifyOperations<T> {
    T modify(SQLiteDatabase db) throws Exception;
}
