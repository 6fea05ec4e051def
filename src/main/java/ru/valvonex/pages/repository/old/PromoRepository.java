/*
 * Loads a slice of Promo items for a presenter-scoped screen. request waits for version info, then
 * asks RequesterWithExtendParams for promos using the version's first value, the caller's extra
 * params, the position bounds and the cache manager under FROM_CACHE_AND_SERVER.
 * RxUtils.throwApiExceptionIfNoResult is applied to every result before the filter, which lets
 * only SuccessResult instances through.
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
import ru.valvonex.models.promo.Promo;
import ru.valvonex.tools.cache.ICacheManager;

@BasePresenterScope
public final class PromoRepository implements Repository<Promo[], PromoRepository.Parameters> {
    private final VersionInfoProvider.Runner mVersionProvider;
    private final ICacheManager mCacheManager;

    @Inject
    public PromoRepository(VersionInfoProvider.Runner versionProvider, ICacheManager cacheManager) {
        this.mVersionProvider = versionProvider;
        this.mCacheManager = cacheManager;
    }

    @Override
    public final Observable<RequestResult<Promo[]>> request(Parameters parameters) {
        // The positions are passed as given with no checks, so a range such as 0 to 20 reaches the
        // requester unchanged. Each later version emission triggers a fresh request, and flatMap
        // merges its results into the same stream.
        return mVersionProvider.fromVersion().flatMap(versionInfoResult -> RequesterWithExtendParams.getPromoItems(versionInfoResult.first,
                        parameters.extendParams,
                        parameters.fromPosition,
                        parameters.toPosition,
                        mCacheManager,
                        LoadType.FROM_CACHE_AND_SERVER))
                .compose(RxUtils.throwApiExceptionIfNoResult())
                .filter(result -> result instanceof SuccessResult);
    }

    /**
     * Holds the promo request inputs. Every field is final, so a new range needs a new Parameters
     * object.
     */
    public static class Parameters {
        public final Map<String, String> extendParams;
        public final int fromPosition;
        public final int toPosition;

        public Parameters(Map<String, String> extendParams, int fromPosition, int toPosition) {
            this.extendParams = extendParams;
            this.fromPosition = fromPosition;
            this.toPosition = toPosition;
        }
    }
}
