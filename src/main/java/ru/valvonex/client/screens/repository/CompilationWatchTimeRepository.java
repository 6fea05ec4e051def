package ru.valvonex.client.screens.repository;

import javax.inject.Inject;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.content.CompilationWatchtime;
import ru.valvonex.tools.cache.ICacheManager;

/**
 * Holds the version runner and cache manager for compilation watch-time lookups.
 */
public class CompilationWatchTimeRepository implements Repository<CompilationWatchtime[], CompilationWatchTimeRepository.Parameters> {

    public final ICacheManager mCacheManager;
    public final VersionInfoProvider.Runner mVersionProvider;

    @Inject
    public CompilationWatchTimeRepository(VersionInfoProvider.Runner versionProvider,
                                          final ICacheManager cacheManager) {
        mVersionProvider = versionProvider;
        mCacheManager = cacheManager;
    }

    /**
     * Immutable request key. The caller supplies the fake flag here instead of it being read from
     * version info.
     */
    public static class Parameters {
        public final int contentId;
        public final boolean isFake;

        public Parameters(final int contentId,
                          final boolean isFake) {
            this.contentId = contentId;
            this.isFake = isFake;
        }
    }
}
