/*
 * Runs a person search as an RxJava stream. Each version-provider emission starts a search request
 * using its first element, the query range, an empty int array and the cache. The merged results
 * are logged and pass the API-exception check. Only SuccessResult items are kept. Any result whose
 * person-id hash sum was already seen is dropped.
 */
package ru.valvonex.client.screensimpl.search.repository;

import io.reactivex.rxjava3.core.Observable;

import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.mapi.Requester;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.mapi.result.SuccessResult;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.content.SearchResultPersonItem;
import ru.valvonex.tools.cache.ICacheManager;
import ru.valvonex.utils.ArrayUtils;

public final class PersonsSearchRepository {

    private final ICacheManager mCache;
    private final VersionInfoProvider.Runner mVersionProvider;
    private final AppBuildConfiguration mAppBuildConfiguration;

    /**
     * Immutable query and from/to range for one person search.
     */
    public static final class Parameters {

        public final String query;
        public final int from;
        public final int to;

        public Parameters(String query, int from, int to) {
            this.query = query;
            this.from = from;
            this.to = to;
        }
    }

    PersonsSearchRepository(VersionInfoProvider.Runner versionProvider,
                            ICacheManager cache,
                            AppBuildConfiguration appBuildConfiguration) {
        mVersionProvider = versionProvider;
        mCache = cache;
        mAppBuildConfiguration = appBuildConfiguration;
    }

    public Observable<RequestResult<SearchResultPersonItem[]>> request(Parameters parameters) {
        // Unlike the content search, the logging, check, filter and distinct steps run after
        // flatMap on the merged stream. A person list with an id hash sum already seen under any
        // version emission is dropped, and distinct keeps every key seen for the life of the
        // subscription.
        return mVersionProvider.fromVersion()
                .flatMap(p -> Requester.searchPersonsRx(p.first, parameters.query, parameters.from, parameters.to, new int[0], mCache)
                , Integer.MAX_VALUE)
                .doOnNext(r -> RxUtils.log())
                .compose(RxUtils.throwApiExceptionIfNoResult())
                .filter(r -> r instanceof SuccessResult)
                .distinct(r -> ArrayUtils.hashSum(r.get(), item -> item.id));
    }
}
