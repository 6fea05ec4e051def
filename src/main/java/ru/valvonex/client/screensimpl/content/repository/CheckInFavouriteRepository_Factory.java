/*
 * Dagger factory for CheckInFavouriteRepository. Each get() call constructs a new repository using
 * the version runner taken from its provider.
 */
package ru.valvonex.client.screensimpl.content.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider;

public final class CheckInFavouriteRepository_Factory implements Factory<CheckInFavouriteRepository> {
    private final Provider<VersionInfoProvider.Runner> versionProvider;

    public CheckInFavouriteRepository_Factory(Provider<VersionInfoProvider.Runner> versionProvider) {
        this.versionProvider = versionProvider;
    }

    @Override
    public final CheckInFavouriteRepository get() {
        return new CheckInFavouriteRepository(versionProvider.get());
    }
}
