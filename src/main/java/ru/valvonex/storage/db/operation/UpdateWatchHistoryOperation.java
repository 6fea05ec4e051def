/*
 * Overwrites the watch_history row whose _ID equals the record's id with the record's content
 * values; if no row matches, nothing changes.
 */
package ru.valvonex.storage.db.operation;

import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;

import ru.valvonex.models.WatchHistory;
import ru.valvonex.storage.db.SimpleModifyOperations;

public class UpdateWatchHistoryOperation extends SimpleModifyOperations {

    private final WatchHistory mWatchHistory;

    public UpdateWatchHistoryOperation(WatchHistory watchHistory) {
        mWatchHistory = watchHistory;
    }

    @Override
    public void doModifyOperations(@NonNull SQLiteDatabase db) {
        // The id is bound as a ? argument rather than concatenated into the WHERE clause.
        db.update("watch_history", mWatchHistory.getContentValues(), "_ID=?", new String[]{String.valueOf(mWatchHistory.id)});
    }
}
