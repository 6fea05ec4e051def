/*
 * Dependency-injection factory that builds AuthLoginPresenterImpl from six providers. The
 * constructor only stores the providers, so no dependency is resolved until get() is called. Each
 * get() asks every provider for a value in the presenter constructor's parameter order and returns
 * a new presenter. Whether instances such as AuthContext are shared between presenters depends on
 * how those providers are scoped.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.auth.login;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.tv.domain.usecase.auth.ValidateLoginUseCase;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.screen.AuthContext;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

public final class AuthLoginPresenterImpl_Factory implements Factory<AuthLoginPresenterImpl> {
  private final Provider<Navigator> navigatorProvider;
  private final Provider<VersionInfoProvider.Runner> runnerProvider;
  private final Provider<StringResourceWrapper> stringResourceWrapperProvider;
  private final Provider<ValidateLoginUseCase> validateLoginUseCaseProvider;
  private final Provider<AuthContext> authContextProvider;
  private final Provider<Rocket> rocketProvider;

  public AuthLoginPresenterImpl_Factory(
      Provider<Navigator> navigatorProvider,
      Provider<VersionInfoProvider.Runner> runnerProvider,
      Provider<StringResourceWrapper> stringResourceWrapperProvider,
      Provider<ValidateLoginUseCase> validateLoginUseCaseProvider,
      Provider<AuthContext> authContextProvider,
      Provider<Rocket> rocketProvider) {
    this.navigatorProvider = navigatorProvider;
    this.runnerProvider = runnerProvider;
    this.stringResourceWrapperProvider = stringResourceWrapperProvider;
    this.validateLoginUseCaseProvider = validateLoginUseCaseProvider;
    this.authContextProvider = authContextProvider;
    this.rocketProvider = rocketProvider;
  }

  /**
   * Creates a new presenter on every call rather than caching one, pulling each dependency afresh
   * from its provider.
   */
  @Override public AuthLoginPresenterImpl get() {
    return new AuthLoginPresenterImpl(navigatorProvider.get(), runnerProvider.get(), stringResourceWrapperProvider.get(), validateLoginUseCaseProvider.get(), authContextProvider.get(), rocketProvider.get());
  }
}
