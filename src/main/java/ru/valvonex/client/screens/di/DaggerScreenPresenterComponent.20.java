package ru.valvonex.client.screens.di;
import android.content.res.Resources;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.appcore.entity.UserAccountsController;
import ru.valvonex.appcore.entity.UserDevicesController;
import ru.valvonex.appcore.entity.UserDevicesControllerPivi;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appcore.entity.AdjustResizeController;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.appcore.entity.Auth;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.FeatureToggleInteractor;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.TurkDiziStateInteractor;
import ru.valvonex.client.player.EmbeddedPlayer;
import ru.valvonex.client.profilewatching.ProfilesController;
import ru.valvonex.client.screens.interactor.ProfilesInteractor;
import ru.valvonex.client.screensimpl.accountmanagement.AccountManagementConfirmScreenPresenter;
import ru.valvonex.client.screensimpl.accountmanagement.AccountManagementConfirmScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.accountmanagement.AccountManagementScreenPresenter;
import ru.valvonex.client.screensimpl.accountmanagement.AccountManagementScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.accountmanagement.interactor.AccountManagementConfirmRocketInteractor;
import ru.valvonex.client.screensimpl.accountmanagement.interactor.AccountManagementConfirmRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.accountmanagement.interactor.AccountManagementNavigationInteractor;
import ru.valvonex.client.screensimpl.accountmanagement.interactor.AccountManagementNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.accountmanagement.interactor.AccountManagementRocketInteractor;
import ru.valvonex.client.screensimpl.accountmanagement.interactor.AccountManagementRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.devicelimiter.DeviceLimiterScreenPresenter;
import ru.valvonex.client.screensimpl.devicelimiter.DeviceLimiterScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.devicelimiter.interactor.DeviceLimiterLogoutInteractor;
import ru.valvonex.client.screensimpl.devicelimiter.interactor.DeviceLimiterLogoutInteractor_Factory;
import ru.valvonex.client.screensimpl.devicelimiter.interactor.DeviceLimiterNavigationInteractor;
import ru.valvonex.client.screensimpl.devicelimiter.interactor.DeviceLimiterNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.devicelimiter.interactor.DeviceLimiterRocketInteractor;
import ru.valvonex.client.screensimpl.devicelimiter.interactor.DeviceLimiterRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.devicelimitorsharesubs.DeviceLimitOrShareSubsRocketInteractor;
import ru.valvonex.client.screensimpl.devicelimitorsharesubs.DeviceLimitOrShareSubsRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.devicelimitorsharesubs.DeviceLimitOrShareSubsScreenPresenter;
import ru.valvonex.client.screensimpl.devicelimitorsharesubs.DeviceLimitOrShareSubsScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.editprofile.interactor.DeleteProfileInteractor;
import ru.valvonex.client.screensimpl.editprofile.interactor.DeleteProfileInteractor_Factory;
import ru.valvonex.client.screensimpl.editprofile.interactor.EditProfileNavigationInteractor;
import ru.valvonex.client.screensimpl.editprofile.interactor.EditProfileNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.editprofile.interactor.SaveChildSettingsInteractor;
import ru.valvonex.client.screensimpl.editprofile.interactor.SaveChildSettingsInteractor_Factory;
import ru.valvonex.client.screensimpl.familymanagement.FamilyManagementScreenPresenter;
import ru.valvonex.client.screensimpl.familymanagement.FamilyManagementScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.familymanagement.interactor.FamilyManagementNavigationInteractor;
import ru.valvonex.client.screensimpl.familymanagement.interactor.FamilyManagementNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.familymanagement.interactor.FamilyManagementRocketInteractor;
import ru.valvonex.client.screensimpl.familymanagement.interactor.FamilyManagementRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.supervpkstories.SuperVpkStoriesScreenPresenter;
import ru.valvonex.client.screensimpl.supervpkstories.SuperVpkStoriesScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.supervpkstories.interactor.SuperVpkStoriesNavigationInteractor;
import ru.valvonex.client.screensimpl.supervpkstories.interactor.SuperVpkStoriesRocketInteractor;
import ru.valvonex.client.screensimpl.userdevices.UserDevicesScreenPresenter;
import ru.valvonex.client.screensimpl.userdevices.UserDevicesScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.userdevices.interactor.UserDevicesNavigationInteractor;
import ru.valvonex.client.screensimpl.userdevices.interactor.UserDevicesNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.userdevices.interactor.UserDevicesRocketInteractor;
import ru.valvonex.client.screensimpl.userdevices.interactor.UserDevicesRocketInteractor_Factory;
import ru.valvonex.di.RepositoriesModule;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.LoginRepository;
import ru.valvonex.pivi.GodFatherPiviRequester;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@DaggerGenerated
public final class DaggerScreenPresenterComponent {
  /**
   * Holds one Provider field per binding. Fields are assigned in sequence by initialize methods,
   * and each screen presenter and its interactors are scoped to a single instance of this
   * component.
   */
  public static final class ScreenPresenterComponentImpl implements ScreenPresenterComponent {
    private Provider<AccountManagementConfirmRocketInteractor> accountManagementConfirmRocketInteractorProvider;

    private Provider<AccountManagementConfirmScreenPresenter> accountManagementConfirmScreenPresenterProvider;

    private Provider<AccountManagementScreenPresenter> accountManagementScreenPresenterProvider;

    private Provider<AppStatesGraph> appStatesGraphProvider;

    private Provider<DeviceLimitOrShareSubsScreenPresenter> deviceLimitOrShareSubsScreenPresenterProvider;

    private Provider<DeviceLimiterScreenPresenter> deviceLimiterScreenPresenterProvider;

    private Provider<EmbeddedPlayer> embeddedPlayerProvider;

    private Provider<FamilyManagementScreenPresenter> familyManagementScreenPresenterProvider;

    private Provider<Navigator> navigatorProvider;

    private Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

    private Provider<LoginRepository> provideLoginRepositoryImplProvider;

    private Provider<Rocket> rocketProvider;

    private Provider<ScreenResultProvider> screenResultProvider;

    private Provider<StringResourceWrapper> stringResourceWrapperProvider;

    private Provider<SubscriptionController> subscriptionControllerProvider;

    private Provider<SuperVpkStoriesNavigationInteractor> superVpkStoriesNavigationInteractorProvider;

    private Provider<SuperVpkStoriesRocketInteractor> superVpkStoriesRocketInteractorProvider;

    private Provider<SuperVpkStoriesScreenPresenter> superVpkStoriesScreenPresenterProvider;

    private Provider<UserController> userControllerProvider;

    private Provider<UserDevicesScreenPresenter> userDevicesScreenPresenterProvider;

    /**
     * Typed as VersionInfoProvider.Runner. Consumers receive a Runner, not a VersionInfoProvider.
     */
    private Provider<VersionInfoProvider.Runner> versionInfoProvider;

    private Provider<DeviceLimiterRocketInteractor> deviceLimiterRocketInteractorProvider;

    private Provider<DeviceLimiterNavigationInteractor> deviceLimiterNavigationInteractorProvider;

    private Provider<UserDevicesControllerPivi> userDevicesControllerPiviProvider;

    private Provider<DeviceLimiterLogoutInteractor> deviceLimiterLogoutInteractorProvider;

    private Provider<DeviceLimitOrShareSubsRocketInteractor> deviceLimitOrShareSubsRocketInteractorProvider;

    private Provider<UserDevicesController> userDevicesControllerProvider;

    private Provider<UserDevicesRocketInteractor> userDevicesRocketInteractorProvider;

    private Provider<UserDevicesNavigationInteractor> userDevicesNavigationInteractorProvider;

    private Provider<AdjustResizeController> adjustResizeControllerProvider;

    private Provider<Resources> resourcesProvider;

    private Provider<Auth> authProvider;

    private Provider<AppBuildConfiguration> appBuildConfigurationProvider;

    private Provider<TurkDiziStateInteractor> turkDiziStateInteractorProvider;

    private Provider<FeatureToggleInteractor> featureToggleInteractorProvider;

    private Provider<FamilyManagementNavigationInteractor> familyManagementNavigationInteractorProvider;

    private Provider<FamilyManagementRocketInteractor> familyManagementRocketInteractorProvider;

    private Provider<ProfilesInteractor> profilesInteractorProvider;

    private Provider<TimeProvider> serverTimeSynchronizerProvider;

    private Provider<UserAccountsController> userAccountsControllerProvider;

    private Provider<AccountManagementRocketInteractor> accountManagementRocketInteractorProvider;

    private Provider<AccountManagementNavigationInteractor> accountManagementNavigationInteractorProvider;

    private Provider<GodFatherPiviRequester> godFatherPiviRequesterProvider;

    private Provider<ProfilesController> profilesControllerProvider;

    private Provider<EditProfileNavigationInteractor> editProfileNavigationInteractorProvider;

    private Provider<DeleteProfileInteractor> deleteProfileInteractorProvider;

    private Provider<SaveChildSettingsInteractor> saveChildSettingsInteractorProvider;

    /**
     * Factories keep the Provider reference they are handed when constructed, so every field
     * passed below must already be assigned at that point. Fields read but never assigned in this
     * method (for example appStatesGraphProvider, navigatorProvider, rocketProvider) must be set
     * before this method runs. Otherwise the factory keeps null and fails only when a presenter is
     * first requested.
     */
    private void initialize24(final RepositoriesModule repositoriesModuleParam,
        final LongClickOnBoardingModule longClickOnBoardingModuleParam,
        final MainComponent mainComponentParam) {
      // DoubleCheck.provider memoizes the factory. The first get() builds the presenter under a
      // lock, and every later get() on this component returns that same instance instead of a new
      // one per screen opening.
      this.superVpkStoriesScreenPresenterProvider = DoubleCheck.provider(new SuperVpkStoriesScreenPresenter_Factory(superVpkStoriesRocketInteractorProvider, superVpkStoriesNavigationInteractorProvider, appStatesGraphProvider, embeddedPlayerProvider, screenResultProvider, presenterErrorHandlerProvider, navigatorProvider));
      this.deviceLimiterRocketInteractorProvider = DoubleCheck.provider(new DeviceLimiterRocketInteractor_Factory(stringResourceWrapperProvider, rocketProvider));
      this.deviceLimiterNavigationInteractorProvider = DoubleCheck.provider(new DeviceLimiterNavigationInteractor_Factory(navigatorProvider, stringResourceWrapperProvider));
      // Not wrapped in DoubleCheck, so no caching happens here. Each get() goes through this
      // provider again, and any reuse of the controller depends on that provider, not on this
      // component.
      this.userDevicesControllerPiviProvider = new UserDevicesControllerPiviProvider(mainComponentParam);
      this.deviceLimiterLogoutInteractorProvider = DoubleCheck.provider(new DeviceLimiterLogoutInteractor_Factory(provideLoginRepositoryImplProvider));
      // Depends on userDevicesControllerPiviProvider and deviceLimiterLogoutInteractorProvider
      // being assigned above it. Moving this line up would capture null for both.
      this.deviceLimiterScreenPresenterProvider = DoubleCheck.provider(new DeviceLimiterScreenPresenter_Factory(deviceLimiterRocketInteractorProvider, deviceLimiterNavigationInteractorProvider, userDevicesControllerPiviProvider, subscriptionControllerProvider, provideLoginRepositoryImplProvider, appStatesGraphProvider, stringResourceWrapperProvider, deviceLimiterLogoutInteractorProvider, screenResultProvider, presenterErrorHandlerProvider, navigatorProvider));
      this.deviceLimitOrShareSubsRocketInteractorProvider = DoubleCheck.provider(new DeviceLimitOrShareSubsRocketInteractor_Factory(rocketProvider, stringResourceWrapperProvider));
      // Shared by the device-limit-or-share-subscriptions presenter and the user devices
      // presenter. Both must come after this assignment.
      this.userDevicesControllerProvider = new UserDevicesControllerProvider(mainComponentParam);
      this.deviceLimitOrShareSubsScreenPresenterProvider = DoubleCheck.provider(new DeviceLimitOrShareSubsScreenPresenter_Factory(deviceLimitOrShareSubsRocketInteractorProvider, userDevicesControllerProvider, subscriptionControllerProvider, appStatesGraphProvider, screenResultProvider, navigatorProvider, stringResourceWrapperProvider, presenterErrorHandlerProvider));
      this.userDevicesRocketInteractorProvider = DoubleCheck.provider(new UserDevicesRocketInteractor_Factory(stringResourceWrapperProvider, rocketProvider));
      this.userDevicesNavigationInteractorProvider = DoubleCheck.provider(new UserDevicesNavigationInteractor_Factory(navigatorProvider));
      // Like the other providers built from mainComponentParam, these two are uncached at this
      // level. They must be assigned before the user devices presenter factory on the next line
      // captures them.
      this.adjustResizeControllerProvider = new AdjustResizeControllerProvider(mainComponentParam);
      this.resourcesProvider = new ResourcesProvider(mainComponentParam);
      // Argument order must match the constructor parameters of
      // UserDevicesScreenPresenter_Factory. Two providers of the same type swapped here would
      // still compile but inject the wrong dependency.
      this.userDevicesScreenPresenterProvider = DoubleCheck.provider(new UserDevicesScreenPresenter_Factory(userDevicesRocketInteractorProvider, userDevicesNavigationInteractorProvider, userDevicesControllerProvider, provideLoginRepositoryImplProvider, adjustResizeControllerProvider, appBuildConfigurationProvider, resourcesProvider, turkDiziStateInteractorProvider, screenResultProvider, presenterErrorHandlerProvider, navigatorProvider));
      this.familyManagementNavigationInteractorProvider = DoubleCheck.provider(new FamilyManagementNavigationInteractor_Factory(navigatorProvider, userControllerProvider, appStatesGraphProvider));
      this.familyManagementRocketInteractorProvider = DoubleCheck.provider(new FamilyManagementRocketInteractor_Factory(stringResourceWrapperProvider, rocketProvider, userControllerProvider, subscriptionControllerProvider));
      // Uses the memoized navigation and rocket interactors built just above. The presenter
      // therefore shares those instances with anything else resolved from this component.
      this.familyManagementScreenPresenterProvider = DoubleCheck.provider(new FamilyManagementScreenPresenter_Factory(appStatesGraphProvider, authProvider, featureToggleInteractorProvider, familyManagementNavigationInteractorProvider, profilesInteractorProvider, familyManagementRocketInteractorProvider, userControllerProvider, screenResultProvider, presenterErrorHandlerProvider, navigatorProvider));
      this.accountManagementRocketInteractorProvider = DoubleCheck.provider(new AccountManagementRocketInteractor_Factory(stringResourceWrapperProvider, rocketProvider, userControllerProvider, subscriptionControllerProvider));
      this.accountManagementNavigationInteractorProvider = DoubleCheck.provider(new AccountManagementNavigationInteractor_Factory(navigatorProvider));
      // Receives serverTimeSynchronizerProvider, whose declared type is TimeProvider. What is
      // injected follows the type, not the field name.
      this.accountManagementScreenPresenterProvider = DoubleCheck.provider(new AccountManagementScreenPresenter_Factory(accountManagementRocketInteractorProvider, accountManagementNavigationInteractorProvider, userControllerProvider, serverTimeSynchronizerProvider, authProvider, profilesInteractorProvider, userAccountsControllerProvider, versionInfoProvider, navigatorProvider, screenResultProvider, presenterErrorHandlerProvider));
      this.accountManagementConfirmRocketInteractorProvider = DoubleCheck.provider(new AccountManagementConfirmRocketInteractor_Factory(stringResourceWrapperProvider, rocketProvider, userControllerProvider));
      // Reuses accountManagementNavigationInteractorProvider from the account management screen.
      // Since that provider is memoized, both presenters receive the same navigation interactor
      // instance within one component.
      this.accountManagementConfirmScreenPresenterProvider = DoubleCheck.provider(new AccountManagementConfirmScreenPresenter_Factory(accountManagementConfirmRocketInteractorProvider, accountManagementNavigationInteractorProvider, userControllerProvider, profilesControllerProvider, serverTimeSynchronizerProvider, godFatherPiviRequesterProvider, appStatesGraphProvider, versionInfoProvider, screenResultProvider, presenterErrorHandlerProvider, navigatorProvider));
      // These last three interactors have no presenter wired in this method. They are still
      // memoized, so each resolves to one instance per component once requested.
      this.editProfileNavigationInteractorProvider = DoubleCheck.provider(new EditProfileNavigationInteractor_Factory(navigatorProvider, appBuildConfigurationProvider, screenResultProvider));
      this.deleteProfileInteractorProvider = DoubleCheck.provider(new DeleteProfileInteractor_Factory(profilesControllerProvider, userControllerProvider));
      this.saveChildSettingsInteractorProvider = DoubleCheck.provider(new SaveChildSettingsInteractor_Factory(profilesControllerProvider, userControllerProvider));
    }

  }
}
