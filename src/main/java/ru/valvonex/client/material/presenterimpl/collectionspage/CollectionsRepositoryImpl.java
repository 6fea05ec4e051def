/*
 * Fetches one collection with its content for the collections page: getByOne unpacks a
 * RequestCollectionByOneData into the arguments of a single Requester call, passes the shared
 * PersistCache instance along, and returns that call's Observable unchanged.
 */
package ru.valvonex.client.material.presenterimpl.collectionspage;

import io.reactivex.Observable;

import ru.valvonex.client.utils.Constants;
import ru.valvonex.db.PersistCache;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.mapi.Requester;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.models.content.ContentPaidType;

public final class CollectionsRepositoryImpl implements CollectionsRepository {
    public CollectionsRepositoryImpl() {
    }

    @Override
    public final Observable<RequestResult<CollectionInfo>> getByOne(final RequestCollectionByOneData requestCollectionByOneData) {
        // The index picks one group of paid types from Constants.COLLECTIONS_PAID_TYPES; a
        // negative or too-large index gives null instead of throwing
        // ArrayIndexOutOfBoundsException, e.g. index 5 with a 3-element table passes null.
        final ContentPaidType[] contentPaidTypes = requestCollectionByOneData.mPaidTypesIndex >= 0 && requestCollectionByOneData.mPaidTypesIndex < Constants.COLLECTIONS_PAID_TYPES.length
                ? Constants.COLLECTIONS_PAID_TYPES[requestCollectionByOneData.mPaidTypesIndex]
                : null;

        return Requester.getCollectionsWithContentByOneRx$475075a7(
                requestCollectionByOneData.mAppVersion,
                requestCollectionByOneData.mScenario,
                requestCollectionByOneData.mCollectionSortType,
                requestCollectionByOneData.mCategory,
                requestCollectionByOneData.mGenres,
                contentPaidTypes,
                PersistCache.getInstance(),
                requestCollectionByOneData.mCatalogSort,
                requestCollectionByOneData.mPageSize,
                requestCollectionByOneData.mContentId,
                requestCollectionByOneData.mCompilationId,
                requestCollectionByOneData.mPurchasable);
    }
}
