/*
 * Dagger factory for ExpandTrailerInteractor. Each get() call builds a new interactor around the
 * Rocket instance from the provider.
 */
package ru.valvonex.client.screensimpl.content.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.rocket.Rocket;

public final class ExpandTrailerInteractor_Factory implements Factory<ExpandTrailerInteractor> {
    private final Provider<Rocket> rocketProvider;

    public ExpandTrailerInteractor_Factory(Provider<Rocket> rocketProvider) {
        this.rocketProvider = rocketProvider;
    }

    @Override
    public final ExpandTrailerInteractor get() {
        return new ExpandTrailerInteractor(
                rocketProvider.get());
    }
}
