/*
 * Looks up the one watch_history row whose _ID equals the given content id; read wraps the
 * cursor's current row in an IviWatchHistory.
 */
package ru.valvonex.storage.db.operation;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valvonex.models.IviWatchHistory;
import ru.valvonex.storage.db.ReadOperations;

public class SingleWatchHistoryReadOperation implements ReadOperations<IviWatchHistory> {

    private final int mContentId;

    public SingleWatchHistoryReadOperation(int contentId) {
        mContentId = contentId;
    }

    @Override
    public Cursor query(@NonNull SQLiteDatabase db) {
        // Each %n$2s has a minimum width of 2, so a one-digit id is left-padded, e.g. 7 becomes "
        // 7", which SQL still reads as 7; an int id needs no quoting.
        return db.rawQuery(String.format("SELECT * FROM %1$2s WHERE %2$2s = %3$2s",
                "watch_history",
                "_ID",
                mContentId),
                null);
    }

    @Nullable
    @Override
    public IviWatchHistory read(@NonNull Cursor cursor) {
        return new IviWatchHistory(cursor);
    }
}
