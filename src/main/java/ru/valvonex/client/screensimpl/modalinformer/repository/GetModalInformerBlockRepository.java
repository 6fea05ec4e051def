/*
 * Holds the version-info runner and cache manager for fetching the modal informer block, plus a
 * Parameters holder naming the site section.
 */
package ru.valvonex.client.screensimpl.modalinformer.repository;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.cache.ICacheManager;

public final class GetModalInformerBlockRepository {
    final ICacheManager mICacheManager;
    public final VersionInfoProvider.Runner mVersionProvider;

    public GetModalInformerBlockRepository(VersionInfoProvider.Runner versionProvider, ICacheManager cacheManager) {
        mVersionProvider = versionProvider;
        mICacheManager = cacheManager;
    }

    public static final class Parameters {
        /**
         * Defaults to 53 and is sent as the site_section request value, so callers may change it
         * before a request is built.
         */
        public int siteSection = 53;

    }
}
