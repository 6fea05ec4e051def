/*
 * Supplies TogglesStateRocketInteractor instances. create stores a single Rocket provider, and
 * every get call builds a new interactor around whatever that provider returns.
 */
package ru.valvonex.client.appcore.rocket;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.rocket.Rocket;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TogglesStateRocketInteractor_Factory implements Factory {
    public final Provider rocketProvider;

    private TogglesStateRocketInteractor_Factory(Provider<Rocket> provider) {
        this.rocketProvider = provider;
    }

    public static TogglesStateRocketInteractor_Factory create(Provider provider) {
        return new TogglesStateRocketInteractor_Factory(provider);
    }

    @Override
    public final Object get() {
        // The provider is raw, so a non-Rocket value surfaces here as a ClassCastException rather
        // than at create.
        return new TogglesStateRocketInteractor((Rocket) this.rocketProvider.get());
    }
}
