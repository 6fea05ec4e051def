/*
 * Dagger factory that creates a NavigationInteractor on each get(), passing the navigator and the
 * string resource wrapper fetched from their providers.
 */
package ru.valvonex.client.screensimpl.flexmanagementsubscription.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.tools.StringResourceWrapper;

public final class NavigationInteractor_Factory implements Factory<NavigationInteractor> {
    private final Provider<Navigator> navigatorProvider;
    private final Provider<StringResourceWrapper> stringsProvider;

    public NavigationInteractor_Factory(Provider<Navigator> navigatorProvider,
            Provider<StringResourceWrapper> stringsProvider) {
        this.navigatorProvider = navigatorProvider;
        this.stringsProvider = stringsProvider;
    }

    @Override
    public NavigationInteractor get() {
        // Both providers are asked on every call, so each returned interactor receives whatever
        // instances the providers yield at that moment.
        return new NavigationInteractor(
                navigatorProvider.get(), stringsProvider.get());
    }
}
