/*
 * Dagger factory that builds AuthPhonePresenterImpl from seven injected providers. The constructor
 * only stores the providers. Each get call pulls one value from every provider and constructs a
 * new presenter, so presenters are not shared between get calls unless the caller keeps them.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.auth.phone;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.tv.domain.usecase.auth.LoginPhoneUseCase;
import ru.valvonex.client.tv.domain.usecase.auth.SendSmsUseCase;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.screen.AuthContext;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.PreferencesManager;

public final class AuthPhonePresenterImpl_Factory implements Factory<AuthPhonePresenterImpl> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<VersionInfoProvider.Runner> runnerProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<SendSmsUseCase> sendSmsUseCaseProvider;

  private final Provider<LoginPhoneUseCase> loginPhoneUseCaseProvider;

  private final Provider<AuthContext> authContextProvider;

  private final Provider<Rocket> rocketProvider;

  /**
   * The providers are kept unresolved here; nothing is fetched from them until get runs.
   */
  public AuthPhonePresenterImpl_Factory(Provider<Navigator> navigatorProvider,
      Provider<VersionInfoProvider.Runner> runnerProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<SendSmsUseCase> sendSmsUseCaseProvider,
      Provider<LoginPhoneUseCase> loginPhoneUseCaseProvider,
      Provider<AuthContext> authContextProvider, Provider<Rocket> rocketProvider) {
    this.navigatorProvider = navigatorProvider;
    this.runnerProvider = runnerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.sendSmsUseCaseProvider = sendSmsUseCaseProvider;
    this.loginPhoneUseCaseProvider = loginPhoneUseCaseProvider;
    this.authContextProvider = authContextProvider;
    this.rocketProvider = rocketProvider;
  }

  @Override
  public AuthPhonePresenterImpl get() {
    // The argument order must match the presenter constructor: navigator, runner, preferences,
    // send-SMS use case, login use case, auth context and then Rocket.
    return new AuthPhonePresenterImpl(navigatorProvider.get(), runnerProvider.get(), preferencesManagerProvider.get(), sendSmsUseCaseProvider.get(), loginPhoneUseCaseProvider.get(), authContextProvider.get(), rocketProvider.get());
  }
}
