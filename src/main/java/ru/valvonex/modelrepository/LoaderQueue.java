/*
 * Loads the user's queue page by page into a shared PagerContainer. A synchronized guard on the
 * container lets only one load run at a time and skips pages that are already loaded or in flight.
 * The fetch itself runs outside the lock, and the finally block restores the container's loading
 * state and sends 1072 and 1084. With mLoadAll it requests pages of 100 in a loop until an empty
 * page arrives.
 */
package ru.valvonex.modelrepository;

import android.text.TextUtils;

import ru.valvonex.auth.UserControllerImpl;
import ru.valvonex.db.PersistCache;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.Requester;
import ru.valvonex.models.PagerContainer;
import ru.valvonex.models.content.UserlistContent;
import ru.valvonex.modelutils.WatchHistoryUtils;
import ru.valvonex.tools.EventBus;
import ru.valvonex.utils.ArrayUtils;

public final class LoaderQueue implements Runnable {
    private final int mAppVersion;
    private final PagerContainer mContainer;
    /**
     * Not final because load-all mode advances it after each page.
     */
    private int mPage;
    private final boolean mLoadAll;

    public LoaderQueue(int appVersion, PagerContainer container, int page, boolean loadAll) {
        mAppVersion = appVersion;
        mContainer = container;
        mPage = page;
        mLoadAll = loadAll;
    }

    @Override
    public void run() {
        synchronized (mContainer) {
            if (mContainer.isLoading) return;
            // Example: with lastLoadedPage at 2, a request for page 2 or lower returns here
            // without sending any message.
            if (mContainer.lastLoadedPage >= mPage || mContainer.loadingPage >= mPage) return;
            mContainer.isLoading = true;
            mContainer.loadingPage = mPage;
        }

        try {
            // Returning here without a session still runs the finally block, so the container is
            // unlocked and listeners are notified.
            if (TextUtils.isEmpty(UserControllerImpl.getInstance().getCurrentUserSession())) {
                mContainer.canLoadingElse = false;
                return;
            }
            final int pageSize = mLoadAll ? 100
                    : PagerContainer.getPageSize();
            do {
                final int from = mPage * pageSize;
                // The range is inclusive: page 3 with a page size of 20 requests items 60 to 79.
                final int to = from + pageSize - 1;
                final UserlistContent[] loadArray =
                        Requester.getQueue(mAppVersion, from, to, PersistCache.getInstance());
                if (loadArray != null) {
                    WatchHistoryUtils.addWatchTime(loadArray);
                    if (!ArrayUtils.isEmpty(loadArray)) {
                        mContainer.canLoadingElse = true;
                        mContainer.addContents(loadArray);
                        mContainer.lastLoadedPage = mPage;
                        EventBus.getInst().sendViewMessage(1072, mPage, 0, mContainer);
                    } else {
                        mContainer.canLoadingElse = false;
                    }
                } else {
                    // A null response sends 1092 and ends the load, leaving canLoadingElse as it
                    // was.
                    EventBus.getInst()
                            .sendViewMessage(1092);
                    return;
                }
                if (mLoadAll) {
                    mPage++;
                }
            } while (mLoadAll && mContainer.canLoadingElse);
        } catch (Exception e) {
            EventBus.getInst()
                    .sendViewMessage(1092);
            L.e(e);
        } finally {
            synchronized (mContainer) {
                // Setting loadingPage back to the last page that actually arrived lets a page that
                // failed be requested again.
                mContainer.loadingPage = mContainer.lastLoadedPage;
                mContainer.isLoading = false;
            }
            // In load-all mode, mPage has already been advanced past the last page fetched by this
            // point.
            EventBus.getInst().sendViewMessage(1072, mPage, 0, mContainer);
            EventBus.getInst().sendViewMessage(1084);
        }
    }
}
