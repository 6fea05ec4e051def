/*
 * Data source contract: getByOne returns an Observable of RequestResult values, each wrapping a
 * CollectionInfo, for the given request data.
 */
package ru.valvonex.client.material.presenterimpl.collectionspage;

import io.reactivex.Observable;

import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.models.content.CollectionInfo;

public interface CollectionsRepository {
    Observable<RequestResult<CollectionInfo>> getByOne(RequestCollectionByOneData dataModel);
}
