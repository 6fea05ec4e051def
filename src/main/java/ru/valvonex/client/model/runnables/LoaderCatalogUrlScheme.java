/*
 * Loads one page of catalog content into a shared CatalogInfo, using the filter fields stored on
 * that object, and appends the results to its contentInfos list. A synchronized check on the
 * CatalogInfo claims the page before the network call, so requests for an already loaded or
 * claimed page are dropped. The isLoading, loadingPage, lastLoadedPage and canLoadingElse fields
 * are the state shared with whoever schedules the next page.
 */
package ru.valvonex.client.model.runnables;

import com.zendevia.asyncmvp.core.Presenter;

import ru.valvonex.client.model.CatalogInfo;
import ru.valvonex.client.model.Requester;
import ru.valvonex.framework.model.value.ShortContentInfo;
import ru.valvonex.framework.utils.L;

public class LoaderCatalogUrlScheme implements Runnable{
    private final int mPage;
    private final CatalogInfo mCatalogInfo;

    public LoaderCatalogUrlScheme(final CatalogInfo catalogInfo, int page){
        mCatalogInfo = catalogInfo;
        this.mPage = page;
    }

    @Override
    public void run(){
        synchronized (mCatalogInfo){
            // With lastLoadedPage 2, a request for page 2 returns at once, while page 3 proceeds
            // if nothing else is loading.
            if (mCatalogInfo.isLoading || mCatalogInfo.lastLoadedPage >= mPage || mCatalogInfo.loadingPage >= mPage)
                return;
            mCatalogInfo.isLoading = true;
            mCatalogInfo.loadingPage = mPage;
            }
        try{
            // Converts the page index to an inclusive item range: page 2 with page size 20 asks
            // for items 40 to 59.
            final int start = mPage * mCatalogInfo.getPageSize();
            final int finish = start + mCatalogInfo.getPageSize() - 1;
            // контент
            final ShortContentInfo[] content = Requester.getCatalogFromUrlScheme(start, finish, mCatalogInfo.sort,
                    mCatalogInfo.category, mCatalogInfo.genre, mCatalogInfo.startYear, mCatalogInfo.endYear, mCatalogInfo.countryId,
                    mCatalogInfo.paidTypes, mCatalogInfo.age, mCatalogInfo.metaGenre, mCatalogInfo.gender, mCatalogInfo.hdAvailable);
            // объединяем контент
            if (content != null && content.length > 0){
                L.e("< + ", content.length, " ", start, " ", finish);
                // A non-empty page allows further loading. A null or empty result sets
                // canLoadingElse false and leaves lastLoadedPage unchanged.
                mCatalogInfo.canLoadingElse = true;
                for (ShortContentInfo item : content)
                    mCatalogInfo.contentInfos.add(item);
                mCatalogInfo.lastLoadedPage = mPage;
            }
            else
                mCatalogInfo.canLoadingElse = false;
        }
        catch (Exception e){
            // Rolling loadingPage back lets the same page pass the guard again after a failure.
            mCatalogInfo.loadingPage = mPage - 1;
            Presenter.getInst().sendViewMessage(1092);
            L.ee(e);
        }
        finally{
            // Cleared in finally, so the guard does not block later pages after either success or
            // failure.
            mCatalogInfo.isLoading = false;
        }
    }
}
