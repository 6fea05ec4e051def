/*
 * Dagger factory that builds a LandingPresenterImpl from providers for the runner, navigator and
 * user controller. The providers are kept from construction and read only in get, so each get call
 * builds a new presenter from fresh provider values.
 */
package ru.valvonex.client.tv.presentation.presenter.page.landing;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;

public final class LandingPresenterImpl_Factory implements Factory<LandingPresenterImpl> {
    private final Provider<VersionInfoProvider.Runner> runnerProvider;

    private final Provider<Navigator> navigatorProvider;

    private final Provider<UserController> userControllerProvider;

    public LandingPresenterImpl_Factory(Provider<VersionInfoProvider.Runner> runnerProvider, Provider<Navigator> navigatorProvider, Provider<UserController> userControllerProvider) {
        this.runnerProvider = runnerProvider;
        this.navigatorProvider = navigatorProvider;
        this.userControllerProvider = userControllerProvider;
    }

    @Override
    public LandingPresenterImpl get() {
        // Arguments follow the presenter constructor's order: runner, navigator, then user
        // controller.
        return new LandingPresenterImpl(runnerProvider.get(), navigatorProvider.get(), userControllerProvider.get());
    }
}
