/*
 * Loads one page of watch history into a shared PagerContainer. Without a user session it reads
 * the locally stored history from Database in one step and marks the container as having nothing
 * more to load. With a session it requests the page from the server, writes each item to the local
 * store through WatchHistoryRepository, and then appends the items. The same synchronized guard as
 * the queue loader keeps loads from overlapping, and the finally block clears isLoading and sends
 * 1056.
 */
package ru.valvonex.modelrepository;

import android.text.TextUtils;

import ru.valvonex.auth.UserControllerImpl;
import ru.valvonex.db.Database;
import ru.valvonex.db.PersistCache;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.Requester;
import ru.valvonex.models.IviWatchHistory;
import ru.valvonex.models.PagerContainer;
import ru.valvonex.models.content.UserlistContent;
import ru.valvonex.models.content.WatchHistoryContent;
import ru.valvonex.tools.EventBus;
import ru.valvonex.utils.ArrayUtils;

public final class LoaderWatchHistoryMain implements Runnable {
    private final int mAppVersion;
    private final PagerContainer mContainer;
    private final int mPage;

    public LoaderWatchHistoryMain(int appVersion, PagerContainer container, int page) {
        mAppVersion = appVersion;
        mContainer = container;
        mPage = page;
    }

    @Override
    public void run() {
        synchronized (mContainer) {
            if (mContainer.isLoading) return;
            // A page at or below the last loaded page or the page currently loading returns here
            // without any message.
            if (mContainer.lastLoadedPage >= mPage || mContainer.loadingPage >= mPage) return;
            mContainer.isLoading = true;
            mContainer.loadingPage = mPage;
        }

        try {
            if (TextUtils.isEmpty(UserControllerImpl.getInstance().getCurrentUserSession())) {
                final Database database = Database.getInstance();
                final long start = System.currentTimeMillis();
                // The local path ignores mPage and does not update lastLoadedPage.
                final UserlistContent[] loadArray = database.doReadOperations(new Database.LocalHistoryWatchTimeAndDateLoader(database));
                final long end = System.currentTimeMillis();
                L.ee("getLocalHistoryTime:" + (end - start));
                // A null result from the read is replaced by an empty array before it is added.
                mContainer.addContents(loadArray == null ? new UserlistContent[]{} : loadArray);
                mContainer.canLoadingElse = false;
                return;
            }
            // Page 2 with a page size of 20 covers items 40 to 59 inclusive.
            final int from = mPage * PagerContainer.getPageSize();
            final int to = from + PagerContainer.getPageSize() - 1;
            final WatchHistoryContent[] loadArray = Requester.getWatchHistory(mAppVersion, from, to, PersistCache.getInstance());
            if (loadArray != null) {
                final WatchHistoryRepository repository = new WatchHistoryRepository(Database.getInstance());
                if (!ArrayUtils.isEmpty(loadArray)) {
                    for (WatchHistoryContent i : loadArray) {
                        // Each server item is saved locally before the page is added to the
                        // container.
                        repository.updateWatchHistoryForContent(i, new IviWatchHistory(i));
                    }
                }
                if (!ArrayUtils.isEmpty(loadArray)) {
                    mContainer.canLoadingElse = true;
                    mContainer.lastLoadedPage = mPage;
                    mContainer.addContents(loadArray);
                } else {
                    mContainer.canLoadingElse = false;
                }
            } else {
                EventBus.getInst().sendViewMessage(1092);
            }
        } catch (Exception e) {
            // An exception marks the container as having nothing more to load.
            mContainer.canLoadingElse = false;
            EventBus.getInst().sendViewMessage(1092);
            L.e(e);
        } finally {
            mContainer.isLoading = false;
            EventBus.getInst().sendViewMessage(1056, mPage, 0, mContainer);
        }
    }
}
