/*
 * Dagger factory that builds AuthRegisterPresenterImpl. It keeps one Provider per constructor
 * argument. On each get() it pulls a value from every provider and passes them in constructor
 * order to a new presenter, so nothing is resolved until a presenter is actually requested.
 */
package ru.valvonex.client.tv.presentation.presenter.auth.register.create;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.version.VersionInfoProvider;
import ru.valvonex.client.appcore.entity.Auth;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.tv.domain.usecase.auth.LoginEmailUseCase;
import ru.valvonex.client.tv.domain.usecase.auth.RegistrationUseCase;

/**
 * Factory creating AuthRegisterPresenterImpl.
 *
 */
public final class AuthRegisterPresenterImpl_Factory implements Factory<AuthRegisterPresenterImpl> {

    private final Provider<Navigator> navigatorProvider;

    private final Provider<VersionInfoProvider.Runner> runnerProvider;

    private final Provider<RegistrationUseCase> registrationUseCaseProvider;

    private final Provider<LoginEmailUseCase> loginEmailUseCaseProvider;

    private final Provider<Auth> authProvider;

    /**
     * Supplies the login string that the presenter stores as mLogin and later registers and logs
     * in with.
     */
    private final Provider<String> loginProvider;

    /**
     * Providers are only stored here; no dependency is created until get() runs.
     */
    public AuthRegisterPresenterImpl_Factory(Provider<Navigator> navigatorProvider,
                                             Provider<VersionInfoProvider.Runner> runnerProvider,
                                             Provider<RegistrationUseCase> registrationUseCaseProvider,
                                             Provider<LoginEmailUseCase> loginEmailUseCaseProvider,
                                             Provider<Auth> authProvider,
                                             Provider<String> loginProvider) {

        this.navigatorProvider = navigatorProvider;

        this.runnerProvider = runnerProvider;

        this.registrationUseCaseProvider = registrationUseCaseProvider;

        this.loginEmailUseCaseProvider = loginEmailUseCaseProvider;

        this.authProvider = authProvider;

        this.loginProvider = loginProvider;

    }

    /**
     * Each call constructs a new presenter. Whether its dependencies are shared between presenters
     * depends on how each Provider is bound.
     */
    @Override
    public final AuthRegisterPresenterImpl get() {
        final Navigator navigator = navigatorProvider.get();

        final VersionInfoProvider.Runner runner = runnerProvider.get();

        final RegistrationUseCase registrationUseCase = registrationUseCaseProvider.get();

        final LoginEmailUseCase loginEmailUseCase = loginEmailUseCaseProvider.get();

        final Auth auth = authProvider.get();

        final String login = loginProvider.get();

        // The presenter constructor is package-private, so this factory must stay in the
        // presenter's package to call it.
        return new AuthRegisterPresenterImpl(navigator,
                runner,
                registrationUseCase,
                loginEmailUseCase,
                auth,
                login);
    }
}
