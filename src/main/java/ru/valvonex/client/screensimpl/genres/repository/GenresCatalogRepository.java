/*
 * Loads one page of catalog cards for the genres screen. It waits for version info, requests the
 * page from the catalog API with the page index, the fixed page size and the catalog info, and
 * emits the cards paired with the paging parameters that produced them. Dagger injects it and
 * keeps one instance per presenter scope.
 */
package ru.valvonex.client.screensimpl.genres.repository;

import androidx.core.util.Pair;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.client.screens.repository.Repository;
import ru.valvonex.mapi.Requester;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.models.content.CatalogInfo;
import ru.valvonex.tools.cache.ICacheManager;

/**
 * Репозиторий, представляющий доступ к каталогу с пейджингом.
 */
@BasePresenterScope
public class GenresCatalogRepository implements Repository<Pair<PagingParameters<CatalogInfo>, CardlistContent[]>, PagingParameters<CatalogInfo>> {

    private final VersionInfoProvider.Runner mVersionInfoProvider;
    private final ICacheManager mCache;

    @Inject
    public GenresCatalogRepository(VersionInfoProvider.Runner versionInfoProvider,
                                   ICacheManager cache) {
        mVersionInfoProvider = versionInfoProvider;
        mCache = cache;
    }

    /**
     * Запросить данные для экрана
     */
    @Override
    public Observable<RequestResult<Pair<PagingParameters<CatalogInfo>, CardlistContent[]>>> request(PagingParameters<CatalogInfo> pagingParameters) {
        // Each version-info emission starts a catalog request keyed by its first element. Results
        // whose notEmpty is false are filtered out, so an empty page emits nothing rather than an
        // empty array. Each kept result is paired with this same pagingParameters object, so the
        // caller knows which page and catalog the cards belong to and can build the next request
        // from it.
        return mVersionInfoProvider.fromVersion()
                .flatMap(versionInfo -> Requester.getCatalogRx(versionInfo.first, pagingParameters.page, PagingParameters.PAGE_SIZE, pagingParameters.info, mCache)
                        .compose(RxUtils.throwApiExceptionIfNoResult())
                        .filter(RequestResult::notEmpty)
                        .map(result -> Requester.getSameTypeRequestResult(result, new Pair<>(pagingParameters, result.get())))
                );
    }
}
