/*
 * Fetches popular Filter items for a presenter-scoped screen. request waits for version info, then
 * calls RequesterWithExtendParams with the version's first value, the caller's extendParams and
 * the cache, always with FROM_CACHE_AND_SERVER. The stream goes through
 * RxUtils.throwApiExceptionIfNoResult and keeps only SuccessResult instances.
 */
package ru.valvonex.pages.repository.old;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import javax.inject.Inject;

import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.client.screens.repository.Repository;
import ru.valvonex.mapi.LoadType;
import ru.valvonex.mapi.RequesterWithExtendParams;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.mapi.result.SuccessResult;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.content.Filter;
import ru.valvonex.tools.cache.ICacheManager;

@BasePresenterScope
public final class PopularFilterRepository implements Repository<Filter[], PopularFilterRepository.Parameters> {
    private final VersionInfoProvider.Runner mVersionProvider;
    private final ICacheManager mCache;

    @Inject
    public PopularFilterRepository(VersionInfoProvider.Runner mVersionProvider, ICacheManager mCache) {
        this.mVersionProvider = mVersionProvider;
        this.mCache = mCache;
    }

    @Override
    public final Observable<RequestResult<Filter[]>> request(Parameters parameters) {
        // No position range is sent. Each version emission triggers one full request, and flatMap
        // merges the results if requests overlap.
        return mVersionProvider.fromVersion().flatMap(versionInfoResult ->
                        RequesterWithExtendParams.getPopularFilterItems(versionInfoResult.first, parameters.extendParams,
                                mCache, LoadType.FROM_CACHE_AND_SERVER))
                .compose(RxUtils.throwApiExceptionIfNoResult())
                .filter(result -> result instanceof SuccessResult);
    }

    /**
     * Holds only the extra query map, which goes to the requester unchanged.
     */
    public static class Parameters {
        public final Map<String, String> extendParams;

        public Parameters(Map<String, String> extendParams) {
            this.extendParams = extendParams;
        }
    }
}
