/*
 * Builds AuthRegisterPresenterImpl objects for Dagger from eight providers, one for each presenter
 * constructor argument. The constructor and create() only store the providers. Each get() call
 * asks every provider for a value and passes the results by position to a new presenter. No
 * dependency is resolved until get() runs, and every get() returns a fresh presenter.
 */
package ru.valvonex.client.tv.presentation.presenter.auth.register;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.tv.domain.usecase.auth.RegistrationUseCase;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.screen.AuthContext;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

/**
 * The empty scope and qualifier metadata mean the presenter binding has no scope annotation and
 * none of its dependencies are qualified.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuthRegisterPresenterImpl_Factory implements Factory<AuthRegisterPresenterImpl> {
  /**
   * Fields follow the presenter's constructor parameter order, and get() reads the providers in
   * this same order.
   */
  public final Provider<Navigator> navigatorProvider;

  public final Provider<VersionInfoProvider.Runner> runnerProvider;

  public final Provider<RegistrationUseCase> registrationUseCaseProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<AuthContext> authContextProvider;

  public final Provider<Rocket> rocketProvider;

  public final Provider<UserController> userControllerProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  /**
   * Stores the providers without calling them, so building the factory creates none of the
   * dependencies.
   */
  public AuthRegisterPresenterImpl_Factory(Provider<Navigator> navigatorProvider,
      Provider<VersionInfoProvider.Runner> runnerProvider, Provider<RegistrationUseCase> registrationUseCaseProvider,
      Provider<StringResourceWrapper> stringsProvider, Provider<AuthContext> authContextProvider,
      Provider<Rocket> rocketProvider, Provider<UserController> userControllerProvider,
      Provider<ScreenResultProvider> screenResultProvider) {
    this.navigatorProvider = navigatorProvider;
    this.runnerProvider = runnerProvider;
    this.registrationUseCaseProvider = registrationUseCaseProvider;
    this.stringsProvider = stringsProvider;
    this.authContextProvider = authContextProvider;
    this.rocketProvider = rocketProvider;
    this.userControllerProvider = userControllerProvider;
    this.screenResultProvider = screenResultProvider;
  }

  @Override
  public AuthRegisterPresenterImpl get() {
    // Calls each provider once per invocation, left to right, so any provider side effects or
    // exceptions happen in this order before the presenter is constructed.
    return new AuthRegisterPresenterImpl(navigatorProvider.get(), runnerProvider.get(), registrationUseCaseProvider.get(), stringsProvider.get(), authContextProvider.get(), rocketProvider.get(), userControllerProvider.get(), screenResultProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it wraps the same eight providers and
   * resolves none of them.
   */
  public static AuthRegisterPresenterImpl_Factory create(Provider<Navigator> navigatorProvider,
      Provider<VersionInfoProvider.Runner> runnerProvider,
      Provider<RegistrationUseCase> registrationUseCaseProvider,
      Provider<StringResourceWrapper> stringsProvider,
      Provider<AuthContext> authContextProvider,
      Provider<Rocket> rocketProvider,
      Provider<UserController> userControllerProvider,
      Provider<ScreenResultProvider> screenResultProvider) {
    return new AuthRegisterPresenterImpl_Factory(navigatorProvider, runnerProvider, registrationUseCaseProvider, stringsProvider, authContextProvider, rocketProvider, userControllerProvider, screenResultProvider);
  }
}
