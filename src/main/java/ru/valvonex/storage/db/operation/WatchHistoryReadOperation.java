/*
 * Runs a caller-defined filtered and ordered query over every column of watch_history; read turns
 * each row, from the cursor's current position onward, into an element of an IviWatchHistory
 * array.
 */
package ru.valvonex.storage.db.operation;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collection;

import ru.valvonex.models.IviWatchHistory;
import ru.valvonex.storage.db.ReadOperations;

public class WatchHistoryReadOperation implements ReadOperations<IviWatchHistory[]> {

    private final String mWhereClause;
    private final String[] mWhereArgs;
    private final String mOrderBy;

    /**
     * Following SQLiteDatabase.query, a null whereClause selects all rows, whereArgs fill the ?
     * placeholders in order, and a null orderBy leaves the order unspecified.
     */
    public WatchHistoryReadOperation(String whereClause,
                                     String[] whereArgs,
                                     String orderBy) {
        mWhereClause = whereClause;
        mWhereArgs = whereArgs;
        mOrderBy = orderBy;
    }

    @Override
    public Cursor query(@NonNull SQLiteDatabase db) {
        return db.query("watch_history",
                null,
                mWhereClause,
                mWhereArgs,
                null,
                null,
                mOrderBy);
    }

    @Nullable
    @Override
    public IviWatchHistory[] read(@NonNull Cursor cursor) {
        // Capacity is taken from getCount so the list never needs to grow while rows are added.
        final Collection<IviWatchHistory> content = new ArrayList<>(cursor.getCount());

        // The current row is converted before moveToNext, so the cursor must already be on its
        // first row.
        do {
            content.add(new IviWatchHistory(cursor));
        } while (cursor.moveToNext());

        return content.toArray(new IviWatchHistory[0]);
    }
}
