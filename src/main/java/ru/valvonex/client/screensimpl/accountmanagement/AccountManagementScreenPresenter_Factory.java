/*
 * Dagger factory for AccountManagementScreenPresenter: it keeps eleven providers and, on each
 * get() call, reads one value from every provider and constructs a new presenter with them. No
 * presenter is cached, so repeated calls return distinct objects. Compared with the confirm-screen
 * factory, it adds Auth, ProfilesInteractor and UserAccountsController, drops ProfilesController,
 * GodFatherPiviRequester and AppStatesGraph, and places the navigator before the screen result and
 * error handler in the argument list.
 */
package ru.valvonex.client.screensimpl.accountmanagement;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.appcore.entity.UserAccountsController;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Auth;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.screens.interactor.ProfilesInteractor;
import ru.valvonex.client.screensimpl.accountmanagement.interactor.AccountManagementNavigationInteractor;
import ru.valvonex.client.screensimpl.accountmanagement.interactor.AccountManagementRocketInteractor;
import ru.valvonex.modelrepository.VersionInfoProvider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AccountManagementScreenPresenter_Factory implements Factory<AccountManagementScreenPresenter> {
  public final Provider<AccountManagementRocketInteractor> rocketInteractorProvider;

  public final Provider<AccountManagementNavigationInteractor> navigationInteractorProvider;

  public final Provider<UserController> userControllerProvider;

  public final Provider<TimeProvider> timeProvider;

  public final Provider<Auth> authProvider;

  public final Provider<ProfilesInteractor> profilesInteractorProvider;

  public final Provider<UserAccountsController> userAccountsControllerProvider;

  /**
   * Despite its name, this field is a Provider of VersionInfoProvider.Runner, the same type the
   * confirm factory stores as versionInfoProviderRunnerProvider.
   */
  public final Provider<VersionInfoProvider.Runner> versionInfoProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  /**
   * The constructor only stores references, so every dependency is obtained afresh from its
   * provider each time a presenter is built.
   */
  public AccountManagementScreenPresenter_Factory(
      Provider<AccountManagementRocketInteractor> rocketInteractorProvider,
      Provider<AccountManagementNavigationInteractor> navigationInteractorProvider,
      Provider<UserController> userControllerProvider, Provider<TimeProvider> timeProvider,
      Provider<Auth> authProvider, Provider<ProfilesInteractor> profilesInteractorProvider,
      Provider<UserAccountsController> userAccountsControllerProvider,
      Provider<VersionInfoProvider.Runner> versionInfoProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider) {
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.navigationInteractorProvider = navigationInteractorProvider;
    this.userControllerProvider = userControllerProvider;
    this.timeProvider = timeProvider;
    this.authProvider = authProvider;
    this.profilesInteractorProvider = profilesInteractorProvider;
    this.userAccountsControllerProvider = userAccountsControllerProvider;
    this.versionInfoProvider = versionInfoProvider;
    this.navigatorProvider = navigatorProvider;
    this.screenResultProvider = screenResultProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
  }

  @Override
  public AccountManagementScreenPresenter get() {
    // Each provider is asked once per call, in the listed order; if any provider's get() throws,
    // no presenter is built and the exception propagates to the caller.
    return new AccountManagementScreenPresenter(rocketInteractorProvider.get(),
        navigationInteractorProvider.get(),
        userControllerProvider.get(),
        timeProvider.get(),
        authProvider.get(),
        profilesInteractorProvider.get(),
        userAccountsControllerProvider.get(),
        versionInfoProvider.get(),
        navigatorProvider.get(),
        screenResultProvider.get(),
        presenterErrorHandlerProvider.get());
  }
}
