package ru.valvonex.client.screensimpl.tvchannels.repository;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.billing.interactors.PlayPurchaserDispatchFunction;
import ru.valvonex.client.screens.repository.Repository;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.tv.TvCategory;
import ru.valvonex.tools.cache.ICacheManager;

/**
 * The request parameter type is Void, so asking for categories takes no input.
 */
public class TvCategoriesRepository implements Repository<TvCategory[], Void> {
    @SuppressWarnings("FieldCanBeLocal")
    public final VersionInfoProvider.Runner mVersionProvider;
    @SuppressWarnings("FieldCanBeLocal")
    public final ICacheManager mCache;

    /**
     * The request reads the version runner; its request piece reads the cache.
     */
    @Inject
    public TvCategoriesRepository(VersionInfoProvider.Runner mVersionProvider, ICacheManager mCache) {
        this.mVersionProvider = mVersionProvider;
        this.mCache = mCache;
    }

    /** The TV categories, requested anew for each version (the categories interactor's piece 24). */
    @Override
    public Observable<?> request(final Void parameters) {
        return mVersionProvider.fromVersion().flatMap(new PlayPurchaserDispatchFunction(this, 24));
    }
}
