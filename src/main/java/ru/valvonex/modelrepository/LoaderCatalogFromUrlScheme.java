/*
 * Loads one page of catalog cards for a CatalogInfo filled from URL-scheme filters, adds them to
 * the catalog's contents and notifies the view. The CatalogInfo is both the lock and the shared
 * state: isLoading, loadingPage and lastLoadedPage are checked and set together, so a page that is
 * already loaded or in flight is not requested again. Each run that gets past the guard ends by
 * clearing isLoading and posting view message 1089 with the catalog, and a failure also posts
 * 1092.
 */
package ru.valvonex.modelrepository;

import java.util.Collections;

import ru.valvonex.db.PersistCache;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.Requester;
import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.models.content.CatalogInfo;
import ru.valvonex.modelutils.WatchHistoryUtils;
import ru.valvonex.tools.EventBus;
import ru.valvonex.utils.ArrayUtils;

public final class LoaderCatalogFromUrlScheme implements Runnable {
    private final int mAppVersion;
    private final CatalogInfo mCatalogInfo;
    private final int mPage;

    public LoaderCatalogFromUrlScheme(int appVersion, CatalogInfo catalogInfo, int page) {
        mAppVersion = appVersion;
        mCatalogInfo = catalogInfo;
        mPage = page;
    }

    @Override
    public void run() {
    	synchronized (mCatalogInfo) {
		    // Returns without a message if another load is running or if this page or a later one
		    // was already loaded or started, e.g. lastLoadedPage 2 with mPage 2.
		    if (mCatalogInfo.isLoading || mCatalogInfo.lastLoadedPage >= mPage || mCatalogInfo.loadingPage >= mPage) {
		    	return;
		    }
		    mCatalogInfo.isLoading = true;
		    mCatalogInfo.loadingPage = mPage;
		}
        try {
    	    // The range is inclusive and zero-based: pageSize 20 and page 3 give start 60 and end
    	    // 79.
    	    final int start = mPage * mCatalogInfo.pageSize;
    	    final int end = mCatalogInfo.pageSize + start - 1;
    		final CardlistContent[] cardlists = Requester.getCatalogFromUrlScheme(mAppVersion, start, end,
                mCatalogInfo.sort,
                mCatalogInfo.category,
                mCatalogInfo.genres,
                mCatalogInfo.startYear,
                mCatalogInfo.endYear,
                mCatalogInfo.countryId,
				mCatalogInfo.paidTypes,
				mCatalogInfo.age,
				mCatalogInfo.metaGenre,
				mCatalogInfo.gender,
				mCatalogInfo.hdAvailable,
                PersistCache.getInstance());
    	
    		// A null or empty result marks the end of the catalog, and loadingPage stays at mPage,
    		// so the guard rejects a repeat request for this page.
    		if (!ArrayUtils.isEmpty(cardlists)) {
                WatchHistoryUtils.addWatchTime(cardlists);
    			L.e("< + ", cardlists.length, " ",  start, " ", end);
    			mCatalogInfo.canLoadingElse = true;
    			mCatalogInfo.lastLoadedPage = mPage;
    			Collections.addAll(mCatalogInfo.contents, cardlists);
    		} else {
    			mCatalogInfo.canLoadingElse = false;
    		}
        } catch (Exception e) {
            synchronized (mCatalogInfo) {
                // Rolls back only when no later run has claimed another page, e.g. a failed page 4
                // sets loadingPage to 3 so that page 4 can pass the guard again.
                if (mCatalogInfo.loadingPage == mPage) {
                    mCatalogInfo.loadingPage = mPage - 1;
                }
            }
            EventBus.getInst().sendViewMessage(1092);
            L.ee(e);
        } finally {
            // Runs on success, empty result and failure alike; this write happens outside the
            // synchronized block.
            mCatalogInfo.isLoading = false;
            EventBus.getInst().sendViewMessage(1089, mCatalogInfo);
        }
    }
}
