package ru.valvonex.client.screensimpl.tvchannels.repository;

import javax.inject.Inject;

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
     * Both dependencies are only stored here. Nothing in this class reads them.
     */
    @Inject
    public TvCategoriesRepository(VersionInfoProvider.Runner mVersionProvider, ICacheManager mCache) {
        this.mVersionProvider = mVersionProvider;
        this.mCache = mCache;
    }
}
