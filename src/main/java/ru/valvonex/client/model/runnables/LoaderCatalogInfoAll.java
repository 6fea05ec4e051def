/*
 * Fills a shared CatalogInfo with either one filtered catalog page or a single batch of main-page
 * recommendations. The synchronized block claims the page through isLoading and loadingPage, so
 * overlapping or stale runs return early. The finally block clears isLoading and posts message
 * 1089. For regular catalogs, paid types come from the catalog type or from the CatalogInfo's own
 * filter; the page is then fetched, given watch times and appended. Recommendations replace
 * contents and end paging.
 */
package ru.valvonex.client.model.runnables;

import java.util.Collections;

import ru.valvonex.client.model.MovieRecommendationHelper;
import ru.valvonex.db.PersistCache;
import ru.valvonex.framework.model.WatchHistoryUtils;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.Requester;
import ru.valvonex.models.content.BaseRecommendationInfo;
import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.models.content.CatalogInfo;
import ru.valvonex.models.content.CatalogType;
import ru.valvonex.models.content.ContentPaidType;
import ru.valvonex.models.content.PaidClass;
import ru.valvonex.tools.EventBus;
import ru.valvonex.utils.ArrayUtils;

public final class LoaderCatalogInfoAll implements Runnable {
    private final int mAppVersion;
    private final CatalogInfo mCatalogInfo;
    private final int mPage;

    public LoaderCatalogInfoAll(int appVersion, CatalogInfo catalogInfo, int page) {
        mAppVersion = appVersion;
        mCatalogInfo = catalogInfo;
        mPage = page;
    }

    @Override
    public final void run() {
        synchronized (mCatalogInfo) {
            if (mCatalogInfo.isLoading
                    || mCatalogInfo.lastLoadedPage >= mPage
                    || mCatalogInfo.loadingPage >= mPage) {
                return;
            }
            mCatalogInfo.isLoading = true;
            mCatalogInfo.loadingPage = mPage;
        }
        // Every regular-catalog branch assigns paidTypes before getCatalog reads it. The
        // recommendation path does not use it.
        final ContentPaidType[] paidTypes;
        try {
            if (!mCatalogInfo.isRecommendation) {
                // Page 3 with pageSize 24 gives from 72 and to 95, both inclusive.
                final int from = mPage * mCatalogInfo.pageSize;
                final int to = from + mCatalogInfo.pageSize - 1;
                // Blockbuster and subscription catalogs take the paid types of their own PaidClass
                // and ignore mCatalogInfo.paidTypes.
                final boolean isBlockbusterOrSubscription = mCatalogInfo.catalogType == CatalogType.BLOCKBUSTERS || mCatalogInfo.catalogType == CatalogType.SUBSCRIPTION;
                if (isBlockbusterOrSubscription) {
                    switch (mCatalogInfo.catalogType) {
                        case MAIN:
                            paidTypes = PaidClass.PAID.ContentPaidTypes;
                            break;
                        case BLOCKBUSTERS:
                            paidTypes = PaidClass.BLOCKBUSTERS.ContentPaidTypes;
                            break;
                        case SUBSCRIPTION:
                            paidTypes = PaidClass.SUBSCRIPTION.ContentPaidTypes;
                            break;
                        default:
                            paidTypes = PaidClass.ALL.ContentPaidTypes;
                            break;
                    }
                } else {
                    // Other catalogs use their own paid-type filter, or PaidClass.ALL when that
                    // filter is empty.
                    paidTypes = ArrayUtils.isEmpty(mCatalogInfo.paidTypes) ? PaidClass.ALL.ContentPaidTypes : mCatalogInfo.paidTypes;
                }
                final CardlistContent[] cardlistContents = Requester.getCatalog(mAppVersion, from, to, mCatalogInfo.sort,
                        mCatalogInfo.category, mCatalogInfo.genres, mCatalogInfo.startYear, mCatalogInfo.endYear,
                        mCatalogInfo.countryId, mCatalogInfo.allowDownload, mCatalogInfo.allowSubtitles, mCatalogInfo.localizationID, PersistCache.getInstance(), paidTypes);
                WatchHistoryUtils.addWatchTime(cardlistContents);
                if (cardlistContents != null && cardlistContents.length > 0) {
                    L.e("< + ", cardlistContents.length, " ", from, " ", to);
                    Collections.addAll(mCatalogInfo.contents, cardlistContents);
                    mCatalogInfo.lastLoadedPage = mPage;
                    mCatalogInfo.canLoadingElse = true;
                } else {
                    // On an empty page, loadingPage drops back to lastLoadedPage, so the guard
                    // would accept this page again. Clearing canLoadingElse marks the end of
                    // paging.
                    mCatalogInfo.loadingPage = mCatalogInfo.lastLoadedPage;
                    mCatalogInfo.canLoadingElse = false;
                }
            } else {
                // One request for 24 "MAIN_PAGE" recommendations supplies the whole list. That is
                // why contents is replaced rather than appended and no further pages are allowed.
                final BaseRecommendationInfo baseRecommendationInfo = MovieRecommendationHelper.Factory.create()
                        .getRecommendations(mAppVersion, "MAIN_PAGE", 0, false, 24);
                mCatalogInfo.contents = ArrayUtils.asModifiableList(baseRecommendationInfo.getContent());
                mCatalogInfo.canLoadingElse = false;
                mCatalogInfo.lastLoadedPage = mPage;
            }
        } catch (Exception exc) {
            // On failure, loadingPage returns to lastLoadedPage, which lets the failed page be
            // requested again. Message 1092 precedes the 1089 sent from finally.
            mCatalogInfo.loadingPage = mCatalogInfo.lastLoadedPage;
            EventBus.getInst().sendViewMessage(1092);
            L.ee(exc);
        } finally {
            mCatalogInfo.isLoading = false;
            EventBus.getInst().sendViewMessage(1089, mCatalogInfo);
        }
    }
}
