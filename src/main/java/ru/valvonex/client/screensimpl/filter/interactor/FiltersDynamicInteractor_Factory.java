/*
 * Dagger factory that builds a new FiltersDynamicInteractor on each get(). It pulls the cache and
 * the version runner from their providers at that moment, not when the factory is constructed.
 */
package ru.valvonex.client.screensimpl.filter.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.cache.ICacheManager;

public final class FiltersDynamicInteractor_Factory implements Factory<FiltersDynamicInteractor> {
    private final Provider<ICacheManager> cacheProvider;
    private final Provider<VersionInfoProvider.Runner> versionProvider;

    public FiltersDynamicInteractor_Factory(Provider<ICacheManager> cacheProvider, Provider<VersionInfoProvider.Runner> versionProvider) {
        this.cacheProvider = cacheProvider;
        this.versionProvider = versionProvider;
    }

    @Override
    public final FiltersDynamicInteractor get() {
        // The order of arguments follows the interactor's constructor: cache first, version runner
        // second.
        return new FiltersDynamicInteractor(cacheProvider.get(), versionProvider.get());
    }
}
