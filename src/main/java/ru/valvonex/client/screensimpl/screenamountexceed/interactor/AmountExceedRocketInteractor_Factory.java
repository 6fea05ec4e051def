/*
 * Builds AmountExceedRocketInteractor objects for Dagger, each wrapping the Rocket obtained from
 * the provider given at construction.
 */
package ru.valvonex.client.screensimpl.screenamountexceed.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.rocket.Rocket;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AmountExceedRocketInteractor_Factory implements Factory<AmountExceedRocketInteractor> {
    public final Provider<Rocket> mRocketProvider;

    public AmountExceedRocketInteractor_Factory(Provider<Rocket> mRocketProvider) {
        this.mRocketProvider = mRocketProvider;
    }

    @Override
    public AmountExceedRocketInteractor get() {
        // The Rocket provider is queried on each call rather than at construction, so whether
        // interactors share one Rocket depends on that provider's binding.
        return new AmountExceedRocketInteractor(mRocketProvider.get());
    }
}
