/*
 * Builds AuthLoginPresenterImpl instances from ten stored providers covering navigation, version
 * info, auth context, strings, login validation, the alive runner, the login repository, the
 * phone-registration interactor and the WhoAmI runner. The constructor and create only record the
 * providers. Each get() resolves all ten in parameter order and passes them into a new presenter.
 * The factory holds no other state, so repeated get() calls are independent apart from anything
 * the providers themselves share.
 */
package ru.valvonex.client.tv.presentation.presenter.auth.login;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.tv.domain.usecase.auth.ValidateLoginUseCase;
import ru.valvonex.client.tv.presentation.presenter.auth.interactor.AuthRegisterPhoneInteractor;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.LoginRepository;
import ru.valvonex.models.screen.AuthContext;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

/**
 * As a Factory, this object serves as the Provider of the presenter wherever one is expected.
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
public final class AuthLoginPresenterImpl_Factory implements Factory<AuthLoginPresenterImpl> {
  public final Provider<Navigator> navigatorProvider;

  public final Provider<VersionInfoProvider.Runner> runnerProvider;

  public final Provider<AuthContext> authContextProvider;

  public final Provider<Rocket> rocketProvider;

  public final Provider<StringResourceWrapper> mStringsProvider;

  public final Provider<ValidateLoginUseCase> mValidateLoginUseCaseProvider;

  public final Provider<AliveRunner> mAliveRunnerProvider;

  public final Provider<LoginRepository> mLoginRepositoryProvider;

  public final Provider<AuthRegisterPhoneInteractor> mAuthRegisterPhoneInteractorProvider;

  // Provider of the nested WhoAmIRunner type, held separately from runnerProvider, which supplies
  // VersionInfoProvider.Runner.
  public final Provider<VersionInfoProvider.WhoAmIRunner> mWhoAmIProvider;

  public AuthLoginPresenterImpl_Factory(Provider<Navigator> navigatorProvider,
      Provider<VersionInfoProvider.Runner> runnerProvider,
      Provider<AuthContext> authContextProvider, Provider<Rocket> rocketProvider,
      Provider<StringResourceWrapper> mStringsProvider,
      Provider<ValidateLoginUseCase> mValidateLoginUseCaseProvider,
      Provider<AliveRunner> mAliveRunnerProvider,
      Provider<LoginRepository> mLoginRepositoryProvider,
      Provider<AuthRegisterPhoneInteractor> mAuthRegisterPhoneInteractorProvider,
      Provider<VersionInfoProvider.WhoAmIRunner> mWhoAmIProvider) {
    // References are only kept here and none of the providers is invoked, so a null provider
    // passes through and surfaces as a NullPointerException on the first get().
    this.navigatorProvider = navigatorProvider;
    this.runnerProvider = runnerProvider;
    this.authContextProvider = authContextProvider;
    this.rocketProvider = rocketProvider;
    this.mStringsProvider = mStringsProvider;
    this.mValidateLoginUseCaseProvider = mValidateLoginUseCaseProvider;
    this.mAliveRunnerProvider = mAliveRunnerProvider;
    this.mLoginRepositoryProvider = mLoginRepositoryProvider;
    this.mAuthRegisterPhoneInteractorProvider = mAuthRegisterPhoneInteractorProvider;
    this.mWhoAmIProvider = mWhoAmIProvider;
  }

  @Override
  public AuthLoginPresenterImpl get() {
    // Each call creates a new presenter; the providers are queried left to right from
    // navigatorProvider to mWhoAmIProvider, and an exception from any of them stops the build
    // before the presenter constructor runs.
    return new AuthLoginPresenterImpl(navigatorProvider.get(), runnerProvider.get(), authContextProvider.get(), rocketProvider.get(), mStringsProvider.get(), mValidateLoginUseCaseProvider.get(), mAliveRunnerProvider.get(), mLoginRepositoryProvider.get(), mAuthRegisterPhoneInteractorProvider.get(), mWhoAmIProvider.get());
  }

  public static AuthLoginPresenterImpl_Factory create(Provider<Navigator> navigatorProvider,
      Provider<VersionInfoProvider.Runner> runnerProvider,
      Provider<AuthContext> authContextProvider,
      Provider<Rocket> rocketProvider,
      Provider<StringResourceWrapper> mStringsProvider,
      Provider<ValidateLoginUseCase> mValidateLoginUseCaseProvider,
      Provider<AliveRunner> mAliveRunnerProvider,
      Provider<LoginRepository> mLoginRepositoryProvider,
      Provider<AuthRegisterPhoneInteractor> mAuthRegisterPhoneInteractorProvider,
      Provider<VersionInfoProvider.WhoAmIRunner> mWhoAmIProvider) {
    // Same parameter order as the constructor, forwarded unchanged.
    return new AuthLoginPresenterImpl_Factory(navigatorProvider, runnerProvider, authContextProvider, rocketProvider, mStringsProvider, mValidateLoginUseCaseProvider, mAliveRunnerProvider, mLoginRepositoryProvider, mAuthRegisterPhoneInteractorProvider, mWhoAmIProvider);
  }
}
