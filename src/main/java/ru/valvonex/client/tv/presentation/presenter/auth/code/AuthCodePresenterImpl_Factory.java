/*
 * Dagger factory that builds a new AuthCodePresenterImpl on each get call, pulling every
 * dependency from its own Provider at that moment. The constructor and create only store the
 * eleven providers; nothing is resolved until get. Control therefore runs from create to the
 * constructor, which stores the providers, and on each get to every provider in turn, with the
 * results going straight into the presenter constructor.
 */
package ru.valvonex.client.tv.presentation.presenter.auth.code;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.CaptchaProvider;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.tv.domain.usecase.auth.LoginCodeCheckUseCase;
import ru.valvonex.client.tv.domain.usecase.auth.LoginCodeRequestUseCase;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.screen.AuthContext;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuthCodePresenterImpl_Factory implements Factory<AuthCodePresenterImpl> {
  /**
   * Providers are held instead of instances. Each get receives whatever the provider returns at
   * that time, which may be a fresh or a shared object depending on how it is bound.
   */
  public final Provider<Navigator> navigatorProvider;

  public final Provider<VersionInfoProvider.Runner> runnerProvider;

  public final Provider<UserController> userControllerProvider;

  public final Provider<LoginCodeRequestUseCase> loginCodeRequestUseCaseProvider;

  public final Provider<LoginCodeCheckUseCase> loginCodeCheckUseCaseProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<Rocket> rocketProvider;

  public final Provider<AuthContext> authContextProvider;

  public final Provider<StringResourceWrapper> stringResourceWrapperProvider;

  public final Provider<CaptchaProvider> captchaProvider;

  public final Provider<AliveRunner> aliveRunnerProvider;

  /**
   * Only stores references; no provider is called here, so building the factory has no effect on
   * the dependencies themselves.
   */
  public AuthCodePresenterImpl_Factory(Provider<Navigator> navigatorProvider,
      Provider<VersionInfoProvider.Runner> runnerProvider,
      Provider<UserController> userControllerProvider,
      Provider<LoginCodeRequestUseCase> loginCodeRequestUseCaseProvider,
      Provider<LoginCodeCheckUseCase> loginCodeCheckUseCaseProvider,
      Provider<ScreenResultProvider> screenResultProvider, Provider<Rocket> rocketProvider,
      Provider<AuthContext> authContextProvider,
      Provider<StringResourceWrapper> stringResourceWrapperProvider,
      Provider<CaptchaProvider> captchaProvider, Provider<AliveRunner> aliveRunnerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.runnerProvider = runnerProvider;
    this.userControllerProvider = userControllerProvider;
    this.loginCodeRequestUseCaseProvider = loginCodeRequestUseCaseProvider;
    this.loginCodeCheckUseCaseProvider = loginCodeCheckUseCaseProvider;
    this.screenResultProvider = screenResultProvider;
    this.rocketProvider = rocketProvider;
    this.authContextProvider = authContextProvider;
    this.stringResourceWrapperProvider = stringResourceWrapperProvider;
    this.captchaProvider = captchaProvider;
    this.aliveRunnerProvider = aliveRunnerProvider;
  }

  @Override
  public AuthCodePresenterImpl get() {
    // Each provider's get is called once per presenter, in field order. The values are passed by
    // position, so this list must follow the AuthCodePresenterImpl constructor's parameter order.
    // A reordering would hand a dependency to the wrong parameter, or fail to compile where the
    // types differ.
    return new AuthCodePresenterImpl(navigatorProvider.get(), runnerProvider.get(), userControllerProvider.get(), loginCodeRequestUseCaseProvider.get(), loginCodeCheckUseCaseProvider.get(), screenResultProvider.get(), rocketProvider.get(), authContextProvider.get(), stringResourceWrapperProvider.get(), captchaProvider.get(), aliveRunnerProvider.get());
  }

  /**
   * Static alias of the constructor. It takes the same eleven providers in the same order and
   * returns a new factory each time it is called.
   */
  public static AuthCodePresenterImpl_Factory create(Provider<Navigator> navigatorProvider,
      Provider<VersionInfoProvider.Runner> runnerProvider,
      Provider<UserController> userControllerProvider,
      Provider<LoginCodeRequestUseCase> loginCodeRequestUseCaseProvider,
      Provider<LoginCodeCheckUseCase> loginCodeCheckUseCaseProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<Rocket> rocketProvider,
      Provider<AuthContext> authContextProvider,
      Provider<StringResourceWrapper> stringResourceWrapperProvider,
      Provider<CaptchaProvider> captchaProvider,
      Provider<AliveRunner> aliveRunnerProvider) {
    return new AuthCodePresenterImpl_Factory(navigatorProvider, runnerProvider, userControllerProvider, loginCodeRequestUseCaseProvider, loginCodeCheckUseCaseProvider, screenResultProvider, rocketProvider, authContextProvider, stringResourceWrapperProvider, captchaProvider, aliveRunnerProvider);
  }
}
