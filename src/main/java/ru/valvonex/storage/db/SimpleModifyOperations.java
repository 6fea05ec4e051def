/*
 * Adapts ModifyOperations for writes with no result. modify runs doModifyOperations, then returns
 * true.
 */
package ru.valvonex.storage.db;

import android.database.sqlite.SQLiteDatabase;

public abstract class SimpleModifyOperations implements ModifyOperations<Boolean> {

    @Override
    public final Boolean modify(final SQLiteDatabase db) {
        doModifyOperations(db);
        return true;
    }

    public abstract void doModifyOperations(SQLiteDatabase db);
}
