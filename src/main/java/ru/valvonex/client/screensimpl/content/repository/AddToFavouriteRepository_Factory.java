/*
 * Dagger factory for AddToFavouriteRepository. Each get() call creates a new repository from the
 * version runner supplied by its provider.
 */
package ru.valvonex.client.screensimpl.content.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider;

public final class AddToFavouriteRepository_Factory implements Factory<AddToFavouriteRepository> {
    private final Provider<VersionInfoProvider.Runner> versionProvider;

    public AddToFavouriteRepository_Factory(Provider<VersionInfoProvider.Runner> versionProvider) {
        this.versionProvider = versionProvider;
    }

    @Override
    public final AddToFavouriteRepository get() {
        return new AddToFavouriteRepository(versionProvider.get());
    }
}
