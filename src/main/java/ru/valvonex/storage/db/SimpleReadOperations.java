/*
 * Adapts ReadOperations for reads with no result. read hands the cursor to doReadOperations, then
 * returns true.
 */
package ru.valvonex.storage.db;

import android.database.Cursor;

public abstract class SimpleReadOperations implements ReadOperations<Boolean> {

    @Override
    public final Boolean read(final Cursor cursor) {
        doReadOperations(cursor);
        return true;
    }

    public abstract void doReadOperations(Cursor cursor);
}
