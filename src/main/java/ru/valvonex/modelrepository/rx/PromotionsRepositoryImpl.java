/*
 * Implements the promotions contract by chaining each request after the app's version info. Every
 * method subscribes to the version provider's fromVersion() stream and flatMaps each emitted
 * VersionInfo into a static PromotionsController call. The version provider and the cache manager
 * are injected once and shared by all three methods. The cache manager goes to the list and
 * single-promotion calls but not to the categories call.
 */
package ru.valvonex.modelrepository.rx;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;

import javax.inject.Inject;

import ru.valvonex.modelrepository.PromotionsController;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.promotions.Promotion;
import ru.valvonex.models.promotions.PromotionCategories;
import ru.valvonex.tools.cache.ICacheManager;

public class PromotionsRepositoryImpl implements PromotionsRepository {

    public final VersionInfoProvider.Runner mVersionProvider;
    public final ICacheManager mCacheManager;

    @Inject
    public PromotionsRepositoryImpl(VersionInfoProvider.Runner versionProvider, ICacheManager cacheManager) {
        mVersionProvider = versionProvider;
        mCacheManager = cacheManager;
    }

    @Override
    public Observable<Promotion[]> getPromotions(Integer force_new_version, String mailing_id) {
        // Because of flatMap, each VersionInfo emission starts one controller request and their
        // results are merged into the returned stream. An error from either the version stream or
        // a controller stream ends the returned stream.
        return mVersionProvider.fromVersion().flatMap(new Function<VersionInfo, ObservableSource<? extends Promotion[]>>() {
            @Override
            public ObservableSource<? extends Promotion[]> apply(VersionInfo versionInfo) {
                return PromotionsController.getPromotions(force_new_version, mailing_id, versionInfo.user_mb_number_of_promotions, mCacheManager);
            }
        });
    }

    @Override
    public Observable<PromotionCategories> getPromotionsCategories(String mailingId) {
        return mVersionProvider.fromVersion().flatMap(new Function<VersionInfo, ObservableSource<? extends PromotionCategories>>() {
            @Override
            public ObservableSource<? extends PromotionCategories> apply(VersionInfo versionInfo) {
                return PromotionsController.getPromotionsCategories(mailingId, versionInfo.user_mb_number_of_promotions);
            }
        });
    }

    @Override
    public Observable<Promotion> getPromotion(int promotionId) {
        return mVersionProvider.fromVersion().flatMap(new Function<VersionInfo, ObservableSource<? extends Promotion>>() {
            @Override
            public ObservableSource<? extends Promotion> apply(VersionInfo versionInfo) {
                // VersionInfo is not read here, yet the request still waits for a version emission
                // before it starts.
                return PromotionsController.getPromotion(promotionId, mCacheManager);
            }
        });
    }
}
