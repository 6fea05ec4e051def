/*
 * Dagger factory for ProfileAvatarGroupRepository, holding providers for the version runner and
 * the cache manager. get asks each provider for a value and passes both to newInstance, which
 * calls the two-argument constructor. create is the static way to build the factory from the
 * providers.
 */
package ru.valvonex.pages.repository.old;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.cache.ICacheManager;

public final class ProfileAvatarGroupRepository_Factory implements Factory<ProfileAvatarGroupRepository> {
    private final Provider<VersionInfoProvider.Runner> versionProvider;

    private final Provider<ICacheManager> cacheProvider;

    public ProfileAvatarGroupRepository_Factory(
            Provider<VersionInfoProvider.Runner> versionProvider,
            Provider<ICacheManager> cacheProvider) {
        this.versionProvider = versionProvider;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public final ProfileAvatarGroupRepository get() {
        // Provider values are read on every call rather than kept, so each get uses whatever the
        // providers return at that moment and yields a new object.
        return newInstance(versionProvider.get(), cacheProvider.get());
    }

    public static ProfileAvatarGroupRepository_Factory create(
            Provider<VersionInfoProvider.Runner> versionProvider,
            Provider<ICacheManager> cacheProvider) {
        return new ProfileAvatarGroupRepository_Factory(versionProvider, cacheProvider);
    }

    public static ProfileAvatarGroupRepository newInstance(
            VersionInfoProvider.Runner versionProvider, ICacheManager cache) {
        return new ProfileAvatarGroupRepository(versionProvider, cache);
    }
}
