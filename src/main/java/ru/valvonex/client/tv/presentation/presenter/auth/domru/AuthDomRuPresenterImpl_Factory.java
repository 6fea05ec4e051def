/*
 * Dagger factory that builds a new AuthDomRuPresenterImpl on each get call, from ten stored
 * providers. Construction and create only keep the providers; every dependency is resolved inside
 * get, when the presenter is made. The argument order here differs from the auth-code factory: the
 * preferences manager and strings come right after the runner, and Rocket, UserController and
 * ScreenResultProvider come last.
 */
package ru.valvonex.client.tv.presentation.presenter.auth.domru;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.tv.domain.usecase.auth.LoginPhoneUseCase;
import ru.valvonex.client.tv.domain.usecase.auth.SendSmsUseCase;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.screen.AuthContext;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuthDomRuPresenterImpl_Factory implements Factory<AuthDomRuPresenterImpl> {
  public final Provider<Navigator> navigatorProvider;

  public final Provider<VersionInfoProvider.Runner> runnerProvider;

  public final Provider<PreferencesManager> preferencesManagerProvider;

  /**
   * Holds the StringResourceWrapper binding under the shorter name stringsProvider; the name is
   * used unchanged in the constructor and in create.
   */
  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<SendSmsUseCase> sendSmsUseCaseProvider;

  public final Provider<LoginPhoneUseCase> loginPhoneUseCaseProvider;

  public final Provider<AuthContext> authContextProvider;

  public final Provider<Rocket> rocketProvider;

  public final Provider<UserController> userControllerProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  /**
   * Only assigns the ten fields; no provider is invoked until get.
   */
  public AuthDomRuPresenterImpl_Factory(Provider<Navigator> navigatorProvider,
      Provider<VersionInfoProvider.Runner> runnerProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<StringResourceWrapper> stringsProvider,
      Provider<SendSmsUseCase> sendSmsUseCaseProvider,
      Provider<LoginPhoneUseCase> loginPhoneUseCaseProvider,
      Provider<AuthContext> authContextProvider, Provider<Rocket> rocketProvider,
      Provider<UserController> userControllerProvider,
      Provider<ScreenResultProvider> screenResultProvider) {
    this.navigatorProvider = navigatorProvider;
    this.runnerProvider = runnerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.stringsProvider = stringsProvider;
    this.sendSmsUseCaseProvider = sendSmsUseCaseProvider;
    this.loginPhoneUseCaseProvider = loginPhoneUseCaseProvider;
    this.authContextProvider = authContextProvider;
    this.rocketProvider = rocketProvider;
    this.userControllerProvider = userControllerProvider;
    this.screenResultProvider = screenResultProvider;
  }

  @Override
  public AuthDomRuPresenterImpl get() {
    // Calls each provider once per presenter and passes the results by position. The order must
    // match the AuthDomRuPresenterImpl constructor's parameters, or a dependency would land in the
    // wrong slot or the code would fail to compile where the types differ.
    return new AuthDomRuPresenterImpl(navigatorProvider.get(), runnerProvider.get(), preferencesManagerProvider.get(), stringsProvider.get(), sendSmsUseCaseProvider.get(), loginPhoneUseCaseProvider.get(), authContextProvider.get(), rocketProvider.get(), userControllerProvider.get(), screenResultProvider.get());
  }

  /**
   * Static alias of the constructor. It takes the same ten providers in the same order and returns
   * a fresh factory on every call.
   */
  public static AuthDomRuPresenterImpl_Factory create(Provider<Navigator> navigatorProvider,
      Provider<VersionInfoProvider.Runner> runnerProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<StringResourceWrapper> stringsProvider,
      Provider<SendSmsUseCase> sendSmsUseCaseProvider,
      Provider<LoginPhoneUseCase> loginPhoneUseCaseProvider,
      Provider<AuthContext> authContextProvider,
      Provider<Rocket> rocketProvider,
      Provider<UserController> userControllerProvider,
      Provider<ScreenResultProvider> screenResultProvider) {
    return new AuthDomRuPresenterImpl_Factory(navigatorProvider, runnerProvider, preferencesManagerProvider, stringsProvider, sendSmsUseCaseProvider, loginPhoneUseCaseProvider, authContextProvider, rocketProvider, userControllerProvider, screenResultProvider);
  }
}
