/*
 * Copies stored watch progress onto content items. addWatchTime loads every history from SQLite
 * storage and sorts it, then looks up each content by id in addWatchTimeIfFound. That binary
 * search needs the array in ascending id order.
 */
package ru.valvonex.modelutils;

import java.util.Arrays;

import ru.valvonex.logging.L;
import ru.valvonex.models.IviWatchHistory;
import ru.valvonex.models.WatchHistory;
import ru.valvonex.models.content.Content;
import ru.valvonex.storage.db.DatabaseStorageSqliteImpl;
import ru.valvonex.utils.ArrayUtils;

public class WatchHistoryUtils {
    public static void addWatchTime(final Content[] contents) {
        if (!ArrayUtils.isEmpty(contents)) {
            final IviWatchHistory[] iviWatchHistories = DatabaseStorageSqliteImpl.getInstance().getWatchHistories();
            // Arrays.sort uses the histories' natural Comparable ordering; the search below relies
            // on it being ascending by id.
            Arrays.sort(iviWatchHistories);
            if (!ArrayUtils.isEmpty(contents)) {
                for (int i = 0; i < contents.length; i++) {
                    addWatchTimeIfFound(contents[i], iviWatchHistories);
                }
            }
        }
    }

    // Binary search over histories sorted by id
    public static void addWatchTimeIfFound(Content content, WatchHistory[] iviWatchHistories) {
        int low = 0;
        int end = iviWatchHistories.length;
        // Searches the half-open range [low, end). An empty array skips the loop and leaves the
        // content unchanged.
        while (low < end) {
            // Adds half the span to low so that low + end cannot overflow. For example, low 4 and
            // end 9 give mid 6.
            final int mid = (end - low) / 2 + low;
            final int historyId = iviWatchHistories[mid].id;
            // On a matching id where the content already has a positive watch time, control falls
            // to end = mid. The search then narrows to the lower half and ends without changing
            // that content.
            if (content.id == historyId && content.getWatchTime() <= 0) {
                final int watchTime = iviWatchHistories[mid].watch_time;
                final int duration = iviWatchHistories[mid].duration;
                // Only positive stored values are copied. A zero stored duration keeps the
                // content's own duration.
                if (watchTime > 0) {
                    content.setWatchTime(watchTime);
                }
                if (duration > 0) {
                    content.setDurationMinutes(duration);
                }

                L.d("history content.watch_time:", content.getWatchTime());
                L.d("history content.duration_minutes:", content.getDurationMinutes());

                // Stops at the first id match. With duplicate ids, which record is used depends on
                // the search path.
                break;
            } else if (content.id > historyId) {
                low = mid + 1;
            } else {
                end = mid;
            }
        }
    }
}
