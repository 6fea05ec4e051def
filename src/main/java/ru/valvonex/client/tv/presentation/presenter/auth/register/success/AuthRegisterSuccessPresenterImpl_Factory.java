/*
 * Dagger factory that builds AuthRegisterSuccessPresenterImpl from three providers: one for the
 * navigator, one for the runner and one for the login string.
 */
package ru.valvonex.client.tv.presentation.presenter.auth.register.success;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.client.appcore.entity.Navigator;

public final class AuthRegisterSuccessPresenterImpl_Factory implements Factory<AuthRegisterSuccessPresenterImpl> {
    private final Provider<Navigator> navigatorProvider;
    private final Provider<VersionInfoProvider.Runner> runnerProvider;
    private final Provider<String> loginProvider;

    /**
     * Only stores the providers; none of them is queried until get runs.
     */
    public AuthRegisterSuccessPresenterImpl_Factory(final Provider<Navigator> navigatorProvider,
                                                    final Provider<VersionInfoProvider.Runner> runnerProvider,
                                                    final Provider<String> loginProvider) {
        this.navigatorProvider = navigatorProvider;
        this.runnerProvider = runnerProvider;
        this.loginProvider = loginProvider;
    }

    @Override
    public AuthRegisterSuccessPresenterImpl get() {
        // Each call makes a new presenter and queries every provider again. Java evaluates the
        // arguments left to right, so the navigator is resolved first and the login last, and an
        // exception from any provider stops construction.
        return new AuthRegisterSuccessPresenterImpl(navigatorProvider.get(), runnerProvider.get(), loginProvider.get());
    }
}
