/*
 * Loads product purchase options for one content item, driven by the version stream: each version
 * value from the runner starts a RepositoryUtils lookup with the version's first element, the
 * content and the shared cache manager, and whatever those lookups emit is passed on.
 */
package ru.valvonex.client.repository;

import io.reactivex.Observable;

import ru.valvonex.client.utils.RepositoryUtils;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.content.IContent;
import ru.valvonex.tools.cache.ICacheManager;

public final class PurchaseOptionsRepository {
    private final ICacheManager mCacheManager;
    private final VersionInfoProvider.Runner mVersionProvider;

    public PurchaseOptionsRepository(final VersionInfoProvider.Runner versionProvider,
                                     final ICacheManager cacheManager) {
        mVersionProvider = versionProvider;
        mCacheManager = cacheManager;
    }

    /**
     * With a concurrency of Integer.MAX_VALUE, lookups for successive versions run side by side
     * without cancelling each other, so their results may interleave.
     */
    public final Observable<RequestResult<ProductOptions>> request(final IContent contentForPayment) {
        return mVersionProvider.fromVersion().flatMap(versionInfo ->
                        RepositoryUtils.getProductOptions(versionInfo.first, contentForPayment, mCacheManager),
                Integer.MAX_VALUE);
    }
}
