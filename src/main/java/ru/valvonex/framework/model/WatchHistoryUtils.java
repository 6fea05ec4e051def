/*
 * Copies watch progress from stored watch-history records onto content items, matching records to
 * items by id. addWatchTime loads every record from the database singleton, sorts them once and
 * runs a binary search per item through addWatchTimeIfFound. fillWatchTimeVideos takes its
 * database as a parameter, scans the records linearly and copies only the watch time.
 */
package ru.valvonex.framework.model;

import java.util.Arrays;

import ru.valvonex.db.Database;
import ru.valvonex.db.IDatabase;
import ru.valvonex.logging.L;
import ru.valvonex.models.WatchHistory;
import ru.valvonex.models.content.Content;
import ru.valvonex.models.content.Video;
import ru.valvonex.utils.ArrayUtils;

public final class WatchHistoryUtils {

    public static void addWatchTime(final Content[] parents) {
        if (!ArrayUtils.isEmpty(parents)) {
            final WatchHistory[] watchHistories = Database.getInstance().getWatchHistories();
            Arrays.sort(watchHistories); // addWatchTimeIfFound does a binary search by id
            if (!ArrayUtils.isEmpty(parents)) {
                for (int i = 0; i < parents.length; i++) {
                    addWatchTimeIfFound(parents[i], watchHistories);
                }
            }
        }
    }

    /**
     * Binary search over the half-open range [first, last), so watchHistories must already be in
     * ascending id order. For ids [3, 5, 9] and item id 9, mid 1 holds 5, first moves to 2, and
     * mid 2 matches. Only a positive watch time or duration overwrites the item, so a zero in the
     * record keeps the item's current value.
     */
    public static void addWatchTimeIfFound(Content item, WatchHistory[] watchHistories) {
        int first = 0;
        int last = watchHistories.length;

        while (first < last) {
            final int mid = first + (last - first) / 2;

            final int cur_id = watchHistories[mid].id;

            if (item.id == cur_id) {
                final int wt = watchHistories[mid].watch_time;
                final int dm = watchHistories[mid].duration;

                if (wt > 0) item.setWatchTime(wt);
                if (dm > 0) item.setDurationMinutes(dm);

                L.d("history content.watch_time:", item.getWatchTime());
                L.d("history content.duration_minutes:", item.getDurationMinutes());
                break;
            } else if (item.id > cur_id) {
                first = mid + 1;
            } else {
                last = mid;
            }
        }
    }

    public static void fillWatchTimeVideos(final Video[] videos, IDatabase database) {
        final WatchHistory[] watchHistories = database.getWatchHistories();
        if (videos != null) {
            for (Video video : videos) {
                if (video != null) {
                    for (WatchHistory watchHistory : watchHistories) {
                        // The first matching record wins, and its watch_time is copied even when
                        // it is zero; a video with no matching record is left unchanged.
                        if (watchHistory.id == video.getId()) {
                            video.watch_time = watchHistory.watch_time;
                            break;
                        }
                    }
                }
            }
        }
    }
}
