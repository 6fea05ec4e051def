/*
 * Loads one page into a shared CatalogInfo. A regular catalog gets a filtered page from
 * Requester.getCatalog, added to its contents. A recommendation catalog gets one fixed batch from
 * MovieRecommendationHelper that replaces contents. The catalog object is the lock for the guard
 * on isLoading, loadingPage and lastLoadedPage, so duplicate or stale page requests return at
 * once. Each run past the guard ends by clearing isLoading and posting view message 1089 with the
 * catalog. An exception also posts 1092 and resets loadingPage to lastLoadedPage, so the page can
 * be requested again.
 */
package ru.valvonex.modelrepository;

import java.util.Collections;

import ru.valvonex.db.PersistCache;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.Requester;
import ru.valvonex.models.content.BaseRecommendationInfo;
import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.models.content.CatalogInfo;
import ru.valvonex.models.content.CatalogType;
import ru.valvonex.models.content.ContentPaidType;
import ru.valvonex.models.content.PaidClass;
import ru.valvonex.modelutils.WatchHistoryUtils;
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
    public void run() {
        synchronized (mCatalogInfo) {
            // Skips when a load is running or when this page or a later one was already loaded or
            // started; no message is posted in that case.
            if (mCatalogInfo.isLoading || mCatalogInfo.lastLoadedPage >= mPage || mCatalogInfo.loadingPage >= mPage) {
                return;
            }
            mCatalogInfo.isLoading = true;
            mCatalogInfo.loadingPage = mPage;
        }
        try {
            if (!mCatalogInfo.isRecommendation) {
                // Inclusive zero-based range: pageSize 24 and page 2 give start 48 and end 71.
                final int start = mPage * mCatalogInfo.pageSize;
                final int end = mCatalogInfo.pageSize + start - 1;
                final ContentPaidType[] paidTypes;
                final CatalogType catalogType = mCatalogInfo.catalogType;
                // BLOCKBUSTERS and SUBSCRIPTION catalogs always use their fixed paid-type set.
                // Other types use the catalog's own paid types, or PaidClass.ALL when those are
                // null or empty.
                final boolean useCatalogPaidTypes = catalogType == CatalogType.BLOCKBUSTERS || catalogType == CatalogType.SUBSCRIPTION;
                if (useCatalogPaidTypes) {
                    paidTypes = getPaidTypesByCatalogType(mCatalogInfo.catalogType);
                } else {
                    paidTypes = ArrayUtils.isEmpty(mCatalogInfo.paidTypes) ? PaidClass.ALL.ContentPaidTypes : mCatalogInfo.paidTypes;
                }
                final CardlistContent[] cardlists = Requester.getCatalog(mAppVersion, start, end,
                        mCatalogInfo.sort,
                        mCatalogInfo.category,
                        mCatalogInfo.genres,
                        mCatalogInfo.startYear,
                        mCatalogInfo.endYear,
                        mCatalogInfo.countryId,
                        mCatalogInfo.allowDownload,
                        mCatalogInfo.allowSubtitles,
                        mCatalogInfo.localizationID,
                        PersistCache.getInstance(), paidTypes);
                WatchHistoryUtils.addWatchTime(cardlists);

                if (cardlists != null && cardlists.length > 0) {
                    L.e("< + ", cardlists.length, " ", start, " ", end);
                    Collections.addAll(mCatalogInfo.contents, cardlists);
                    mCatalogInfo.lastLoadedPage = mPage;
                    mCatalogInfo.canLoadingElse = true;
                } else {
                    // An empty page rolls loadingPage back, e.g. lastLoadedPage 2 with empty page
                    // 3 leaves loadingPage 2. canLoadingElse false tells the view there are no
                    // more pages.
                    mCatalogInfo.loadingPage = mCatalogInfo.lastLoadedPage;
                    mCatalogInfo.canLoadingElse = false;
                }
            } else {
                // Fetches one batch with fixed arguments and replaces contents. Recording mPage
                // makes the guard reject repeats of this page.
                final BaseRecommendationInfo data = MovieRecommendationHelper.Factory.create().getRecommendations(mAppVersion, "MAIN_PAGE", 0, false, 24);
                mCatalogInfo.contents = ArrayUtils.asModifiableList(data.getContent());
                mCatalogInfo.canLoadingElse = false;
                mCatalogInfo.lastLoadedPage = mPage;
            }
        } catch (Exception e) {
            // Lets a failed page pass the guard again on a later request.
            mCatalogInfo.loadingPage = mCatalogInfo.lastLoadedPage;
            EventBus.getInst().sendViewMessage(1092);
            L.ee(e);
        } finally {
            mCatalogInfo.isLoading = false;
            EventBus.getInst().sendViewMessage(1089, mCatalogInfo);
        }
    }

    /**
     * Maps a catalog type to its paid-type set. run calls this only for BLOCKBUSTERS and
     * SUBSCRIPTION, and any type without a case gets PaidClass.ALL.
     */
    private ContentPaidType[] getPaidTypesByCatalogType(CatalogType catalogType) {
        switch(catalogType) {
            case BLOCKBUSTERS:
                return PaidClass.BLOCKBUSTERS.ContentPaidTypes;
            case SUBSCRIPTION:
                return PaidClass.SUBSCRIPTION.ContentPaidTypes;
            case MAIN:
                return PaidClass.PAID.ContentPaidTypes;
            default:
                return PaidClass.ALL.ContentPaidTypes;
        }
    }
}
