/*
 * Loads one page of collections into a shared PagerContainerCollection and tells the view the
 * container changed. A synchronized check on the container drops the request if a load is running
 * or the page is already loaded or loading, and otherwise marks the page as loading. A non-empty
 * result is appended to the container's list, and canLoadingElse records whether this page
 * returned anything.
 */
package ru.valvonex.client.model.runnables;

import java.util.Collections;

import ru.valvonex.client.model.Database;
import ru.valvonex.client.model.PagerContainerCollection;
import ru.valvonex.framework.model.Presenter;
import ru.valvonex.framework.model.api.BaseRequester;
import ru.valvonex.framework.model.value.CollectionInfo;
import ru.valvonex.framework.utils.ArrayUtils;
import ru.valvonex.framework.utils.L;

public class LoaderCollections implements Runnable {
    private final int mAppVersion;
    private final PagerContainerCollection mContainer;
    private final int mPage;

    public LoaderCollections(final int appVersion, final PagerContainerCollection container, final int page) {
        this.mAppVersion = appVersion;
        this.mContainer = container;
        this.mPage = page;
    }

    @Override
    public void run() {
        synchronized (mContainer) {
            // Example: once lastLoadedPage is 2, requests for page 2 or lower return at once and
            // only page 3 or above proceeds.
            if (mContainer.isLoading || (mContainer.lastLoadedPage >= mPage) || (mContainer.loadingPage >= mPage)) {
                return;
            }
            mContainer.isLoading = true;
            mContainer.loadingPage = mPage;
        }
        CollectionInfo[] collections;
        try {
            // Bounds are inclusive. If getPageSize returns 15, page 2 asks for items 30 to 44.
            final int startPage = mPage * PagerContainerCollection.getPageSize();
            final int endPage = startPage + PagerContainerCollection.getPageSize() - 1;
            collections = BaseRequester.getCollections(mAppVersion, startPage, endPage, Database.getInstance());
            if (!ArrayUtils.isEmpty(collections)) {
                mContainer.canLoadingElse = true;
                mContainer.lastLoadedPage = mPage;

                Collections.addAll(mContainer.collections, collections);
            } else {
                mContainer.canLoadingElse = false;
            }
        } catch (Exception e) {
            Presenter.getInst().sendViewMessage(1092);
            L.e(e);
            return;
        } finally {
            // finally runs even after the catch returns, so isLoading is cleared and the update
            // message is sent on success, on an empty result and on failure alike.
            mContainer.isLoading = false;
            Presenter.getInst().sendViewMessage(1066, mPage, 0, mContainer);
        }
    }
}
