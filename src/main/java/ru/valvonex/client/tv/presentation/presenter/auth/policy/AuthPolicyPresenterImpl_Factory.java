/*
 * Creates AuthPolicyPresenterImpl instances from seven injected providers. The constructor only
 * stores the providers and calls none of them. Each get() resolves every dependency at that moment
 * and builds a new presenter, so how long the navigator, strings, auth context and the other
 * dependencies live is decided by their providers, not by this class. The constructor and get()
 * take the same seven dependencies in the same order, and that order must match the presenter's
 * constructor.
 */
package ru.valvonex.client.tv.presentation.presenter.auth.policy;

import javax.inject.Provider;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.tv.domain.usecase.user.SetAgreedGdprUserPropertyUseCase;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.screen.AuthContext;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

public final class AuthPolicyPresenterImpl_Factory implements Provider<AuthPolicyPresenterImpl> {
  public final Provider<Navigator> navigatorProvider;

  public final Provider<VersionInfoProvider.Runner> runnerProvider;

  public final Provider<SetAgreedGdprUserPropertyUseCase> setAgreedGdprUserPropertyUseCaseProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<AuthContext> authContextProvider;

  public final Provider<Rocket> rocketProvider;

  public final Provider<UserController> userControllerProvider;

  /**
   * A null argument is accepted here and only fails with NullPointerException when get() calls it.
   */
  public AuthPolicyPresenterImpl_Factory(
      Provider<Navigator> navigatorProvider,
      Provider<VersionInfoProvider.Runner> runnerProvider,
      Provider<SetAgreedGdprUserPropertyUseCase> setAgreedGdprUserPropertyUseCaseProvider,
      Provider<StringResourceWrapper> stringsProvider,
      Provider<AuthContext> authContextProvider,
      Provider<Rocket> rocketProvider,
      Provider<UserController> userControllerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.runnerProvider = runnerProvider;
    this.setAgreedGdprUserPropertyUseCaseProvider = setAgreedGdprUserPropertyUseCaseProvider;
    this.stringsProvider = stringsProvider;
    this.authContextProvider = authContextProvider;
    this.rocketProvider = rocketProvider;
    this.userControllerProvider = userControllerProvider;
  }

  @Override
  public final AuthPolicyPresenterImpl get() {
    // The providers are called left to right in parameter order. If one of them throws, the
    // presenter is not created and the providers after it are not called.
    return new AuthPolicyPresenterImpl(
        navigatorProvider.get(),
        runnerProvider.get(),
        setAgreedGdprUserPropertyUseCaseProvider.get(),
        stringsProvider.get(),
        authContextProvider.get(),
        rocketProvider.get(),
        userControllerProvider.get());
  }
}
