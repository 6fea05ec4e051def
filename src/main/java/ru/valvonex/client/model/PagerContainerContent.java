/*
 * Holds a user's queue, related queue and last-watched items, plus per-list limits fixed when the
 * object is built. The queue is filtered on the way in through filterHistory(), and the other two
 * lists are stored as given. The limits are only stored and returned.
 */
package ru.valvonex.client.model;

import java.util.ArrayList;
import java.util.Collection;

import ru.valvonex.framework.model.ContentUtils;
import ru.valvonex.framework.model.value.ShortContentInfo;
import ru.valvonex.framework.model.value.Value;
import ru.valvonex.framework.utils.ArrayUtils;

public class PagerContainerContent {

    private static final int DEFAULT_QUEUE_LIMIT = 10;
    private static final int DEFAULT_QUEUE_RELATED_LIMIT = 20;
    private static final int DEFAULT_LAST_WATCHED_LIMIT = -1;

    private final int mQueueLimit;
    private final int mQueueRelatedLimit;
    private final int mLastWatchedLimit;

    /**
     * Uses limits of 10 for the queue, 20 for the related queue, and the last-watched default
     * defined above.
     */
    public PagerContainerContent() {
        this(DEFAULT_QUEUE_LIMIT, DEFAULT_QUEUE_RELATED_LIMIT, DEFAULT_LAST_WATCHED_LIMIT);
    }

    public PagerContainerContent(final int queueLimit, final int queueRelatedLimit, final int lastWatchedLimit) {
        mQueueLimit = queueLimit;
        mQueueRelatedLimit = queueRelatedLimit;
        mLastWatchedLimit = lastWatchedLimit;
    }

    @Value
    public ShortContentInfo[] mQueue;

    @Value
    public ShortContentInfo[] mQueueRelated;

    @Value
    public ShortContentInfo[] mLastWatched;

    /**
     * Убирает эпизоды которые полностью посмотрели, оставляет только последний из показанных эпизодов
     */
    public static ShortContentInfo[] filterHistory(final ShortContentInfo[] history) {
        // Compilations are reduced first, and only the reduced list is checked for finished items.
        final ShortContentInfo[] historyForShow = ContentUtils.reduceCompilations(history);
        if (!ArrayUtils.isEmpty(historyForShow)) {
            final Collection<ShortContentInfo> contentInfos = new ArrayList<ShortContentInfo>(historyForShow.length);

            for (ShortContentInfo contentInfo : historyForShow) {
                // An item is kept unless it has a known length and its watch_time has reached that
                // length in seconds. For example, 90 minutes gives 5400, so a watch_time of 5399
                // is kept and 5400 is dropped. A duration of 0 is always kept.
                if (contentInfo.duration_minutes == 0 || contentInfo.duration_minutes * 60 > contentInfo.watch_time) {
                    contentInfos.add(contentInfo);
                }
            }

            if (!contentInfos.isEmpty()) {
                return contentInfos.toArray(new ShortContentInfo[contentInfos.size()]);
            }
        }
        // Returns null, never an empty array, when the input is empty or every item was filtered
        // out.
        return null;
    }

    public boolean hasLastWatched() {
        return !ArrayUtils.isEmpty(mLastWatched);
    }

    public ShortContentInfo[] getLastWatched() {
        return mLastWatched;
    }

    public void setLastWatched(ShortContentInfo[] lastWatched) {
        mLastWatched = lastWatched;
    }

    public boolean hasQueue() {
        return !ArrayUtils.isEmpty(mQueue);
    }

    public ShortContentInfo[] getQueue() {
        return mQueue;
    }

    public void setQueue(ShortContentInfo[] queue) {
        // Runs the filter, so hasQueue() is false when every item was already watched.
        mQueue = filterHistory(queue);
    }

    public void setQueueRelated(ShortContentInfo[] queueRelated) {
        mQueueRelated = queueRelated;
    }

    public ShortContentInfo[] getQueueRelated() {
        return mQueueRelated;
    }

    public int getQueueRelatedLimit() {
        return mQueueRelatedLimit;
    }

    public int getQueueLimit() {
        return mQueueLimit;
    }

    public int getLastWatchedLimit() {
        return mLastWatchedLimit;
    }
}
