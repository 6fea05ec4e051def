/*
 * Writes one watch-history entry by updating it in place, and inserts it only when the update
 * reports that no row changed.
 */
package ru.valvonex.framework.model;

import ru.valvonex.db.IDatabase;
import ru.valvonex.models.WatchHistory;

public final class UpdateWatchHistory implements Runnable {
    private final WatchHistory watchHistory;
    private final IDatabase mDB;

    public UpdateWatchHistory(WatchHistory watchHistory, IDatabase database) {
        this.watchHistory = watchHistory;
        this.mDB = database;
    }

    @Override
    public void run() {
        // A zero return means no existing row matched, so the entry is added as a one-element
        // batch.
        if (mDB.updateWatchHistory(watchHistory) == 0) {
            mDB.addWatchHistories(new WatchHistory[]{watchHistory});
        }
    }
}
