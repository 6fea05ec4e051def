/*
 * Dagger factory that creates a new GupRocketInteractor on each get(), taking the Rocket and
 * string resource wrapper from their providers at call time.
 */
package ru.valvonex.client.screensimpl.flexmanagementsubscription.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

public final class GupRocketInteractor_Factory implements Factory<GupRocketInteractor> {
    private final Provider<Rocket> rocketProvider;
    private final Provider<StringResourceWrapper> stringsProvider;

    public GupRocketInteractor_Factory(Provider<Rocket> rocketProvider,
            Provider<StringResourceWrapper> stringsProvider) {
        this.rocketProvider = rocketProvider;
        this.stringsProvider = stringsProvider;
    }

    @Override
    public GupRocketInteractor get() {
        // Arguments follow the constructor order: Rocket first, then strings; the title field is
        // still unset on the returned object.
        return new GupRocketInteractor(
                rocketProvider.get(), stringsProvider.get());
    }
}
