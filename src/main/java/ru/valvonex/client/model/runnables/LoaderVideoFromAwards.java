/*
 * Loads one page of videos for the award whose id the PagerContainer holds and posts view message
 * 1060 with the page number and the container. The container's isLoading, lastLoadedPage and
 * loadingPage decide whether a request is made, and they are checked and set together under the
 * container's lock. A page with items is appended and advances lastLoadedPage; an empty page sets
 * canLoadingElse to false.
 */
package ru.valvonex.client.model.runnables;

import ru.valvonex.client.model.PagerContainer;
import ru.valvonex.client.model.Requester;
import ru.valvonex.framework.model.Presenter;
import ru.valvonex.framework.model.value.ShortContentInfo;
import ru.valvonex.framework.utils.ArrayUtils;
import ru.valvonex.framework.utils.L;

public class LoaderVideoFromAwards implements Runnable {
    private final int mAppVersion;
    private final PagerContainer mContainer;
    private final int mPage;

    public LoaderVideoFromAwards(int appVersion, PagerContainer container, int page) {
        mAppVersion = appVersion;
        mContainer = container;
        mPage = page;
    }

    @Override
    public void run() {
        synchronized (mContainer) {
            // Example: with lastLoadedPage 2 and loadingPage 2, a call for page 3 proceeds and a
            // call for page 2 returns. An id of 0 always returns.
            if (mContainer.isLoading || mContainer.lastLoadedPage >= mPage || mContainer.loadingPage >= mPage || mContainer.id == 0) {
                return;
            }
            mContainer.isLoading = true;
            // loadingPage stays at mPage unless the request fails, so a later call for this page or an
            // earlier one returns here.
            mContainer.loadingPage = mPage;
        }
        try {
            final int pageSize = PagerContainer.getPageSize();
            // Example: with a page size of 20, page 3 requests indices 60 to 79.
            final int from = mPage * pageSize;
            final int to = from + pageSize - 1;
            final ShortContentInfo[] videos = Requester.getVideoFromAward(mAppVersion, mContainer.id, from, to,
                    0, 0);
            if (!ArrayUtils.isEmpty(videos)) {
                mContainer.canLoadingElse = true;
                mContainer.addContentInfos(videos);
                mContainer.lastLoadedPage = mPage;
            } else {
                // An empty reply leaves lastLoadedPage unchanged but keeps loadingPage at mPage.
                mContainer.canLoadingElse = false;
            }
        } catch (Exception e) {
            L.e(e);
            // Rolling loadingPage back lets the same page pass the guard on a later call.
            mContainer.loadingPage = mContainer.lastLoadedPage;
            Presenter.getInst().sendViewMessage(1092);
        } finally {
            // Cleared outside the lock. Every run that passes the guard ends here, so 1060 is
            // posted even after a failure.
            mContainer.isLoading = false;
            Presenter.getInst().sendViewMessage(1060, mPage, 0, mContainer);
        }
    }
}
