/*
 * Creates SharingOnboardingFromStbScreenPresenter objects for Dagger from eight providers. It
 * matches the onboarding presenter factory except for an extra SuperVpkController provider, placed
 * after the strings provider. The constructor only records the providers. get() then resolves all
 * eight together and passes them to a new presenter, so every call produces a distinct instance.
 */
package ru.valvonex.client.screensimpl.screensharingonboardingfromstb;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.UserAccountsController;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.SuperVpkController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.screensimpl.screensharingonboardingfromstb.interactor.SharingOnboardingFromStbRocketInteractor;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SharingOnboardingFromStbScreenPresenter_Factory implements Factory<SharingOnboardingFromStbScreenPresenter> {
  /**
   * Each provider field is public and final: the constructor assigns it once and it is never
   * replaced, though other code can read it directly.
   */
  public final Provider<Navigator> navigatorProvider;

  public final Provider<SharingOnboardingFromStbRocketInteractor> rocketInteractorProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<SuperVpkController> superVpkControllerProvider;

  public final Provider<UserAccountsController> userAccountsControllerProvider;

  public final Provider<UserController> userControllerProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  /**
   * Stores the providers as given, in the same order get() later reads them. None are called or
   * null-checked, so a null one fails only inside get().
   */
  public SharingOnboardingFromStbScreenPresenter_Factory(Provider<Navigator> navigatorProvider,
      Provider<SharingOnboardingFromStbRocketInteractor> rocketInteractorProvider,
      Provider<StringResourceWrapper> stringsProvider,
      Provider<SuperVpkController> superVpkControllerProvider,
      Provider<UserAccountsController> userAccountsControllerProvider,
      Provider<UserController> userControllerProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider,
      Provider<ScreenResultProvider> screenResultProvider) {
    this.navigatorProvider = navigatorProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.stringsProvider = stringsProvider;
    this.superVpkControllerProvider = superVpkControllerProvider;
    this.userAccountsControllerProvider = userAccountsControllerProvider;
    this.userControllerProvider = userControllerProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
    this.screenResultProvider = screenResultProvider;
  }

  @Override
  public SharingOnboardingFromStbScreenPresenter get() {
    // Argument order follows the presenter constructor, so the SuperVpkController value is fourth.
    // If any provider throws, the providers after it are skipped and no presenter is created.
    return new SharingOnboardingFromStbScreenPresenter(navigatorProvider.get(), rocketInteractorProvider.get(), stringsProvider.get(), superVpkControllerProvider.get(), userAccountsControllerProvider.get(), userControllerProvider.get(), presenterErrorHandlerProvider.get(), screenResultProvider.get());
  }
}
