/*
 * Builds AmountExceedNewRocketInteractor objects for Dagger, each handed the Rocket supplied by
 * the provider stored at construction.
 */
package ru.valvonex.client.screensimpl.screenamountexceednew.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.rocket.Rocket;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AmountExceedNewRocketInteractor_Factory implements Factory<AmountExceedNewRocketInteractor> {
    public final Provider<Rocket> rocketProvider;

    public AmountExceedNewRocketInteractor_Factory(Provider<Rocket> rocketProvider) {
        this.rocketProvider = rocketProvider;
    }

    @Override
    public AmountExceedNewRocketInteractor get() {
        // The provider is resolved anew on each call, so whether interactors share one Rocket is
        // decided by that provider's binding, not here.
        return new AmountExceedNewRocketInteractor(rocketProvider.get());
    }
}
