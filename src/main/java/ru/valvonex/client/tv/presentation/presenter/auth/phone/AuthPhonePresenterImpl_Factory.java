/*
 * Creates AuthPhonePresenterImpl instances from eleven stored providers covering navigation,
 * version info, auth context, user and screen-result access, strings, SMS sending, phone login,
 * the alive runner and the login repository. Neither the constructor nor create touches the
 * providers. get() resolves all eleven in parameter order and hands them to a new presenter, so
 * each call yields a separate presenter built from whatever the providers return at that moment.
 * No other state is kept.
 */
package ru.valvonex.client.tv.presentation.presenter.auth.phone;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.tv.domain.usecase.auth.LoginPhoneUseCase;
import ru.valvonex.client.tv.domain.usecase.auth.SendSmsUseCase;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.LoginRepository;
import ru.valvonex.models.screen.AuthContext;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

/**
 * As a Factory it is itself a Provider of the presenter and can be passed wherever one is
 * expected.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AuthPhonePresenterImpl_Factory implements Factory<AuthPhonePresenterImpl> {
  public final Provider<Navigator> navigatorProvider;

  public final Provider<VersionInfoProvider.Runner> runnerProvider;

  public final Provider<AuthContext> authContextProvider;

  public final Provider<Rocket> rocketProvider;

  public final Provider<UserController> userControllerProvider;

  // Holds a Provider of ScreenResultProvider, so get() unwraps one level and passes a
  // ScreenResultProvider to the presenter.
  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<StringResourceWrapper> mStringsProvider;

  // The SMS-sending and phone-login use cases arrive as separate providers and become the
  // presenter's eighth and ninth arguments.
  public final Provider<SendSmsUseCase> mSendSmsUseCaseProvider;

  public final Provider<LoginPhoneUseCase> mLoginPhoneUseCaseProvider;

  public final Provider<AliveRunner> mAliveRunnerProvider;

  public final Provider<LoginRepository> mLoginRepositoryProvider;

  public AuthPhonePresenterImpl_Factory(Provider<Navigator> navigatorProvider,
      Provider<VersionInfoProvider.Runner> runnerProvider,
      Provider<AuthContext> authContextProvider, Provider<Rocket> rocketProvider,
      Provider<UserController> userControllerProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<StringResourceWrapper> mStringsProvider,
      Provider<SendSmsUseCase> mSendSmsUseCaseProvider,
      Provider<LoginPhoneUseCase> mLoginPhoneUseCaseProvider,
      Provider<AliveRunner> mAliveRunnerProvider,
      Provider<LoginRepository> mLoginRepositoryProvider) {
    // Stores references only; a null provider passes through unchecked and surfaces as a
    // NullPointerException on the first get().
    this.navigatorProvider = navigatorProvider;
    this.runnerProvider = runnerProvider;
    this.authContextProvider = authContextProvider;
    this.rocketProvider = rocketProvider;
    this.userControllerProvider = userControllerProvider;
    this.screenResultProvider = screenResultProvider;
    this.mStringsProvider = mStringsProvider;
    this.mSendSmsUseCaseProvider = mSendSmsUseCaseProvider;
    this.mLoginPhoneUseCaseProvider = mLoginPhoneUseCaseProvider;
    this.mAliveRunnerProvider = mAliveRunnerProvider;
    this.mLoginRepositoryProvider = mLoginRepositoryProvider;
  }

  @Override
  public AuthPhonePresenterImpl get() {
    // Arguments are evaluated left to right, so navigatorProvider is queried first and
    // mLoginRepositoryProvider last. If, for example, mSendSmsUseCaseProvider throws, the seven
    // providers before it have already been called and no presenter is created.
    return new AuthPhonePresenterImpl(navigatorProvider.get(), runnerProvider.get(), authContextProvider.get(), rocketProvider.get(), userControllerProvider.get(), screenResultProvider.get(), mStringsProvider.get(), mSendSmsUseCaseProvider.get(), mLoginPhoneUseCaseProvider.get(), mAliveRunnerProvider.get(), mLoginRepositoryProvider.get());
  }

  public static AuthPhonePresenterImpl_Factory create(Provider<Navigator> navigatorProvider,
      Provider<VersionInfoProvider.Runner> runnerProvider,
      Provider<AuthContext> authContextProvider,
      Provider<Rocket> rocketProvider,
      Provider<UserController> userControllerProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<StringResourceWrapper> mStringsProvider,
      Provider<SendSmsUseCase> mSendSmsUseCaseProvider,
      Provider<LoginPhoneUseCase> mLoginPhoneUseCaseProvider,
      Provider<AliveRunner> mAliveRunnerProvider,
      Provider<LoginRepository> mLoginRepositoryProvider) {
    // Mirrors the constructor's eleven parameters in the same order and forwards them unchanged.
    return new AuthPhonePresenterImpl_Factory(navigatorProvider, runnerProvider, authContextProvider, rocketProvider, userControllerProvider, screenResultProvider, mStringsProvider, mSendSmsUseCaseProvider, mLoginPhoneUseCaseProvider, mAliveRunnerProvider, mLoginRepositoryProvider);
  }
}
