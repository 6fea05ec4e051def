/*
 * Fetches bundles by turning a request descriptor into one collections request. It resolves the
 * paid-type filter from a fixed table and delivers the results on the Android main thread.
 */
package ru.valvonex.client.material.presenterimpl.bundlespage;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import ru.valvonex.client.material.presenterimpl.collectionspage.RequestCollectionByOneData;
import ru.valvonex.client.utils.Constants;
import ru.valvonex.db.PersistCache;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.mapi.Requester;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.models.content.ContentPaidType;

public final class BundlesRepositoryImpl implements BundlesRepository {

    @Override
    public Observable<RequestResult<CollectionInfo>> getBundlesByOne(RequestCollectionByOneData requestData) {
        final ContentPaidType[] cPaidTypes;
        // An index outside the table, such as -1 or one equal to its length, selects no paid-type
        // filter instead of throwing.
        if (requestData.mPaidTypesIndex >= 0 && requestData.mPaidTypesIndex < Constants.COLLECTIONS_PAID_TYPES.length) {
            cPaidTypes = Constants.COLLECTIONS_PAID_TYPES[requestData.mPaidTypesIndex];
        } else {
            cPaidTypes = null;
        }
        // Passes the shared persistent cache along with the descriptor's fields, and observeOn
        // moves emissions to the main thread so subscribers may touch views.
        return Requester.getCollectionsByOneRx(requestData.mAppVersion, requestData.mFrom, requestData.mTo, requestData.mScenario, requestData.mCollectionSortType, requestData.mCategory, requestData.mGenres, cPaidTypes,
                PersistCache.getInstance(), requestData.mCatalogSort, requestData.mPageSize, requestData.mContentId, requestData.mCompilationId, requestData.mPurchasable)
                .observeOn(AndroidSchedulers.mainThread());
    }
}
