/*
 * Fills a shared PagerContainerContent with the user's last-watched items, queue items and content
 * related to the first queue item, then posts the container as a view message on the event bus.
 * Nothing happens unless the current user session string is non-empty. Each of the three fetches
 * catches its own exceptions and returns null. A failed request therefore leaves only its own slot
 * null, and the rest are still filled and the message is still sent.
 */
package ru.valvonex.client.model.runnables;

import android.text.TextUtils;

import ru.valvonex.client.model.MovieRecommendationHelper;
import ru.valvonex.db.Database;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.framework.model.WatchHistoryUtils;
import ru.valvonex.framework.utils.ContentUtils;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.Requester;
import ru.valvonex.models.IviWatchHistory;
import ru.valvonex.models.WatchHistory;
import ru.valvonex.models.content.BaseRecommendationInfo;
import ru.valvonex.models.content.PagerContainerContent;
import ru.valvonex.models.content.ShortContentInfo;
import ru.valvonex.tools.EventBus;
import ru.valvonex.utils.ArrayUtils;

public class LoaderQueueAndContinuePlayBlock implements Runnable {

    private final int mAppVersion;

    private final PagerContainerContent mContainerContent;

    public LoaderQueueAndContinuePlayBlock(int appVersion, PagerContainerContent containerContent) {
        mAppVersion = appVersion;
        mContainerContent = containerContent;
    }

    @Override
    public void run() {
        if (!TextUtils.isEmpty(UserController.getInstance().getCurrentUserSession())) {
            final IviWatchHistory[] histories = Database.getInstance().getWatchHistories();
            mContainerContent.setLastWatched(getLastWatched());
            // The unfiltered queue is kept for getRelated, so related content is based on queue[0]
            // as returned by the request, while only the stored copy goes through
            // ContentUtils.filterHistory.
            final ShortContentInfo[] queue = getQueue(histories);
            mContainerContent.setQueue(ContentUtils.filterHistory(queue));
            mContainerContent.setQueueRelated(getRelated(queue));

            // Sent only after all three setters have run, so receivers see the container fully
            // populated, with null in any slot whose fetch failed.
            EventBus.getInst().sendViewMessage(1184, mContainerContent);
        }
    }

    /**
     * Requests "ITEM_PAGE" recommendations for the first queue item with a limit one below the
     * container's related limit, so a limit of 10 asks for 9. It returns null for a null or empty
     * queue, a null result or any exception.
     */
    private ShortContentInfo[] getRelated(ShortContentInfo[] queue) {
        if (!ArrayUtils.isEmpty(queue)) {
            try {
                final MovieRecommendationHelper helper = MovieRecommendationHelper.Factory.create();
                final BaseRecommendationInfo result =
                        helper.hydraGetRecommendations(mAppVersion, "ITEM_PAGE", queue[0].id, queue[0].isVideo, mContainerContent.getQueueRelatedLimit() - 1);

                if (result == null) {
                    return null;
                }

                final ShortContentInfo[] relContent = result.getContent();
                // Watch times are attached to the related items before they reach the container,
                // matching the queue and last-watched arrays.
                WatchHistoryUtils.addWatchTime(relContent);
                return relContent;
            } catch (Exception ex) {
                L.e(ex);
            }
        }
        return null;
    }

    private ShortContentInfo[] getLastWatched() {
        try {
            // Passes the last-watched limit minus one, as getQueue does with its limit.
            // Any exception is logged and gives null.
            final ShortContentInfo[] lastWatchedInfo = Requester.getLastWatchedItems(mAppVersion, 0, mContainerContent.getLastWatchedLimit() - 1, Database.getInstance());
            WatchHistoryUtils.addWatchTime(lastWatchedInfo);
            return lastWatchedInfo;
        } catch (Exception ex) {
            L.e(ex);
        }
        return null;
    }

    /**
     * An empty response is turned into null rather than returned as an empty array, so getRelated
     * and filterHistory see null in that case. The histories argument is not read here.
     */
    private ShortContentInfo[] getQueue(WatchHistory[] histories) {
        try {
            final ShortContentInfo[] queueInfo;
            queueInfo = Requester.getQueue(mAppVersion, 0, mContainerContent.getQueueLimit() - 1,  Database.getInstance());
            if (!ArrayUtils.isEmpty(queueInfo)) {
                WatchHistoryUtils.addWatchTime(queueInfo);
                return queueInfo;
            }
        } catch (Exception ex) {
            L.e(ex);
        }
        return null;
    }
}
