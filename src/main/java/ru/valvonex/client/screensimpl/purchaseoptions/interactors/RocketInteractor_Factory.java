/*
 * Dagger factory that builds a new RocketInteractor on each get call, taking a fresh Rocket from
 * the held provider every time.
 */
package ru.valvonex.client.screensimpl.purchaseoptions.interactors;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.rocket.Rocket;

public final class RocketInteractor_Factory implements Factory<RocketInteractor> {
    private final Provider<Rocket> rocketProvider;

    public RocketInteractor_Factory(Provider<Rocket> rocketProvider) {
        this.rocketProvider = rocketProvider;
    }

    @Override
    public RocketInteractor get() {
        return new RocketInteractor(rocketProvider.get());
    }
}
