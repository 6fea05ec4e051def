/*
 * Dagger factory that creates a new PersonsSearchRepository on each get() call. The version
 * provider, cache and build configuration are taken from their Providers at call time.
 */
package ru.valvonex.client.screensimpl.search.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.cache.ICacheManager;

public final class PersonsSearchRepository_Factory implements Factory<PersonsSearchRepository> {

    private final Provider<VersionInfoProvider.Runner> versionProvider;
    private final Provider<ICacheManager> iCacheProvider;
    private final Provider<AppBuildConfiguration> appBuildConfigurationProvider;

    public PersonsSearchRepository_Factory(Provider<VersionInfoProvider.Runner> versionProvider,
                                           Provider<ICacheManager> iCacheProvider,
                                           Provider<AppBuildConfiguration> appBuildConfigurationProvider) {
        this.versionProvider = versionProvider;
        this.iCacheProvider = iCacheProvider;
        this.appBuildConfigurationProvider = appBuildConfigurationProvider;
    }

    @Override
    public PersonsSearchRepository get() {
        // Argument order must match the repository constructor (version provider, cache, build
        // configuration). Its package-private access is why this factory shares the package.
        return new PersonsSearchRepository(versionProvider.get(), iCacheProvider.get(), appBuildConfigurationProvider.get());
    }
}
