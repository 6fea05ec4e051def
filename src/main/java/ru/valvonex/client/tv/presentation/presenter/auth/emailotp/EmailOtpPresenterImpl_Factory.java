/*
 * Builds EmailOtpPresenterImpl instances on demand from nine javax.inject providers held in
 * fields. The constructor and the static create method only store the providers, so no dependency
 * is resolved until get() is called. Each get() then asks every provider for one value and passes
 * the results by position into a new presenter. No other state is kept, and the only order
 * required is to construct the factory before calling get().
 */
package ru.valvonex.client.tv.presentation.presenter.auth.emailotp;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.tv.domain.usecase.auth.EmailOtpUseCase;
import ru.valvonex.client.tv.domain.usecase.auth.LoginEmailOtpUseCase;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.screen.AuthContext;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

/**
 * Implementing Factory makes this object a Provider of the presenter, with get() as its single
 * entry point.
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
public final class EmailOtpPresenterImpl_Factory implements Factory<EmailOtpPresenterImpl> {
  // Fields are public and final and are set once in the constructor; their order mirrors the
  // presenter's constructor parameters.
  public final Provider<Navigator> navigatorProvider;

  public final Provider<VersionInfoProvider.Runner> runnerProvider;

  public final Provider<AuthContext> authContextProvider;

  public final Provider<Rocket> rocketProvider;

  public final Provider<UserController> userControllerProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<StringResourceWrapper> mStringsProvider;

  public final Provider<EmailOtpUseCase> mEmailOtpUseCaseProvider;

  public final Provider<LoginEmailOtpUseCase> mLoginEmailOtpUseCaseProvider;

  public EmailOtpPresenterImpl_Factory(Provider<Navigator> navigatorProvider,
      Provider<VersionInfoProvider.Runner> runnerProvider,
      Provider<AuthContext> authContextProvider, Provider<Rocket> rocketProvider,
      Provider<UserController> userControllerProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<StringResourceWrapper> mStringsProvider,
      Provider<EmailOtpUseCase> mEmailOtpUseCaseProvider,
      Provider<LoginEmailOtpUseCase> mLoginEmailOtpUseCaseProvider) {
    // Only assignments happen here, so creating the navigator, the use cases and the rest waits
    // until get(); a null provider is accepted here and fails only when get() dereferences it.
    this.navigatorProvider = navigatorProvider;
    this.runnerProvider = runnerProvider;
    this.authContextProvider = authContextProvider;
    this.rocketProvider = rocketProvider;
    this.userControllerProvider = userControllerProvider;
    this.screenResultProvider = screenResultProvider;
    this.mStringsProvider = mStringsProvider;
    this.mEmailOtpUseCaseProvider = mEmailOtpUseCaseProvider;
    this.mLoginEmailOtpUseCaseProvider = mLoginEmailOtpUseCaseProvider;
  }

  @Override
  public EmailOtpPresenterImpl get() {
    // Arguments are evaluated left to right, so the providers are queried from navigatorProvider
    // through mLoginEmailOtpUseCaseProvider, and each call returns a new presenter; whether the
    // dependencies are fresh depends on the providers.
    return new EmailOtpPresenterImpl(navigatorProvider.get(), runnerProvider.get(), authContextProvider.get(), rocketProvider.get(), userControllerProvider.get(), screenResultProvider.get(), mStringsProvider.get(), mEmailOtpUseCaseProvider.get(), mLoginEmailOtpUseCaseProvider.get());
  }

  public static EmailOtpPresenterImpl_Factory create(Provider<Navigator> navigatorProvider,
      Provider<VersionInfoProvider.Runner> runnerProvider,
      Provider<AuthContext> authContextProvider,
      Provider<Rocket> rocketProvider,
      Provider<UserController> userControllerProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<StringResourceWrapper> mStringsProvider,
      Provider<EmailOtpUseCase> mEmailOtpUseCaseProvider,
      Provider<LoginEmailOtpUseCase> mLoginEmailOtpUseCaseProvider) {
    // Static shortcut with the same parameter order as the constructor, to which it forwards its
    // arguments unchanged.
    return new EmailOtpPresenterImpl_Factory(navigatorProvider, runnerProvider, authContextProvider, rocketProvider, userControllerProvider, screenResultProvider, mStringsProvider, mEmailOtpUseCaseProvider, mLoginEmailOtpUseCaseProvider);
  }
}
