/*
 * Loads one page of a collection catalog. The caller supplies paging parameters; the repository
 * waits for the version info stream, then requests the catalog slice for that page with the
 * collection's filters, sort settings and the shared cache. Only successful results go on. The
 * catalog is returned paired with the parameters that produced it, so the caller can build the
 * next page's parameters from the first element.
 */
package ru.valvonex.client.screensimpl.collection.repository;

import androidx.core.util.Pair;

import io.reactivex.rxjava3.core.Observable;

import java.util.HashMap;

import javax.inject.Inject;

import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.client.screens.repository.Repository;
import ru.valvonex.mapi.Requester;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.mapi.result.SuccessResult;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.CollectionCatalog;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.tools.cache.ICacheManager;

@BasePresenterScope
public class CollectionRepository implements Repository<Pair<PagingParameters<CollectionInfo>, CollectionCatalog>, PagingParameters<CollectionInfo>> {

    private final VersionInfoProvider.Runner mVersionInfoProvider;
    private final ICacheManager mCache;

    @Inject
    public CollectionRepository(VersionInfoProvider.Runner versionInfoProvider, ICacheManager cache) {
        mVersionInfoProvider = versionInfoProvider;
        mCache = cache;
    }

    @Override
    public Observable<RequestResult<Pair<PagingParameters<CollectionInfo>, CollectionCatalog>>> request(PagingParameters<CollectionInfo> params) {
        // The item range comes from the page index: with PAGE_SIZE 20, page 2 gives from 40 and to
        // 60.
        final int from = params.page * PagingParameters.PAGE_SIZE;
        final int to = (params.page + 1) * PagingParameters.PAGE_SIZE;

        // Each emission of fromVersion starts one catalog request and passes the pair's first
        // element as the version argument. A null extendParams is replaced by an empty map.
        // Results that are not SuccessResult are dropped before throwApiExceptionIfNoResult.
        // getSameTypeRequestResult then rewraps the result so its payload is the pair of params
        // and catalog.
        return mVersionInfoProvider.fromVersion().flatMap(integerStringStringPair ->
                Requester.getCollectionCatalog(params.info.extendParams != null ? params.info.extendParams : new HashMap<>(),
                        params.info.id,
                        from,
                        to,
                        params.info.property_filters,
                        integerStringStringPair.first,
                        params.info.sort,
                        params.info.sortIviRatingModel,
                        params.info.sortIviRatingPart,
                        mCache)
                        .filter(result -> result instanceof SuccessResult)
                        .compose(RxUtils.throwApiExceptionIfNoResult())
                        .map(result -> Requester.getSameTypeRequestResult(result, new Pair<>(params, result.get()))));
    }
}
