/*
 * Turns a filter into a content count by first getting a version pair, then requesting the count
 * with the pair's first element, the filter and the cache. The request result passes through an
 * API-exception check, is narrowed to successes and is then unwrapped.
 */
package ru.valvonex.client.screensimpl.filter.interactor;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.client.appcore.interactor.Interactor;
import ru.valvonex.mapi.Requester;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.mapi.result.SuccessResult;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.content.Filter;
import ru.valvonex.models.filter.ContentCount;
import ru.valvonex.tools.cache.ICacheManager;

public class ContentCountInteractor implements Interactor<ContentCount, Filter> {
    private final ICacheManager mCache;
    private final VersionInfoProvider.Runner mVersionProvider;

    @Inject
    public ContentCountInteractor(ICacheManager cache, VersionInfoProvider.Runner versionProvider) {
        mCache = cache;
        mVersionProvider = versionProvider;
    }

    @Override
    public Observable<ContentCount> doBusinessLogic(Filter currentFilter) {
        // flatMap starts one request for each version emission. Only SuccessResult values reach
        // map, so any other result kind that gets past throwApiExceptionIfNoResult is dropped and
        // the stream can complete without emitting a count.
        return mVersionProvider.fromVersion().flatMap(fromVersion -> Requester.getContentCount(fromVersion.first, currentFilter, mCache))
                .compose(RxUtils.throwApiExceptionIfNoResult())
                .filter(result -> result instanceof SuccessResult)
                .map(RequestResult::get);
    }
}
