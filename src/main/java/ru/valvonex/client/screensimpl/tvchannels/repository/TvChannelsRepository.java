/*
 * Fetches TV channels for a category and two bounds. request listens to the runner's version
 * stream, turns each version into a load built from this repository and the Parameters, and merges
 * all loads into one stream of results.
 */
package ru.valvonex.client.screensimpl.tvchannels.repository;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.client.screens.repository.Repository;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.RepositoryResultFunction;
import ru.valvonex.models.tv.TvChannel;
import ru.valvonex.tools.cache.ICacheManager;

/**
 * Repository of TvChannel arrays keyed by Parameters; its request piece reads the injected cache.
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

    /** The channels for the parameters, requested anew for each version (the interactor's piece 1). */
    @Override
    public Observable<?> request(final Parameters parameters) {
        // A new RepositoryResultFunction is made for every version. flatMap keeps earlier loads
        // running, so results for an older version can still arrive after a newer one has started.
        return mVersionProvider.fromVersion().flatMap(version -> (Observable<Object>) new RepositoryResultFunction(this, parameters, 1).apply(version));
    }

    public static class Parameters {
        public final int categoryId;
        public final int from;
        public final int to;

        /**
         * Values are stored unchecked, so Parameters(3, 0, 50) reaches the load as categoryId 3,
         * from 0 and to 50, exactly as given.
         */
        public Parameters(int categoryId, int from, int to) {
            this.categoryId = categoryId;
            this.from = from;
            this.to = to;
        }
    }
}
