/*
 * Turns a filter into a stream of dynamic filter data. Each version value from the version
 * provider triggers a request for that filter, and only successful results are passed on,
 * unwrapped to their payload.
 */
package ru.valvonex.client.screensimpl.filter.interactor;

import android.support.annotation.NonNull;

import io.reactivex.rxjava3.core.Observable;

import ru.valvonex.mapi.Requester;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.mapi.result.SuccessResult;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.content.Filter;
import ru.valvonex.models.filter.DynamicFilter;
import ru.valvonex.tools.cache.ICacheManager;

public final class FiltersDynamicInteractor {

    @NonNull private final VersionInfoProvider.Runner mVersionProvider;
    @NonNull private final ICacheManager mCache;

    public FiltersDynamicInteractor(@NonNull final ICacheManager cache,
                                    @NonNull final VersionInfoProvider.Runner versionProvider) {
        mCache = cache;
        mVersionProvider = versionProvider;
    }

    /**
     * Uses the first element of each emitted version pair as the version. A result that reaches
     * the filter step but is not a SuccessResult is dropped without an error, so that version
     * produces no emission.
     */
    public Observable<DynamicFilter> doBusinessLogic(final Filter filter) {
        return mVersionProvider.fromVersion()
                .flatMap(pair -> {
                    return Requester.getDynamicFilters(pair.first, filter, mCache);
                })
                .compose(RxUtils.throwApiExceptionIfNoResult())
                .filter(res -> res instanceof SuccessResult)
                .map(RequestResult::get);
    }

}
