/*
 * Produces AuthPasswordPresenterImpl instances from ten stored providers, among them the
 * email-login and reset-password use cases. The constructor or create captures the providers, and
 * they are queried only inside get(). get() builds a new presenter from one value per provider, in
 * parameter order. Two fields share the StringResourceWrapper type, so only their position decides
 * which one lands in which presenter parameter.
 */
package ru.valvonex.client.tv.presentation.presenter.auth.password;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.tv.domain.usecase.auth.LoginEmailUseCase;
import ru.valvonex.client.tv.domain.usecase.auth.ResetPasswordUseCase;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.screen.AuthContext;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AuthPasswordPresenterImpl_Factory implements Factory<AuthPasswordPresenterImpl> {
  public final Provider<Navigator> navigatorProvider;

  public final Provider<VersionInfoProvider.Runner> runnerProvider;

  // This field and stringsProvider have the same type, so the compiler cannot tell them apart;
  // swapping them in the constructor, in get() or in create would still compile but feed each
  // presenter parameter from the other provider.
  public final Provider<StringResourceWrapper> resourcesWrapperProvider;

  public final Provider<LoginEmailUseCase> loginEmailUseCaseProvider;

  public final Provider<ResetPasswordUseCase> resetPasswordUseCaseProvider;

  // Second StringResourceWrapper provider, passed as the presenter's sixth argument, right after
  // resetPasswordUseCaseProvider.
  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<AuthContext> authContextProvider;

  public final Provider<Rocket> rocketProvider;

  public final Provider<UserController> userControllerProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public AuthPasswordPresenterImpl_Factory(Provider<Navigator> navigatorProvider,
      Provider<VersionInfoProvider.Runner> runnerProvider,
      Provider<StringResourceWrapper> resourcesWrapperProvider,
      Provider<LoginEmailUseCase> loginEmailUseCaseProvider,
      Provider<ResetPasswordUseCase> resetPasswordUseCaseProvider,
      Provider<StringResourceWrapper> stringsProvider,
      Provider<AuthContext> authContextProvider, Provider<Rocket> rocketProvider,
      Provider<UserController> userControllerProvider,
      Provider<ScreenResultProvider> screenResultProvider) {
    // Assignments follow the parameter order and no provider is called; a null provider is not
    // rejected until get() dereferences it.
    this.navigatorProvider = navigatorProvider;
    this.runnerProvider = runnerProvider;
    this.resourcesWrapperProvider = resourcesWrapperProvider;
    this.loginEmailUseCaseProvider = loginEmailUseCaseProvider;
    this.resetPasswordUseCaseProvider = resetPasswordUseCaseProvider;
    this.stringsProvider = stringsProvider;
    this.authContextProvider = authContextProvider;
    this.rocketProvider = rocketProvider;
    this.userControllerProvider = userControllerProvider;
    this.screenResultProvider = screenResultProvider;
  }

  @Override
  public AuthPasswordPresenterImpl get() {
    // Providers are read left to right: resourcesWrapperProvider supplies the third argument and
    // stringsProvider the sixth, each through its own get() call. Whether they return the same
    // wrapper depends on the bindings behind them.
    return new AuthPasswordPresenterImpl(navigatorProvider.get(), runnerProvider.get(), resourcesWrapperProvider.get(), loginEmailUseCaseProvider.get(), resetPasswordUseCaseProvider.get(), stringsProvider.get(), authContextProvider.get(), rocketProvider.get(), userControllerProvider.get(), screenResultProvider.get());
  }

  public static AuthPasswordPresenterImpl_Factory create(Provider<Navigator> navigatorProvider,
      Provider<VersionInfoProvider.Runner> runnerProvider,
      Provider<StringResourceWrapper> resourcesWrapperProvider,
      Provider<LoginEmailUseCase> loginEmailUseCaseProvider,
      Provider<ResetPasswordUseCase> resetPasswordUseCaseProvider,
      Provider<StringResourceWrapper> stringsProvider,
      Provider<AuthContext> authContextProvider,
      Provider<Rocket> rocketProvider,
      Provider<UserController> userControllerProvider,
      Provider<ScreenResultProvider> screenResultProvider) {
    // Forwards its ten arguments to the constructor in the same order, including the two
    // same-typed string providers.
    return new AuthPasswordPresenterImpl_Factory(navigatorProvider, runnerProvider, resourcesWrapperProvider, loginEmailUseCaseProvider, resetPasswordUseCaseProvider, stringsProvider, authContextProvider, rocketProvider, userControllerProvider, screenResultProvider);
  }
}
