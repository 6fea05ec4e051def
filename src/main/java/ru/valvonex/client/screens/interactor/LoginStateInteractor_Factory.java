/*
 * Dagger factory that builds a new LoginStateInteractor on each get() call, taking the
 * AppStatesGraph from its provider at that moment rather than at construction.
 */
package ru.valvonex.client.screens.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.AppStatesGraph;

public final class LoginStateInteractor_Factory implements Factory<LoginStateInteractor> {
    private final Provider<AppStatesGraph> appStatesGraphProvider;

    @Override
    public final LoginStateInteractor get() {
        Provider<AppStatesGraph> appStatesGraphProvider = this.appStatesGraphProvider;
        return new LoginStateInteractor(appStatesGraphProvider.get());
    }

    public LoginStateInteractor_Factory(Provider<AppStatesGraph> appStatesGraphProvider) {

        this.appStatesGraphProvider = appStatesGraphProvider;
    }

}
