/*
 * Requests the user's rating for one piece of content. It sends the first element of the version
 * pair and the cached data source to Requester.getRating, and passes the results through
 * RxUtils.throwApiExceptionIfNoResult. MyRateRequestInteractor does the success filtering and
 * unwrapping.
 */
package ru.valvonex.client.screensimpl.content.repository;

import android.support.v4.util.Pair;

import io.reactivex.rxjava3.core.Observable;

import ru.valvonex.mapi.Requester;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.ContentRatingData;
import ru.valvonex.tools.cache.ICacheManager;

public final class MyRateRepository {
    private final VersionInfoProvider.Runner mVersionProvider;
    private final ICacheManager mCacheManager;

    public MyRateRepository(
            VersionInfoProvider.Runner versionProvider,
            ICacheManager cacheManager) {
        this.mVersionProvider = versionProvider;
        this.mCacheManager = cacheManager;
    }

    /**
     * The pair gives getRating the content id (first) and the video flag (second), around the cache
     * manager. Non-success results are not filtered here.
     */
    public final Observable<RequestResult<ContentRatingData>> request(final Pair<Integer, Boolean> parameters) {
        // Note that Requester.getRating takes the cache manager before the video flag, so the
        // argument order differs from the pair's order.
        return mVersionProvider.fromVersion()
                .flatMap(
                        integerPair -> Requester.getRating(integerPair.first, parameters.first, mCacheManager, parameters.second),
                        Integer.MAX_VALUE)
                .compose(RxUtils.throwApiExceptionIfNoResult());
    }
}
