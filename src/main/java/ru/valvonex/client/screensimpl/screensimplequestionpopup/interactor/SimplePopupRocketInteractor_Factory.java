/*
 * Dagger factory that builds SimplePopupRocketInteractor from a Rocket provider and a
 * StringResourceWrapper provider. get() asks each provider for a value on every call and passes
 * both to newInstance, so every get() yields a new interactor. create() wraps the two providers in
 * a factory, while newInstance() builds an interactor directly from values already in hand,
 * skipping the providers.
 */
package ru.valvonex.client.screensimpl.screensimplequestionpopup.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

public final class SimplePopupRocketInteractor_Factory implements Factory<SimplePopupRocketInteractor> {
    private final Provider<Rocket> rocketProvider;

    private final Provider<StringResourceWrapper> stringsProvider;

    public SimplePopupRocketInteractor_Factory(Provider<Rocket> rocketProvider,
                                               Provider<StringResourceWrapper> stringsProvider) {
        this.rocketProvider = rocketProvider;
        this.stringsProvider = stringsProvider;
    }

    @Override
    public final SimplePopupRocketInteractor get() {
        return newInstance(rocketProvider.get(), stringsProvider.get());
    }

    public static SimplePopupRocketInteractor_Factory create(Provider<Rocket> rocketProvider,
                                                             Provider<StringResourceWrapper> stringsProvider) {
        return new SimplePopupRocketInteractor_Factory(rocketProvider, stringsProvider);
    }

    public static SimplePopupRocketInteractor newInstance(Rocket rocket,
                                                          StringResourceWrapper strings) {
        return new SimplePopupRocketInteractor(rocket, strings);
    }
}
