/*
 * Supplies MovieDetailGroot instances for Dagger injection, pulling a VersionInfoProvider.Runner
 * from the injected provider.
 */
package ru.valvonex.client.tv.presentation.presenter.moviedetail.groot;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider;

public final class MovieDetailGroot_Factory implements Factory<MovieDetailGroot> {

    private final Provider<VersionInfoProvider.Runner> versionInfoProvider;

    public MovieDetailGroot_Factory(final Provider<VersionInfoProvider.Runner> versionInfoProvider) {
        this.versionInfoProvider = versionInfoProvider;
    }

    @Override
    public MovieDetailGroot get() {
        return new MovieDetailGroot(
                versionInfoProvider.get()
        );
    }
}
