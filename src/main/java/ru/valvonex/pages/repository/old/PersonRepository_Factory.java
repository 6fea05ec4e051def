/*
 * Dagger factory for PersonRepository. It keeps providers for the version runner and the cache
 * manager, and on each get it pulls one value from each and calls the repository constructor. The
 * static create builds the factory from providers, while newInstance takes ready values and skips
 * the providers entirely.
 */
package ru.valvonex.pages.repository.old;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.cache.ICacheManager;

public final class PersonRepository_Factory implements Factory<PersonRepository> {
    private final Provider<VersionInfoProvider.Runner> versionProvider;

    private final Provider<ICacheManager> cacheProvider;

    public PersonRepository_Factory(
            Provider<VersionInfoProvider.Runner> versionProvider,
            Provider<ICacheManager> cacheProvider) {
        this.versionProvider = versionProvider;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public final PersonRepository get() {
        // Nothing is cached in this factory, so each call reads both providers again and builds a
        // new repository.
        return newInstance(versionProvider.get(), cacheProvider.get());
    }

    public static PersonRepository_Factory create(
            Provider<VersionInfoProvider.Runner> versionProvider,
            Provider<ICacheManager> cacheProvider) {
        return new PersonRepository_Factory(versionProvider, cacheProvider);
    }

    public static PersonRepository newInstance(
            VersionInfoProvider.Runner versionProvider,
            ICacheManager cache) {
        return new PersonRepository(versionProvider, cache);
    }
}
