/*
 * Dagger factory for AccountManagementConfirmScreenPresenter. The constructor stores eleven
 * providers, and get() asks each one for a value in field order and passes them by position to a
 * new presenter. No instance is kept, so every get() call yields a separate presenter, and whether
 * the underlying dependencies are shared is decided by the providers. The presenter receives
 * rocket and navigation interactors, user and profile controllers, time, the pivi requester, the
 * app state graph, a version info runner, screen results, error handling and the navigator.
 */
package ru.valvonex.client.screensimpl.accountmanagement;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.profilewatching.ProfilesController;
import ru.valvonex.client.screensimpl.accountmanagement.interactor.AccountManagementConfirmRocketInteractor;
import ru.valvonex.client.screensimpl.accountmanagement.interactor.AccountManagementNavigationInteractor;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.pivi.GodFatherPiviRequester;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AccountManagementConfirmScreenPresenter_Factory implements Factory<AccountManagementConfirmScreenPresenter> {
  public final Provider<AccountManagementConfirmRocketInteractor> rocketInteractorProvider;

  public final Provider<AccountManagementNavigationInteractor> navigationInteractorProvider;

  public final Provider<UserController> userControllerProvider;

  public final Provider<ProfilesController> profilesControllerProvider;

  /**
   * Named timeProvider, but it holds a Provider of TimeProvider; calling get() on it yields the
   * TimeProvider itself.
   */
  public final Provider<TimeProvider> timeProvider;

  public final Provider<GodFatherPiviRequester> godFatherPiviRequesterProvider;

  public final Provider<AppStatesGraph> appStatesGraphProvider;

  /**
   * Supplies VersionInfoProvider.Runner, not the WhoAmIRunner that the About presenter factory
   * takes.
   */
  public final Provider<VersionInfoProvider.Runner> versionInfoProviderRunnerProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  public final Provider<Navigator> navigatorProvider;

  /**
   * Only stores references; no provider is invoked until get(), and a null provider surfaces as a
   * NullPointerException at that first call.
   */
  public AccountManagementConfirmScreenPresenter_Factory(
      Provider<AccountManagementConfirmRocketInteractor> rocketInteractorProvider,
      Provider<AccountManagementNavigationInteractor> navigationInteractorProvider,
      Provider<UserController> userControllerProvider,
      Provider<ProfilesController> profilesControllerProvider,
      Provider<TimeProvider> timeProvider,
      Provider<GodFatherPiviRequester> godFatherPiviRequesterProvider,
      Provider<AppStatesGraph> appStatesGraphProvider,
      Provider<VersionInfoProvider.Runner> versionInfoProviderRunnerProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider,
      Provider<Navigator> navigatorProvider) {
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.navigationInteractorProvider = navigationInteractorProvider;
    this.userControllerProvider = userControllerProvider;
    this.profilesControllerProvider = profilesControllerProvider;
    this.timeProvider = timeProvider;
    this.godFatherPiviRequesterProvider = godFatherPiviRequesterProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.versionInfoProviderRunnerProvider = versionInfoProviderRunnerProvider;
    this.screenResultProvider = screenResultProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public AccountManagementConfirmScreenPresenter get() {
    // The order of these arguments must match the presenter constructor; the compiler rejects
    // mismatched types but would not notice two swapped arguments of one type, and a provider that
    // throws stops the presenter from being built.
    return new AccountManagementConfirmScreenPresenter(rocketInteractorProvider.get(),
        navigationInteractorProvider.get(),
        userControllerProvider.get(),
        profilesControllerProvider.get(),
        timeProvider.get(),
        godFatherPiviRequesterProvider.get(),
        appStatesGraphProvider.get(),
        versionInfoProviderRunnerProvider.get(),
        screenResultProvider.get(),
        presenterErrorHandlerProvider.get(),
        navigatorProvider.get());
  }
}
