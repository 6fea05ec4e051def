/*
 * Loads one page of watch history into a shared PagerContainer and posts 1056 with the page and
 * the container when done. With a session, page n is fetched from the server as items n*20 to
 * n*20+19, saved to the local database and appended. Without a session, the whole local history is
 * appended and paging stops. A synchronized check on the container skips pages that are already
 * loaded or being loaded.
 */
package ru.valvonex.client.model.runnables;

import android.text.TextUtils;

import ru.valvonex.db.Database;
import ru.valvonex.db.PersistCache;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.framework.model.WatchHistoryUtils;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.Requester;
import ru.valvonex.models.IviWatchHistory;
import ru.valvonex.models.PagerContainer;
import ru.valvonex.models.content.UserlistContent;
import ru.valvonex.tools.EventBus;
import ru.valvonex.utils.ArrayUtils;

public final class LoaderWatchHistoryMain implements Runnable {
    private final PagerContainer mContainer;
    private final int mPage;
    private final int mAppVersion;

    public LoaderWatchHistoryMain(final int appVersion, final PagerContainer container, final int page) {
        mAppVersion = appVersion;
        mContainer = container;
        mPage = page;
    }

    @Override
    public final void run() {
        final int previousLoadingPage;
        synchronized (mContainer) {
            // Returns when any load is running or this page is not newer than the last loaded or
            // last requested page. For example, lastLoadedPage 2 with mPage 2 returns at once.
            if (mContainer.isLoading || mContainer.lastLoadedPage >= mPage || mContainer.loadingPage >= mPage) {
                return; //уже загрузили или загружаем
            }
            mContainer.isLoading = true;
            // Kept so that a failed load can roll loadingPage back, letting this page be requested
            // again.
            previousLoadingPage = mContainer.loadingPage;
            mContainer.loadingPage = mPage;
        }
        try {
            if (!TextUtils.isEmpty(UserController.getInstance().getCurrentUserSession())) {
                final int limit = 20;
                // The range is inclusive: page 3 asks for items 60 to 79.
                final UserlistContent[] histories = Requester.getWatchHistory$32963292(mAppVersion, mPage * limit, mPage * limit + limit - 1, PersistCache.getInstance());
                WatchHistoryUtils.addWatchTime(histories);
                IviWatchHistory[] iviHistory = IviWatchHistory.toWatchHistory(histories);
                Database.getInstance().addWatchHistories(iviHistory);
                // An empty page ends paging; the last loaded page stays as it was.
                if (!ArrayUtils.isEmpty(histories)) {
                    mContainer.canLoadingElse = true;
                    mContainer.lastLoadedPage = mPage;
                    mContainer.addContents(histories);
                } else {
                    mContainer.canLoadingElse = false;
                }
            } else {
                long t = System.currentTimeMillis();

                UserlistContent[] histories = Database.getInstance().getLocalHistory();
                L.ee("getLocalHistoryTime:" + (System.currentTimeMillis() - t));
                histories = histories != null ? histories : new UserlistContent[0];
                mContainer.addContents(histories);

                // The local history comes in one piece, so there is never a next page.
                mContainer.canLoadingElse = false;
            }
        } catch (Exception e) {
            mContainer.loadingPage = previousLoadingPage;
            mContainer.canLoadingElse = false;
            EventBus.getInst().sendViewMessage(1092);
            L.e(e);
        } finally {
            // Cleared, and 1056 is posted, whether the load succeeded or failed, so the container
            // state is delivered in both cases.
            mContainer.isLoading = false;
            EventBus.getInst().sendViewMessage(1056, mPage, 0, mContainer);
        }
    }
}
