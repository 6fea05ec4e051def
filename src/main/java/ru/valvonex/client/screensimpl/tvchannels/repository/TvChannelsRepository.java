package ru.valvonex.client.screensimpl.tvchannels.repository;

import javax.inject.Inject;

import ru.valvonex.client.screens.repository.Repository;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.tv.TvChannel;
import ru.valvonex.tools.cache.ICacheManager;

/**
 * Repository of TvChannel arrays keyed by Parameters. This class only holds the injected runner
 * and cache.
 */
public class TvChannelsRepository implements Repository<TvChannel[], TvChannelsRepository.Parameters> {
    @SuppressWarnings("FieldCanBeLocal")
    public final VersionInfoProvider.Runner mVersionProvider;
    @SuppressWarnings("FieldCanBeLocal")
    public final ICacheManager mCache;

    @Inject
    public TvChannelsRepository(VersionInfoProvider.Runner mVersionProvider, ICacheManager mCache) {
        this.mVersionProvider = mVersionProvider;
        this.mCache = mCache;
    }

    /**
     * All fields are final, so each different category or from/to pair needs a new Parameters
     * object.
     */
    public static class Parameters {
        public final int categoryId;
        public final int from;
        public final int to;

        public Parameters(int categoryId, int from, int to) {
            this.categoryId = categoryId;
            this.from = from;
            this.to = to;
        }
    }
}
