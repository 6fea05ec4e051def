/*
 * Dagger factory that builds the success presenter from seven providers, one per constructor
 * argument. It keeps the providers and resolves all of them on every get call, so each call
 * constructs a new presenter. Whether the dependencies themselves are shared depends on the
 * providers.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.auth.success;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.tv.domain.usecase.auth.SendEmailConfirmationUseCase;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.screen.AuthContext;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

public final class AuthSuccessPresenterImpl_Factory implements Factory<AuthSuccessPresenterImpl> {
  /**
   * Providers are held instead of values so that resolution is deferred until get.
   */
  private final Provider<Navigator> navigatorProvider;
  
  private final Provider<VersionInfoProvider.Runner> runnerProvider;
  
  private final Provider<UserController> userControllerProvider;
  
  private final Provider<SendEmailConfirmationUseCase> sendEmailConfirmationUseCaseProvider;
  
  private final Provider<StringResourceWrapper> stringResourceWrapperProvider;
  
  private final Provider<AuthContext> authContextProvider;
  
  private final Provider<Rocket> rocketProvider;
  
  /**
   * Argument order matches the presenter constructor, which is package-private, so this factory
   * has to stay in the same package.
   */
  public AuthSuccessPresenterImpl_Factory(Provider<Navigator> navigatorProvider, Provider<VersionInfoProvider.Runner> runnerProvider, Provider<UserController> userControllerProvider, Provider<SendEmailConfirmationUseCase> sendEmailConfirmationUseCaseProvider, Provider<StringResourceWrapper> stringResourceWrapperProvider, Provider<AuthContext> authContextProvider, Provider<Rocket> rocketProvider) {
    this.navigatorProvider = navigatorProvider;
    this.runnerProvider = runnerProvider;
    this.userControllerProvider = userControllerProvider;
    this.sendEmailConfirmationUseCaseProvider = sendEmailConfirmationUseCaseProvider;
    this.stringResourceWrapperProvider = stringResourceWrapperProvider;
    this.authContextProvider = authContextProvider;
    this.rocketProvider = rocketProvider;
  }
  
  @Override
  public AuthSuccessPresenterImpl get() {
    // Each provider's get runs once per call, in constructor-parameter order.
    return new AuthSuccessPresenterImpl(navigatorProvider.get(), runnerProvider.get(), userControllerProvider.get(), sendEmailConfirmationUseCaseProvider.get(), stringResourceWrapperProvider.get(), authContextProvider.get(), rocketProvider.get());
  }
}
