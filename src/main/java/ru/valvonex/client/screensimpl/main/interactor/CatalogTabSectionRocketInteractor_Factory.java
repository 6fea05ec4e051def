/*
 * Dagger factory: each get() call takes a Rocket from its provider and builds a new
 * CatalogTabSectionRocketInteractor, with nothing cached here.
 */
package ru.valvonex.client.screensimpl.main.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.rocket.Rocket;

public final class CatalogTabSectionRocketInteractor_Factory implements Factory<CatalogTabSectionRocketInteractor> {
    private final Provider<Rocket> rocketProvider;

    public CatalogTabSectionRocketInteractor_Factory(Provider<Rocket> rocketProvider) {
        this.rocketProvider = rocketProvider;
    }

    @Override
    public final CatalogTabSectionRocketInteractor get() {
        return new CatalogTabSectionRocketInteractor(rocketProvider.get());
    }
}
