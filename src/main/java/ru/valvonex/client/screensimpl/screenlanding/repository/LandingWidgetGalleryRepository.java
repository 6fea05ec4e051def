/*
 * Holds the version-info runner and cache manager for landing gallery widget requests;
 * LandingWidgetGalleryRequest builds the request itself and reads the cache manager from here.
 */
package ru.valvonex.client.screensimpl.screenlanding.repository;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.cache.ICacheManager;

public final class LandingWidgetGalleryRepository {

    public final VersionInfoProvider.Runner mVersionProvider;
    final ICacheManager mICacheManager;

    public LandingWidgetGalleryRepository(VersionInfoProvider.Runner versionProvider, ICacheManager iCacheManager) {
        mVersionProvider = versionProvider;
        mICacheManager = iCacheManager;
    }

    public static final class Parameters {
        public int widgetId;
        public int limit;

        public Parameters(final int widgetId) {
            this.widgetId = widgetId;
            // The limit is fixed at 7 for every Parameters; only widgetId comes from the caller.
            this.limit = 7;
        }
    }
}
