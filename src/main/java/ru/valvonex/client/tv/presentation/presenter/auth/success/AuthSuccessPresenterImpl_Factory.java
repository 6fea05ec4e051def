/*
 * Builds AuthSuccessPresenterImpl objects for Dagger from nine providers, one per presenter
 * constructor argument. The constructor and create() only keep the providers. Each get() pulls one
 * value from every provider and hands them, in field order, to a new presenter, so nothing is
 * created before get() is called.
 */
package ru.valvonex.client.tv.presentation.presenter.auth.success;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.tv.domain.usecase.auth.SendEmailConfirmationUseCase;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.screen.AuthContext;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

/**
 * The empty metadata records that the binding is unscoped and that no constructor argument is
 * qualified.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuthSuccessPresenterImpl_Factory implements Factory<AuthSuccessPresenterImpl> {
  public final Provider<Navigator> navigatorProvider;

  public final Provider<VersionInfoProvider.Runner> runnerProvider;

  /**
   * Arguments are passed by position, so the user controller must stay third, right after the
   * runner.
   */
  public final Provider<UserController> userControllerProvider;

  /**
   * Supplies the email confirmation use case, passed fourth, between the user controller and the
   * string wrapper.
   */
  public final Provider<SendEmailConfirmationUseCase> sendEmailConfirmationUseCaseProvider;

  public final Provider<StringResourceWrapper> stringResourceWrapperProvider;

  public final Provider<AuthContext> authContextProvider;

  public final Provider<Rocket> rocketProvider;

  /**
   * Supplies the ScreenResultProvider, passed eighth, just before the subscription controller.
   */
  public final Provider<ScreenResultProvider> resultProvider;

  public final Provider<SubscriptionController> mSubscriptionControllerProvider;

  /**
   * Only assigns fields; no provider is queried here, so creating the dependencies waits for
   * get().
   */
  public AuthSuccessPresenterImpl_Factory(Provider<Navigator> navigatorProvider,
      Provider<VersionInfoProvider.Runner> runnerProvider, Provider<UserController> userControllerProvider,
      Provider<SendEmailConfirmationUseCase> sendEmailConfirmationUseCaseProvider,
      Provider<StringResourceWrapper> stringResourceWrapperProvider,
      Provider<AuthContext> authContextProvider, Provider<Rocket> rocketProvider,
      Provider<ScreenResultProvider> resultProvider,
      Provider<SubscriptionController> mSubscriptionControllerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.runnerProvider = runnerProvider;
    this.userControllerProvider = userControllerProvider;
    this.sendEmailConfirmationUseCaseProvider = sendEmailConfirmationUseCaseProvider;
    this.stringResourceWrapperProvider = stringResourceWrapperProvider;
    this.authContextProvider = authContextProvider;
    this.rocketProvider = rocketProvider;
    this.resultProvider = resultProvider;
    this.mSubscriptionControllerProvider = mSubscriptionControllerProvider;
  }

  @Override
  public AuthSuccessPresenterImpl get() {
    // Each call queries all nine providers in field order and builds a new presenter; an exception
    // from any provider stops the call before the presenter is constructed.
    return new AuthSuccessPresenterImpl(navigatorProvider.get(), runnerProvider.get(), userControllerProvider.get(), sendEmailConfirmationUseCaseProvider.get(), stringResourceWrapperProvider.get(), authContextProvider.get(), rocketProvider.get(), resultProvider.get(), mSubscriptionControllerProvider.get());
  }

  /**
   * Static shortcut for the constructor with the same parameter order; nothing is resolved until
   * get().
   */
  public static AuthSuccessPresenterImpl_Factory create(Provider<Navigator> navigatorProvider,
      Provider<VersionInfoProvider.Runner> runnerProvider,
      Provider<UserController> userControllerProvider,
      Provider<SendEmailConfirmationUseCase> sendEmailConfirmationUseCaseProvider,
      Provider<StringResourceWrapper> stringResourceWrapperProvider,
      Provider<AuthContext> authContextProvider,
      Provider<Rocket> rocketProvider,
      Provider<ScreenResultProvider> resultProvider,
      Provider<SubscriptionController> mSubscriptionControllerProvider) {
    return new AuthSuccessPresenterImpl_Factory(navigatorProvider, runnerProvider, userControllerProvider, sendEmailConfirmationUseCaseProvider, stringResourceWrapperProvider, authContextProvider, rocketProvider, resultProvider, mSubscriptionControllerProvider);
  }
}
