/*
 * Dependency-injection factory that builds AuthPasswordPresenterImpl from seven providers. The
 * constructor only keeps the providers, so no dependency is created until get() is called. Each
 * get() resolves every provider anew, in the presenter constructor's parameter order, and returns
 * a new presenter. Whether the two use cases or AuthContext are shared with other screens depends
 * on the providers' own scoping.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.auth.password;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.tv.domain.usecase.auth.LoginEmailUseCase;
import ru.valvonex.client.tv.domain.usecase.auth.ResetPasswordUseCase;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.screen.AuthContext;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

public final class AuthPasswordPresenterImpl_Factory implements Factory<AuthPasswordPresenterImpl> {
  private final Provider<Navigator> navigatorProvider;
  private final Provider<VersionInfoProvider.Runner> runnerProvider;
  private final Provider<StringResourceWrapper> resourcesWrapperProvider;
  private final Provider<LoginEmailUseCase> loginEmailUseCaseProvider;
  private final Provider<ResetPasswordUseCase> resetPasswordUseCaseProvider;
  private final Provider<AuthContext> authContextProvider;
  private final Provider<Rocket> rocketProvider;

  public AuthPasswordPresenterImpl_Factory(
      Provider<Navigator> navigatorProvider,
      Provider<VersionInfoProvider.Runner> runnerProvider,
      Provider<StringResourceWrapper> resourcesWrapperProvider,
      Provider<LoginEmailUseCase> loginEmailUseCaseProvider,
      Provider<ResetPasswordUseCase> resetPasswordUseCaseProvider,
      Provider<AuthContext> authContextProvider,
      Provider<Rocket> rocketProvider) {
    this.navigatorProvider = navigatorProvider;
    this.runnerProvider = runnerProvider;
    this.resourcesWrapperProvider = resourcesWrapperProvider;
    this.loginEmailUseCaseProvider = loginEmailUseCaseProvider;
    this.resetPasswordUseCaseProvider = resetPasswordUseCaseProvider;
    this.authContextProvider = authContextProvider;
    this.rocketProvider = rocketProvider;
  }

  /**
   * Produces a fresh presenter on every call without caching; each presenter gets its own login
   * and reset use cases only if those providers return new ones.
   */
  @Override public AuthPasswordPresenterImpl get() {
    return new AuthPasswordPresenterImpl(navigatorProvider.get(), runnerProvider.get(), resourcesWrapperProvider.get(), loginEmailUseCaseProvider.get(), resetPasswordUseCaseProvider.get(), authContextProvider.get(), rocketProvider.get());
  }
}
