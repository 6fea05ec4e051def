/*
 * Inserts a batch of watch-history records into the watch_history table; doModifyOperations adds
 * one row per array element, in array order.
 */
package ru.valvonex.storage.db.operation;

import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;

import ru.valvonex.models.WatchHistory;
import ru.valvonex.storage.db.SimpleModifyOperations;

public class AddWatchHistoryOperation extends SimpleModifyOperations {

    private final WatchHistory[] mWatchHistories;

    public AddWatchHistoryOperation(WatchHistory[] watchHistories) {
        mWatchHistories = watchHistories;
    }

    @Override
    public void doModifyOperations(@NonNull SQLiteDatabase db) {
        for (WatchHistory mWatchHistory : mWatchHistories) {
            // SQLiteDatabase.insert reports a failed row by returning -1 rather than throwing, so
            // one rejected record does not stop the remaining inserts.
            db.insert("watch_history", null, mWatchHistory.getContentValues());
        }
    }
}
