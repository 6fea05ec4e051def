/*
 * Turns each version emitted by VersionInfoProvider.Runner into a support info request that uses
 * the cache manager, and passes on only successful results.
 */
package ru.valvonex.client.screensimpl.help.repository;

import io.reactivex.rxjava3.core.Observable;

import ru.valvonex.mapi.Requester;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.mapi.result.SuccessResult;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.SupportInfo;
import ru.valvonex.tools.cache.ICacheManager;

public final class SupportInfoRepository {
    private final VersionInfoProvider.Runner mVersionProvider;
    private final ICacheManager mCacheManager;

    public SupportInfoRepository(VersionInfoProvider.Runner versionProvider, ICacheManager cacheManager) {
        mVersionProvider = versionProvider;
        mCacheManager = cacheManager;
    }

    public final Observable<RequestResult<SupportInfo>> request() {
        // flatMap runs with unbounded concurrency, so requests for several version emissions can
        // be in flight at once; the pair's first element must be an Integer or the cast throws,
        // and any result that is not a SuccessResult is dropped instead of emitted.
        return mVersionProvider.fromVersion()
                .flatMap(pair -> Requester.getSupportInfoRx((Integer) pair.first, mCacheManager), Integer.MAX_VALUE)
                .compose(RxUtils.throwApiExceptionIfNoResult())
                .filter(result -> result instanceof SuccessResult);
    }
}
