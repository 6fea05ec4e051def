/*
 * Declares the one way to fetch bundles: a request descriptor goes in, and a stream of request
 * results carrying collection info comes out.
 */
package ru.valvonex.client.material.presenterimpl.bundlespage;

import io.reactivex.Observable;

import ru.valvonex.client.material.presenterimpl.collectionspage.RequestCollectionByOneData;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.models.content.CollectionInfo;

public interface BundlesRepository {

    Observable<RequestResult<CollectionInfo>> getBundlesByOne(RequestCollectionByOneData requestData);
}
