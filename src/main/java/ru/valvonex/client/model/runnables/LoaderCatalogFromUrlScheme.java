/*
 * Loads one page of catalog cards for the filters held in a CatalogInfo and appends them to its
 * contents list. The synchronized block claims the page by setting isLoading and loadingPage, so a
 * run for the same or an earlier page returns without a request. The page number becomes an
 * inclusive item range, and returned cards get watch times added before they are appended. Once
 * the page is claimed, the finally block clears isLoading and posts message 1089 with the
 * CatalogInfo on every path.
 */
package ru.valvonex.client.model.runnables;

import java.util.Collections;

import ru.valvonex.db.PersistCache;
import ru.valvonex.framework.model.WatchHistoryUtils;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.Requester;
import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.models.content.CatalogInfo;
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
    public final void run() {
        synchronized (mCatalogInfo) {
            // The run is skipped while another load is running, when the page is already loaded,
            // or when this page or a later one is already being loaded.
            if (mCatalogInfo.isLoading
                    || mCatalogInfo.lastLoadedPage >= mPage
                    || mCatalogInfo.loadingPage >= mPage) {
                return;
            }
            mCatalogInfo.isLoading = true;
            mCatalogInfo.loadingPage = mPage;
        }
        try {
            // The item range is inclusive: page 2 with pageSize 20 gives from 40 and to 59.
            final int from = mPage * mCatalogInfo.pageSize;
            final int to = from + mCatalogInfo.pageSize - 1;
            final CardlistContent[] cardlistContents = Requester.getCatalogFromUrlScheme(mAppVersion, from, to, mCatalogInfo.sort, mCatalogInfo.category,
                    mCatalogInfo.genres, mCatalogInfo.startYear, mCatalogInfo.endYear,
                    mCatalogInfo.countryId, mCatalogInfo.paidTypes, mCatalogInfo.age, mCatalogInfo.metaGenre,
                    mCatalogInfo.gender, mCatalogInfo.hdAvailable, PersistCache.getInstance());
            if (!ArrayUtils.isEmpty(cardlistContents)) {
                WatchHistoryUtils.addWatchTime(cardlistContents);
                L.e("< + ", cardlistContents.length, " ", from, " ", to);
                mCatalogInfo.canLoadingElse = true;
                mCatalogInfo.lastLoadedPage = mPage;
                Collections.addAll(mCatalogInfo.contents, cardlistContents);
            } else {
                // An empty result ends paging, and lastLoadedPage stays where it was.
                mCatalogInfo.canLoadingElse = false;
            }
        } catch (Exception exc) {
            // Setting loadingPage back one page lets a later run try this page again, because the
            // guard rejects only pages at or below loadingPage. Message 1092 goes out before the
            // 1089 sent in finally.
            mCatalogInfo.loadingPage = mPage - 1;
            EventBus.getInst().sendViewMessage(1092);
            L.ee(exc);
        } finally {
            mCatalogInfo.isLoading = false;
            EventBus.getInst().sendViewMessage(1089, mCatalogInfo);
        }
    }
}
