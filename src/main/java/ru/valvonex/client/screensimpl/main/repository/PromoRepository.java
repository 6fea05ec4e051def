/*
 * Loads promo items in a position range, with extra parameters. Each version pair from the runner
 * starts RequesterWithExtendParams.getPromoItems with the cache manager. The results pass through
 * throwApiExceptionIfNoResult, and only SuccessResult values are emitted.
 */
package ru.valvonex.client.screensimpl.main.repository;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import javax.inject.Inject;

import ru.valvonex.mapi.RequesterWithExtendParams;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.mapi.result.SuccessResult;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.promo.Promo;
import ru.valvonex.tools.cache.ICacheManager;

/**
 * Репозиторий для запроса списков промо.
 */
public final class PromoRepository {
    private final VersionInfoProvider.Runner mVersionProvider;
    private final ICacheManager mCacheManager;

    @Inject
    public PromoRepository(VersionInfoProvider.Runner versionProvider, ICacheManager cacheManager) {
        this.mVersionProvider = versionProvider;
        this.mCacheManager = cacheManager;
    }

    public Observable<RequestResult<Promo[]>> request(Parameters parameters) {
        // The argument order differs from PersonRepository: here extendParams comes before the two
        // positions, matching getPromoItems as it is called here. The transformer runs before the
        // SuccessResult filter, so it sees every result.
        return mVersionProvider.fromVersion()
                .flatMap(pair -> RequesterWithExtendParams.INSTANCE.getPromoItems(pair.first, parameters.extendParams, parameters.fromPosition, parameters.toPosition, mCacheManager))
                .compose(RxUtils.throwApiExceptionIfNoResult())
                .filter(result -> result instanceof SuccessResult);
    }

    /**
     * Immutable arguments; the map is held by reference, not copied.
     */
    public static final class Parameters {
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
