/*
 * Dagger Factory that builds AuthCodePresenterImpl. It holds one Provider for each of the
 * presenter's nine constructor arguments. Each get() call asks every Provider for a value and
 * passes them to the constructor in its parameter order, from the navigator through the string
 * resource wrapper. The result is a new presenter for each call.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.auth.code;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.tv.domain.usecase.auth.LoginCodeCheckUseCase;
import ru.valvonex.client.tv.domain.usecase.auth.LoginCodeRequestUseCase;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.screen.AuthContext;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

public final class AuthCodePresenterImpl_Factory implements Factory<AuthCodePresenterImpl> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<VersionInfoProvider.Runner> runnerProvider;

  private final Provider<UserController> userControllerProvider;

  private final Provider<LoginCodeRequestUseCase> loginCodeRequestUseCaseProvider;

  private final Provider<LoginCodeCheckUseCase> loginCodeCheckUseCaseProvider;

  /**
   * Holds a Provider of the ScreenResultProvider, not the ScreenResultProvider itself. get()
   * unwraps it like the others.
   */
  private final Provider<ScreenResultProvider> screenResultProvider;

  private final Provider<Rocket> rocketProvider;

  private final Provider<AuthContext> authContextProvider;

  private final Provider<StringResourceWrapper> stringResourceWrapperProvider;

  /**
   * Only stores the Providers and calls none of them. Their values are fetched later, inside
   * get().
   */
  public AuthCodePresenterImpl_Factory(Provider<Navigator> navigatorProvider,
      Provider<VersionInfoProvider.Runner> runnerProvider,
      Provider<UserController> userControllerProvider,
      Provider<LoginCodeRequestUseCase> loginCodeRequestUseCaseProvider,
      Provider<LoginCodeCheckUseCase> loginCodeCheckUseCaseProvider,
      Provider<ScreenResultProvider> screenResultProvider, Provider<Rocket> rocketProvider,
      Provider<AuthContext> authContextProvider,
      Provider<StringResourceWrapper> stringResourceWrapperProvider) {
    this.navigatorProvider = navigatorProvider;
    this.runnerProvider = runnerProvider;
    this.userControllerProvider = userControllerProvider;
    this.loginCodeRequestUseCaseProvider = loginCodeRequestUseCaseProvider;
    this.loginCodeCheckUseCaseProvider = loginCodeCheckUseCaseProvider;
    this.screenResultProvider = screenResultProvider;
    this.rocketProvider = rocketProvider;
    this.authContextProvider = authContextProvider;
    this.stringResourceWrapperProvider = stringResourceWrapperProvider;
  }

  @Override
  public AuthCodePresenterImpl get() {
    // Every call creates a new presenter and calls each Provider's get() once. Whether those
    // dependencies are shared between presenters depends on how each Provider is bound.
    return new AuthCodePresenterImpl(navigatorProvider.get(), runnerProvider.get(), userControllerProvider.get(), loginCodeRequestUseCaseProvider.get(), loginCodeCheckUseCaseProvider.get(), screenResultProvider.get(), rocketProvider.get(), authContextProvider.get(), stringResourceWrapperProvider.get());
  }
}
