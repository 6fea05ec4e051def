/*
 * Merges watch history from the server with the local copy in DatabaseStorage and writes the
 * merged watch time back onto the content objects. Each merge runs WatchHistoryUpdater
 * synchronously on the caller's thread before the content is updated.
 */
package ru.valvonex.modelrepository;

import ru.valvonex.models.IviWatchHistory;
import ru.valvonex.models.WatchHistory;
import ru.valvonex.models.content.ContentWatchHistoryProvider;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Video;
import ru.valvonex.models.content.WatchHistoryData;
import ru.valvonex.storage.db.DatabaseStorage;
import ru.valvonex.utils.ArrayUtils;

public class WatchHistoryRepository {
    private final DatabaseStorage mDatabase;

    public WatchHistoryRepository(DatabaseStorage database) {
        mDatabase = database;
    }

    public void updateWatchHistory(Video[] videoList, WatchHistoryData[] historyList) {
        if (ArrayUtils.isEmpty(videoList) || ArrayUtils.isEmpty(historyList)) return;

        // Each history entry is matched to the first video with the same id; entries without a
        // matching video are skipped.
        for (WatchHistoryData history : historyList) {
            for (Video video : videoList) {
                if (video.getId() == history.id) {
                    IviWatchHistory watchHistory = new IviWatchHistory(video, history);
                    updateWatchHistoryForContent(video, watchHistory);
                    break;
                }
            }
        }
    }

    public void updateWatchHistory(ContentWatchHistoryProvider[] contents) {
        if (ArrayUtils.isEmpty(contents)) return;

        for (ContentWatchHistoryProvider content : contents) {
            updateWatchHistoryForContent(content, new IviWatchHistory(content));
        }
    }

    public WatchHistory getLocalWatchHistory(int id) {
        return mDatabase.getWatchHistory(id);
    }


    private void updateWatchHistoryForContent(IContent content, IviWatchHistory watchHistory) {
        new WatchHistoryUpdater(watchHistory, mDatabase).run();
        // The updater may have replaced watch_time with a newer stored value, so it is read only
        // after run returns.
        content.setWatchTime(watchHistory.watch_time);
    }

    public void clearWatchHistory() {
        mDatabase.clearWatchHistory();
    }
}
