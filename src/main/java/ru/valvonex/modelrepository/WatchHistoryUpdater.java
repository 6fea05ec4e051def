/*
 * Reconciles one incoming watch-history record with the stored one and keeps whichever has the
 * later watch_date. It inserts a missing record, overwrites an older one, or otherwise copies the
 * stored date and time into the incoming object.
 */
package ru.valvonex.modelrepository;

import ru.valvonex.models.WatchHistory;
import ru.valvonex.storage.db.DatabaseStorage;

public class WatchHistoryUpdater implements Runnable {
    private final WatchHistory mWatchHistory;
    private final DatabaseStorage mDatabase;

    public WatchHistoryUpdater(final WatchHistory watchHistory, final DatabaseStorage database) {
        mWatchHistory = watchHistory;
        mDatabase = database;
    }

    @Override
    public void run() {
        final WatchHistory localWatchHistory = mDatabase.getWatchHistory(mWatchHistory.id);
        if (localWatchHistory == null) {
            mDatabase.addWatchHistories(new WatchHistory[] { mWatchHistory });
        } else {
            if (localWatchHistory.watch_date < mWatchHistory.watch_date) {
                mDatabase.updateWatchHistory(mWatchHistory);
            } else {
                // Equal dates keep the stored values; for example, stored date 200 against
                // incoming 100 leaves the stored record untouched.
                mWatchHistory.watch_date = localWatchHistory.watch_date;
                mWatchHistory.watch_time = localWatchHistory.watch_time;
            }
        }
    }
}
