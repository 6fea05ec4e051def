/*
 * Loads pages of the user's watch queue into a shared PagerContainer. A synchronized check rejects
 * the run if a load is in progress or the page is already loaded or being loaded, and otherwise
 * marks the page as loading. With a non-empty session, each fetched page gets watch times added,
 * is appended to the container and is announced with message 1072. In load-all mode, pages of 100
 * are fetched until one comes back empty; otherwise a single page of 20 is fetched. The finally
 * block clears the loading flag and sends 1072 and 1084.
 */
package ru.valvonex.client.model.runnables;

import android.text.TextUtils;

import ru.valvonex.db.PersistCache;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.framework.model.WatchHistoryUtils;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.Requester;
import ru.valvonex.models.PagerContainer;
import ru.valvonex.models.content.UserlistContent;
import ru.valvonex.tools.EventBus;
import ru.valvonex.utils.ArrayUtils;

public final class LoaderQueue implements Runnable {
    private final int mAppVersion;
    private final PagerContainer mContainer;
    private final boolean mLoadAll;
    private int mPage;

    public LoaderQueue(int appVersion, PagerContainer container, int page, boolean loadAll) {
        mAppVersion = appVersion;
        mContainer = container;
        mPage = page;
        mLoadAll = loadAll;
    }

    @Override
    public void run() {
        // The check and the flag updates happen in one synchronized block, so of two runners for
        // the same container only the first sees isLoading as false.
        synchronized (mContainer) {
            if (mContainer.isLoading || mContainer.lastLoadedPage >= mPage || mContainer.loadingPage >= mPage)
                return;

            mContainer.isLoading = true;
            mContainer.loadingPage = mPage;
        }

        try {
            final String session = UserController.getInstance().getCurrentUserSession();
            if (!TextUtils.isEmpty(session)) {
                final int pageSize = mLoadAll ? 100 : 20;
                do {
                    // Page 2 with size 20 covers positions 40 to 59; with size 100 it covers 200
                    // to 299.
                    final int fromPos = mPage * pageSize;
                    final int toPos = fromPos + pageSize - 1;
                    UserlistContent[] queue = Requester.getQueue(mAppVersion, fromPos, toPos, PersistCache.getInstance());
                    WatchHistoryUtils.addWatchTime(queue);

                    if (!ArrayUtils.isEmpty(queue)) {
                        mContainer.canLoadingElse = true;
                        mContainer.addContents(queue);
                        mContainer.lastLoadedPage = mPage;
                        EventBus.getInst().sendViewMessage(1072, mPage, 0, mContainer);
                    } else {
                        // An empty page ends the load-all loop and marks that nothing more can be
                        // loaded.
                        mContainer.canLoadingElse = false;
                    }
                    if (mLoadAll) {
                        // After load-all stops on an empty page p, mPage is p+1, and the final
                        // 1072 message carries that value.
                        mPage++;
                    }
                } while (mLoadAll && mContainer.canLoadingElse);
            } else {
                mContainer.canLoadingElse = false;
            }

        } catch (Exception e) {
            // Rolls loadingPage back so that a later run for the same page passes the guard again.
            mContainer.loadingPage = mContainer.lastLoadedPage;
            EventBus.getInst().sendViewMessage(1092);
            L.e(e);
        } finally {
            // Runs after success, after failure and on the no-session path, so the container is
            // not left marked as loading.
            mContainer.isLoading = false;
            EventBus.getInst().sendViewMessage(1072, mPage, 0, mContainer);
            EventBus.getInst().sendViewMessage(1084);
        }
    }
}
