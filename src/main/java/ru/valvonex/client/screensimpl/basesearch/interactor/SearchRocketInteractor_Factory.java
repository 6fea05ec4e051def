/*
 * Dagger factory that creates a new SearchRocketInteractor around the provider's Rocket on each
 * get() call.
 */
package ru.valvonex.client.screensimpl.basesearch.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.rocket.Rocket;

public final class SearchRocketInteractor_Factory implements Factory<SearchRocketInteractor> {

    private final Provider<Rocket> rocketProvider;

    public SearchRocketInteractor_Factory(Provider<Rocket> rocketProvider) {
        super();
        this.rocketProvider = rocketProvider;
    }

    @Override
    public SearchRocketInteractor get() {
        // The Rocket is resolved when get() runs, not when the factory is built.
        return new SearchRocketInteractor(
                rocketProvider.get()
        );
    }

}
