/*
 * Creates SharingOnboardingScreenPresenter objects for Dagger from seven providers. Besides
 * navigation, strings, error handling and screen results, these include a user-accounts controller
 * and a user controller. The constructor only stores the providers, and each get() resolves all
 * seven in one pass and wraps them in a fresh presenter.
 */
package ru.valvonex.client.screensimpl.screensharingonboarding;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.UserAccountsController;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.screensimpl.screensharingonboarding.interactor.SharingOnboardingRocketInteractor;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SharingOnboardingScreenPresenter_Factory implements Factory<SharingOnboardingScreenPresenter> {
  public final Provider<Navigator> navigatorProvider;

  public final Provider<SharingOnboardingRocketInteractor> rocketInteractorProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<UserAccountsController> userAccountsControllerProvider;

  public final Provider<UserController> userControllerProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  /**
   * No provider is invoked or null-checked during construction, so a null provider surfaces only
   * when get() first dereferences it.
   */
  public SharingOnboardingScreenPresenter_Factory(Provider<Navigator> navigatorProvider,
      Provider<SharingOnboardingRocketInteractor> rocketInteractorProvider,
      Provider<StringResourceWrapper> stringsProvider,
      Provider<UserAccountsController> userAccountsControllerProvider,
      Provider<UserController> userControllerProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider,
      Provider<ScreenResultProvider> screenResultProvider) {
    this.navigatorProvider = navigatorProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.stringsProvider = stringsProvider;
    this.userAccountsControllerProvider = userAccountsControllerProvider;
    this.userControllerProvider = userControllerProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
    this.screenResultProvider = screenResultProvider;
  }

  @Override
  public SharingOnboardingScreenPresenter get() {
    // Values are fetched in the presenter constructor's order, with the two controller providers
    // between the strings and error-handler providers. A failure in any provider stops the
    // remaining calls, and no presenter is returned.
    return new SharingOnboardingScreenPresenter(navigatorProvider.get(), rocketInteractorProvider.get(), stringsProvider.get(), userAccountsControllerProvider.get(), userControllerProvider.get(), presenterErrorHandlerProvider.get(), screenResultProvider.get());
  }
}
