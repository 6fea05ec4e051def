/*
 * Supplies SvpkInputsRocketInteractor objects to Dagger by holding a Rocket provider and a
 * Navigator provider and, on each get, building a new interactor from one value of each.
 */
package ru.valvonex.client.screensimpl.svpkinputs.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.rocket.Rocket;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SvpkInputsRocketInteractor_Factory implements Factory<SvpkInputsRocketInteractor> {
    public final Provider<Rocket> rocketProvider;
    public final Provider<Navigator> navigatorProvider;

    private SvpkInputsRocketInteractor_Factory(
            Provider<Rocket> rocketProvider,
            Provider<Navigator> navigatorProvider) {
        this.rocketProvider = rocketProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public final SvpkInputsRocketInteractor get() {
        // Rocket is resolved before Navigator; the factory does no caching, so each call returns a
        // new interactor.
        return new SvpkInputsRocketInteractor(rocketProvider.get(), navigatorProvider.get());
    }

    /**
     * Only way to get this factory, since the constructor is private; both providers are stored as
     * given, without null checks.
     */
    public static SvpkInputsRocketInteractor_Factory create(
            Provider<Rocket> rocketProvider, Provider<Navigator> navigatorProvider) {
        return new SvpkInputsRocketInteractor_Factory(rocketProvider, navigatorProvider);
    }
}
