/*
 * Builds SvpkResultRocketInteractor objects for Dagger from a Rocket provider and a Navigator
 * provider, creating a new interactor on each get and keeping no other state.
 */
package ru.valvonex.client.screensimpl.svpkresult;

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
public final class SvpkResultRocketInteractor_Factory implements Factory<SvpkResultRocketInteractor> {
    public final Provider<Rocket> rocketProvider;
    public final Provider<Navigator> navigatorProvider;

    /**
     * Private constructor reached only through create; the providers are kept unchecked, so a null
     * one fails only when get is called.
     */
    private SvpkResultRocketInteractor_Factory(
            Provider<Rocket> rocketProvider,
            Provider<Navigator> navigatorProvider) {
        this.rocketProvider = rocketProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public final SvpkResultRocketInteractor get() {
        // Calls rocketProvider before navigatorProvider, matching the interactor's constructor
        // order; an exception from the first skips the second.
        return new SvpkResultRocketInteractor(rocketProvider.get(), navigatorProvider.get());
    }

    public static SvpkResultRocketInteractor_Factory create(
            Provider<Rocket> rocketProvider, Provider<Navigator> navigatorProvider) {
        return new SvpkResultRocketInteractor_Factory(rocketProvider, navigatorProvider);
    }
}
