/*
 * Creates a fresh SortRocketInteractor on each get(), passing it the Rocket that its provider
 * supplies at that moment.
 */
package ru.valvonex.client.screens.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.rocket.Rocket;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class SortRocketInteractor_Factory implements Factory<SortRocketInteractor> {
    /**
     * Read on every get(), so each new interactor receives whatever Rocket the provider returns
     * then.
     */
    public final Provider<Rocket> mRocketProvider;

    public SortRocketInteractor_Factory(Provider<Rocket> rocketProvider) {
        this.mRocketProvider = rocketProvider;
    }

    @Override
    public final SortRocketInteractor get() {
        return new SortRocketInteractor(mRocketProvider.get()
        );
    }
}
