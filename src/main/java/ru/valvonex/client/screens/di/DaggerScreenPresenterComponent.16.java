package ru.valvonex.client.screens.di;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import ru.valvonex.appcore.ActivityCallbacksProvider;
import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.entity.AppIconController;
import ru.valvonex.appcore.entity.ConnectionController;
import ru.valvonex.appcore.entity.DeviceSettingsProviderFlow;
import ru.valvonex.appcore.entity.DownloadsSettingsProvider;
import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.appcore.entity.UserAccountsController;
import ru.valvonex.appcore.entity.UserDonorController;
import ru.valvonex.appcore.entity.UserSettings;
import ru.valvonex.auth.UserController;
import ru.valvonex.billing.interactors.ForceRenewInteractor;
import ru.valvonex.billing.interactors.PlayChangeSubscriptionInteractor;
import ru.valvonex.billing.interactors.PlayRenewSubscriptionInteractor;
import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.appcore.entity.DeviceIdProvider;
import ru.valvonex.client.appcore.entity.DialogsController;
import ru.valvonex.client.appcore.entity.KeepScreenController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.interactor.AddOrRemoveFavouriteInteractor;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.repository.FlowItemsRepository;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.repository.FlowItemsRepository_Factory;
import ru.valvonex.client.interactor.pages.MenuInteractor;
import ru.valvonex.client.model.ContentDownloader;
import ru.valvonex.client.player.EmbeddedPlayer;
import ru.valvonex.client.player.FlowPreloadController;
import ru.valvonex.client.screens.interactor.SubscriptionForceRenewInteractor;
import ru.valvonex.client.screens.interactor.SubscriptionForceRenewInteractor_Factory;
import ru.valvonex.client.screens.repository.CheckInFavouriteRepository;
import ru.valvonex.client.screensimpl.flow.FlowNavigationInteractor;
import ru.valvonex.client.screensimpl.flow.FlowNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.flow.FlowScreenPresenter;
import ru.valvonex.client.screensimpl.flow.FlowScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.flow.FlowScreenRocketInteractor;
import ru.valvonex.client.screensimpl.flow.FlowScreenRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.flow.flow.FlowInteractor;
import ru.valvonex.client.screensimpl.flow.flow.FlowInteractor_Factory;
import ru.valvonex.client.screensimpl.notifications.interactor.NotificationsInteractor_Factory;
import ru.valvonex.client.screensimpl.screensubscription.SubscriptionScreenPresenter;
import ru.valvonex.client.screensimpl.screensubscription.SubscriptionScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.screensubscription.interactor.GetSubscriptionStateInteractor;
import ru.valvonex.client.screensimpl.screensubscription.interactor.GetSubscriptionStateInteractor_Factory;
import ru.valvonex.client.screensimpl.screensubscription.interactor.SubscriptionRocketInteractor;
import ru.valvonex.client.screensimpl.screensubscription.interactor.SubscriptionRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.settings.SettingsScreenPresenter;
import ru.valvonex.client.screensimpl.settings.SettingsScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.settings.interactor.SettingsNavigationInteractor;
import ru.valvonex.client.screensimpl.settings.interactor.SettingsNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.settings.interactor.SettingsRocketInteractor;
import ru.valvonex.client.screensimpl.settings.interactor.SettingsRocketInteractor_Factory;
import ru.valvonex.di.RepositoriesModule;
import ru.valvonex.di.RepositoriesModule_CountryRepositoryFactory;
import ru.valvonex.di.RepositoriesModule_ProfilesRepositoryFlowFactory;
import ru.valvonex.di.RepositoriesModule_ProvideNotificationRepositoryFactory;
import ru.valvonex.di.RepositoriesModule_ProvideUserRepositoryFlowFactory;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.flow.BillingRepository;
import ru.valvonex.modelrepository.flow.LandingRepository;
import ru.valvonex.modelrepository.flow.ProfilesRepository;
import ru.valvonex.modelrepository.flow.UserRepository;
import ru.valvonex.modelrepository.rx.NotificationsRepository;
import ru.valvonex.pivi.FlowPiviRequester;
import ru.valvonex.pivi.FlowPiviRequester_Factory;
import ru.valvonex.pivi.PiviRetrofitClient;
import ru.valvonex.pivi.PullerPiviRequester;
import ru.valvonex.pivi.PullerPiviRequester_Factory;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.tools.cache.ICacheManager;
import ru.valvonex.tools.imagefetcher.Prefetcher;

/**
 * Holder for the Dagger component that builds the flow, subscription and settings screen
 * presenters and the notifications interactor.
 */
@DaggerGenerated
public final class DaggerScreenPresenterComponent {

  /**
   * Holds one provider per binding. A provider wrapped in DoubleCheck hands out a single cached
   * instance for the life of this component object, so two presenters built from the same
   * component share the same interactors and repositories.
   */
  public static final class ScreenPresenterComponentImpl implements ScreenPresenterComponent {
    private Provider<AbTestsManager> abTestsManagerProvider;

    private Provider<Activity> activityProvider;

    private Provider<AddOrRemoveFavouriteInteractor> addOrRemoveFavouriteInteractorProvider;

    private Provider<AliveRunner> aliveRunnerProvider;

    private Provider<AppBuildConfiguration> appBuildConfigurationProvider;

    private Provider<AppIconController> appIconControllerProvider;

    private Provider<AppStatesGraph> appStatesGraphProvider;

    private Provider<ICacheManager> cacheManagerProvider;

    private Provider<CheckInFavouriteRepository> checkInFavouriteRepositoryProvider;

    private Provider<ConnectionController> connectionControllerProvider;

    private Provider<ContentDownloader> contentDownloaderProvider;

    private Provider<ru.valvonex.modelrepository.rx.CountryRepository> countryRepositoryProvider;

    private Provider<DeviceIdProvider> deviceIdProvider;

    private Provider<DeviceSettingsProviderFlow> deviceSettingsProviderFlowProvider;

    private Provider<DialogsController> dialogsControllerProvider;

    private Provider<DownloadsSettingsProvider> downloadSettingsProvider;

    private Provider<EmbeddedPlayer> embeddedPlayerProvider;

    private Provider<FlowInteractor> flowInteractorProvider;

    private Provider<FlowItemsRepository> flowItemsRepositoryProvider;

    private Provider<FlowNavigationInteractor> flowNavigationInteractorProvider;

    private Provider<FlowPiviRequester> flowPiviRequesterProvider;

    private Provider<FlowPreloadController> flowPreloadControllerProvider;

    private Provider<FlowScreenPresenter> flowScreenPresenterProvider;

    private Provider<FlowScreenRocketInteractor> flowScreenRocketInteractorProvider;

    private Provider<ForceRenewInteractor> forceRenewInteractorProvider;

    private Provider<GetSubscriptionStateInteractor> getSubscriptionStateInteractorProvider;

    private Provider<KeepScreenController> keepScreenControllerProvider;

    private Provider<ActivityCallbacksProvider> lifecycleProvider;

    private Provider<MenuInteractor> menuInteractorProvider;

    private Provider<Navigator> navigatorProvider;

    private Provider<ru.valvonex.client.screensimpl.notifications.interactor.NotificationsInteractor> notificationsInteractorProvider2;

    private Provider<PiviRetrofitClient> piviRetrofitClientProvider;

    private Provider<PlayChangeSubscriptionInteractor> playChangeSubscriptionInteractorProvider;

    private Provider<PlayRenewSubscriptionInteractor> playRenewSubscriptionInteractorProvider;

    private Provider<PreferencesManager> preferencesManagerProvider;

    private Provider<Prefetcher> prefetcherProvider;

    private Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

    private Provider<ProfilesRepository> profilesRepositoryFlowProvider;

    private Provider<BillingRepository> provideBillingRepositoryFlowProvider;

    private Provider<ru.valvonex.modelrepository.rx.BillingRepository> provideBillingRepositoryProvider;

    private Provider<ru.valvonex.modelrepository.rx.ContentRepository> provideContentRepositoryImplProvider;

    private Provider<LandingRepository> provideLandingRepositoryProvider;

    private Provider<NotificationsRepository> provideNotificationRepositoryProvider;

    private Provider<UserRepository> provideUserRepositoryFlowProvider;

    private Provider<PullerPiviRequester> pullerPiviRequesterProvider;

    private Provider<ResourcesWrapper> resourcesWrapperProvider;

    private Provider<Rocket> rocketProvider;

    private Provider<ScreenResultProvider> screenResultProvider;

    private Provider<TimeProvider> serverTimeSynchronizerProvider;

    private Provider<SettingsNavigationInteractor> settingsNavigationInteractorProvider;

    private Provider<SettingsRocketInteractor> settingsRocketInteractorProvider;

    private Provider<SettingsScreenPresenter> settingsScreenPresenterProvider;

    private Provider<StringResourceWrapper> stringResourceWrapperProvider;

    private Provider<SubscriptionController> subscriptionControllerProvider;

    private Provider<SubscriptionForceRenewInteractor> subscriptionForceRenewInteractorProvider;

    private Provider<SubscriptionRocketInteractor> subscriptionRocketInteractorProvider;

    private Provider<SubscriptionScreenPresenter> subscriptionScreenPresenterProvider;

    private Provider<UserAccountsController> userAccountsControllerProvider;

    private Provider<UserController> userControllerProvider;

    private Provider<UserDonorController> userDonorControllerProvider;

    private Provider<UserSettings> userSettingsProvider;

    private Provider<VersionInfoProvider.Runner> versionInfoProvider;

    /**
     * Each factory below receives the value its provider fields hold at the moment of the call.
     * Every field read here must therefore already be assigned before this method runs, or the
     * factory gets null. The assignments inside the method also follow dependency order. For
     * example, countryRepositoryProvider and flowPiviRequesterProvider are set before
     * flowItemsRepositoryProvider, which is set before flowInteractorProvider, which is set before
     * flowScreenPresenterProvider. Moving a line above the line that sets its input passes null
     * instead.
     */
    private void initialize20(RepositoriesModule repositoriesModule,
        LongClickOnBoardingModule longClickOnBoardingModule, MainComponent mainComponent) {
      // Assigned before flowScreenPresenterProvider, which takes it as an argument.
      this.flowNavigationInteractorProvider = DoubleCheck.provider(new FlowNavigationInteractor_Factory(navigatorProvider, connectionControllerProvider, dialogsControllerProvider, appStatesGraphProvider));
      this.flowScreenRocketInteractorProvider = DoubleCheck.provider(new FlowScreenRocketInteractor_Factory(rocketProvider));
      // Built from mainComponent rather than from a factory here. It is not wrapped in
      // DoubleCheck, so each get() goes back to that provider.
      this.lifecycleProvider = new LifecycleProviderProvider(mainComponent);
      // Not wrapped in DoubleCheck, so each get() runs the module factory again. Whether that
      // yields a new repository is up to RepositoriesModule.
      this.countryRepositoryProvider = new RepositoriesModule_CountryRepositoryFactory(repositoriesModule, cacheManagerProvider);
      this.flowPiviRequesterProvider = new FlowPiviRequester_Factory(piviRetrofitClientProvider);
      // Needs countryRepositoryProvider and flowPiviRequesterProvider from the two lines above.
      this.flowItemsRepositoryProvider = DoubleCheck.provider(new FlowItemsRepository_Factory(versionInfoProvider, userControllerProvider, countryRepositoryProvider, flowPiviRequesterProvider));
      this.flowPreloadControllerProvider = new FlowPreloadControllerProvider(mainComponent);
      // Needs flowItemsRepositoryProvider and flowPreloadControllerProvider, so it must stay after
      // both.
      this.flowInteractorProvider = DoubleCheck.provider(new FlowInteractor_Factory(flowItemsRepositoryProvider, aliveRunnerProvider, flowPreloadControllerProvider, checkInFavouriteRepositoryProvider, appBuildConfigurationProvider));
      // The arguments are positional and must follow the order of the factory's constructor
      // parameters. A provider of a different type in a slot fails to compile. Because the
      // interactor providers passed in are DoubleCheck-wrapped, the presenter and any other user
      // of them within this component get the same instances.
      this.flowScreenPresenterProvider = DoubleCheck.provider(new FlowScreenPresenter_Factory(screenResultProvider, flowNavigationInteractorProvider, presenterErrorHandlerProvider, flowScreenRocketInteractorProvider, navigatorProvider, activityProvider, rocketProvider, deviceIdProvider, prefetcherProvider, aliveRunnerProvider, lifecycleProvider, keepScreenControllerProvider, embeddedPlayerProvider, addOrRemoveFavouriteInteractorProvider, flowInteractorProvider, subscriptionControllerProvider, versionInfoProvider, appStatesGraphProvider, userSettingsProvider, appBuildConfigurationProvider, menuInteractorProvider, provideContentRepositoryImplProvider, abTestsManagerProvider, userControllerProvider, provideBillingRepositoryFlowProvider));
      // Set here, just ahead of getSubscriptionStateInteractorProvider, its only user in this
      // method.
      this.provideUserRepositoryFlowProvider = new RepositoriesModule_ProvideUserRepositoryFlowFactory(repositoriesModule, versionInfoProvider);
      // Reads both the landing and billing flow repositories. Those fields must already be set
      // before this method runs.
      this.getSubscriptionStateInteractorProvider = DoubleCheck.provider(new GetSubscriptionStateInteractor_Factory(stringResourceWrapperProvider, versionInfoProvider, provideLandingRepositoryProvider, provideBillingRepositoryFlowProvider, provideUserRepositoryFlowProvider, subscriptionControllerProvider, userControllerProvider));
      this.playChangeSubscriptionInteractorProvider = new PlayChangeSubscriptionInteractorProvider(mainComponent);
      this.playRenewSubscriptionInteractorProvider = new PlayRenewSubscriptionInteractorProvider(mainComponent);
      this.subscriptionRocketInteractorProvider = DoubleCheck.provider(new SubscriptionRocketInteractor_Factory(rocketProvider, stringResourceWrapperProvider));
      // Not wrapped in DoubleCheck, so the presenter's factory gets a fresh pass through this
      // factory on every get().
      this.subscriptionForceRenewInteractorProvider = new SubscriptionForceRenewInteractor_Factory(navigatorProvider, forceRenewInteractorProvider, rocketProvider, provideBillingRepositoryProvider);
      // Every subscription-specific provider it takes is assigned above: state, play change, play
      // renew, rocket and force renew. Keep it after them.
      this.subscriptionScreenPresenterProvider = DoubleCheck.provider(new SubscriptionScreenPresenter_Factory(screenResultProvider, presenterErrorHandlerProvider, appBuildConfigurationProvider, provideBillingRepositoryFlowProvider, connectionControllerProvider, getSubscriptionStateInteractorProvider, provideLandingRepositoryProvider, navigatorProvider, playChangeSubscriptionInteractorProvider, playRenewSubscriptionInteractorProvider, resourcesWrapperProvider, subscriptionRocketInteractorProvider, subscriptionForceRenewInteractorProvider, serverTimeSynchronizerProvider, userControllerProvider, appStatesGraphProvider));
      // Only settingsScreenPresenterProvider reads this in this method. It has to be assigned
      // before that line.
      this.appIconControllerProvider = new AppIconControllerProvider(mainComponent);
      this.settingsRocketInteractorProvider = DoubleCheck.provider(new SettingsRocketInteractor_Factory(rocketProvider, stringResourceWrapperProvider));
      this.deviceSettingsProviderFlowProvider = new DeviceSettingsProviderFlowProvider(mainComponent);
      this.settingsNavigationInteractorProvider = DoubleCheck.provider(new SettingsNavigationInteractor_Factory(navigatorProvider));
      // Feeds settingsScreenPresenterProvider. It shares versionInfoProvider,
      // userControllerProvider, deviceIdProvider and cacheManagerProvider with other bindings but
      // is not cached itself.
      this.profilesRepositoryFlowProvider = new RepositoriesModule_ProfilesRepositoryFlowFactory(repositoriesModule, versionInfoProvider, userControllerProvider, deviceIdProvider, cacheManagerProvider);
      // Every settings-specific provider it takes is assigned above: app icon, rocket, device
      // settings, navigation and profiles. Keep it after them.
      this.settingsScreenPresenterProvider = DoubleCheck.provider(new SettingsScreenPresenter_Factory(screenResultProvider, navigatorProvider, presenterErrorHandlerProvider, appIconControllerProvider, settingsRocketInteractorProvider, contentDownloaderProvider, deviceSettingsProviderFlowProvider, downloadSettingsProvider, stringResourceWrapperProvider, settingsNavigationInteractorProvider, preferencesManagerProvider, appBuildConfigurationProvider, userControllerProvider, profilesRepositoryFlowProvider));
      // Also built on piviRetrofitClientProvider, like flowPiviRequesterProvider, but as a
      // separate binding.
      this.pullerPiviRequesterProvider = new PullerPiviRequester_Factory(piviRetrofitClientProvider);
      // Needs pullerPiviRequesterProvider from the line above.
      this.provideNotificationRepositoryProvider = new RepositoriesModule_ProvideNotificationRepositoryFactory(repositoriesModule, versionInfoProvider, pullerPiviRequesterProvider, userControllerProvider, deviceIdProvider);
      // Cached per component, so every request for the notifications interactor within this
      // component returns one instance. That instance is tied to the notification repository
      // obtained when it is first built.
      this.notificationsInteractorProvider2 = DoubleCheck.provider(new NotificationsInteractor_Factory(provideNotificationRepositoryProvider, userDonorControllerProvider, userControllerProvider, userAccountsControllerProvider, subscriptionControllerProvider));
    }
  }
}
