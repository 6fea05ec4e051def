package ru.valvonex.client.appcore;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import ru.valvonex.appcore.usecase.UseCaseChangeVersionInfoOnProfileChange_Factory;
import ru.valvonex.appcore.usecase.UseCaseConnectPlayerService_Factory;
import ru.valvonex.appcore.usecase.UseCaseFireActivityEvents_Factory;
import ru.valvonex.appcore.usecase.UseCaseLoadCategoriesOnPaywallChange_Factory;
import ru.valvonex.appcore.usecase.UseCaseUpdateUserAuthStateOnLogout_Factory;
import ru.valvonex.client.appcore.entity.SberDeviceIdRetrieverStub_Factory;
import ru.valvonex.client.appcore.entity.zenviren.ZenvirenNewReplySubscriber_Factory;
import ru.valvonex.client.appcore.rocket.LaunchRocketInteractor_Factory;
import ru.valvonex.client.appcore.usecase.UseCaseActionsAfterFirstPageLoaded_Factory;
import ru.valvonex.client.appcore.usecase.UseCaseApplyRestrictions_Factory;
import ru.valvonex.client.appcore.usecase.UseCaseAvailableCastDevices_Factory;
import ru.valvonex.client.appcore.usecase.UseCaseCheckGdpr_Factory;
import ru.valvonex.client.appcore.usecase.UseCaseClearMemoryOnDestroy_Factory;
import ru.valvonex.client.appcore.usecase.UseCaseClosePictureInPictureOnDialogShowing_Factory;
import ru.valvonex.client.appcore.usecase.UseCaseCollectionShortcut_Factory;
import ru.valvonex.client.appcore.usecase.UseCaseConnectDebugService_Factory;
import ru.valvonex.client.appcore.usecase.UseCaseInitGrootSources_Factory;
import ru.valvonex.client.appcore.usecase.UseCaseInitPartnerId_Factory;
import ru.valvonex.client.appcore.usecase.UseCaseInitPlatform_Factory;
import ru.valvonex.client.appcore.usecase.UseCaseNoConnectionActions_Factory;
import ru.valvonex.client.appcore.usecase.UseCaseRocketAppEvents_Factory;
import ru.valvonex.client.appcore.usecase.UseCaseShowDialogsAfterPlayback_Factory;
import ru.valvonex.client.appcore.usecase.UseCaseShowMaintenanceNotification_Factory;
import ru.valvonex.client.appcore.usecase.UseCaseShowSuperVpk_Factory;
import ru.valvonex.client.appcore.usecase.UseCaseShowVpnNotification_Factory;
import ru.valvonex.client.appcore.usecase.UseCaseSubscribeOnNewRepliesOnStart_Factory;
import ru.valvonex.di.RepositoriesModule_ProvideContentRepositoryImplFactory;

@DaggerGenerated
public final class DaggerMainComponent {
  /**
   * Implements MainComponent with one provider field per binding. A provider wrapped in
   * DoubleCheck builds its instance on the first get() and returns that same object afterwards,
   * even when first calls race. So each such binding is one instance per component object.
   */
  public static final class MainComponentImpl implements MainComponent {
    /**
     * These use-case providers are not final because they are assigned in initialize10. Until that
     * method runs, they hold null.
     */
    public Provider zenvirenNewReplySubscriberProvider;

    public Provider useCaseActionsAfterFirstPageLoadedProvider;

    public Provider useCaseApplyRestrictionsProvider;

    public Provider useCaseAvailableCastDevicesProvider;

    public Provider useCaseChangeVersionInfoOnProfileChangeProvider;

    public Provider useCaseCheckGdprProvider;

    public Provider useCaseClearMemoryOnDestroyProvider;

    public Provider useCaseClosePictureInPictureOnDialogShowingProvider;

    public Provider useCaseCollectionShortcutProvider;

    public Provider useCaseConnectDebugServiceProvider;

    public Provider useCaseConnectPlayerServiceProvider;

    public Provider useCaseFireActivityEventsProvider;

    public Provider useCaseInitGrootSourcesProvider;

    public Provider useCaseInitPartnerIdProvider;

    public Provider useCaseInitPlatformProvider;

    public Provider useCaseLoadCategoriesOnPaywallChangeProvider;

    public Provider useCaseNoConnectionActionsProvider;

    public Provider useCaseRocketAppEventsProvider;

    public Provider useCaseShowDialogsAfterPlaybackProvider;

    public Provider useCaseShowMaintenanceNotificationProvider;

    public Provider useCaseShowSuperVpkProvider;

    public Provider useCaseShowVpnNotificationProvider;

    public Provider useCaseSubscribeOnNewRepliesOnStartProvider;

    public Provider useCaseUpdateUserAuthStateOnLogoutProvider;

    public final Provider provideActivityProvider;

    public final Provider provideContextProvider;

    public final Provider activityCleanerProvider;

    public final Provider activityCallbacksProvider;

    public final Provider appStatesGraphProvider;

    public final Provider aliveRunnerProvider;

    public final Provider provideUserControllerProvider;

    public final Provider appVersionReaderProvider;

    public final Provider provideRunnerProvider;

    public final Provider provideEventBusProvider;

    public final Provider connectionControllerProvider;

    public final Provider provideScreenResultProvider;

    public final Provider providePreferencesManagerProvider;

    public final Provider appBuildConfigurationImplProvider;

    public final Provider intentStarterImplProvider;

    public final Provider provideAbtestsManagerProvider;

    public final Provider provideWhoAmIRunnerProvider;

    public final Provider zenvirenChatControllerImplProvider;

    public final Provider provideCacheProvider;

    public final Provider navigatorImplProvider;

    public final Provider uiKitInformerControllerImplProvider;

    public final Provider dialogsControllerImplProvider;

    /**
     * This provider is held as the concrete factory type instead of Provider. It is still passed
     * to the shortcut use case factory in the same position as the other providers.
     */
    public final RepositoriesModule_ProvideContentRepositoryImplFactory provideContentRepositoryImplProvider;

    public final Provider provideBuildPropProvider;

    public final Provider provideRocketProvider;

    public final Provider vpnNotificationControllerImplProvider;

    public final Provider gdprControllerImplProvider;

    public final Provider versionInfoProviderSenderProvider;

    public final Provider shortcutControllerImplProvider;

    public final Provider permissionManagerProvider;

    public final Provider watchLaterControllerProvider;

    public final Provider watchHistoryControllerProvider;

    public final Provider flavorProviderImplProvider;

    public final Provider providePlatformRetrieverProvider;

    public final Provider superVpkControllerImplProvider;

    public final Provider maintenanceNotificationControllerImplProvider;

    public final Provider appRaterProvider;

    public final Provider provideConfigurationsDaoProvider;

    /**
     * Wires the scoped providers of the main component's use cases.
     */
    public final void initialize10() {
      // Each factory keeps the provider references it is given. Every final provider read in this
      // method must therefore be assigned before the method is called. A null captured here stays
      // null and only surfaces when the use case is first requested.
      this.useCaseNoConnectionActionsProvider = DoubleCheck.provider(new UseCaseNoConnectionActions_Factory(aliveRunnerProvider, appStatesGraphProvider));
      this.useCaseInitGrootSourcesProvider = DoubleCheck.provider(new UseCaseInitGrootSources_Factory(aliveRunnerProvider, appStatesGraphProvider, provideRocketProvider, activityCallbacksProvider));
      this.useCaseFireActivityEventsProvider = DoubleCheck.provider(new UseCaseFireActivityEvents_Factory(appStatesGraphProvider, activityCallbacksProvider));
      this.useCaseLoadCategoriesOnPaywallChangeProvider = DoubleCheck.provider(new UseCaseLoadCategoriesOnPaywallChange_Factory(aliveRunnerProvider, appStatesGraphProvider, versionInfoProviderSenderProvider));
      this.useCaseConnectDebugServiceProvider = DoubleCheck.provider(new UseCaseConnectDebugService_Factory(activityCallbacksProvider, provideActivityProvider, aliveRunnerProvider));
      this.useCaseConnectPlayerServiceProvider = DoubleCheck.provider(new UseCaseConnectPlayerService_Factory(activityCallbacksProvider, provideActivityProvider));
      this.useCaseClosePictureInPictureOnDialogShowingProvider = DoubleCheck.provider(new UseCaseClosePictureInPictureOnDialogShowing_Factory(provideActivityProvider, intentStarterImplProvider, dialogsControllerImplProvider));
      // The rocket launch interactor factory is built inline rather than wrapped in DoubleCheck.
      // It caches no instance of its own, and no other binding in this method shares it.
      this.useCaseRocketAppEventsProvider = DoubleCheck.provider(new UseCaseRocketAppEvents_Factory(activityCallbacksProvider, new LaunchRocketInteractor_Factory(provideRocketProvider, providePreferencesManagerProvider, provideContextProvider), aliveRunnerProvider, provideRocketProvider));
      this.useCaseUpdateUserAuthStateOnLogoutProvider = DoubleCheck.provider(new UseCaseUpdateUserAuthStateOnLogout_Factory(aliveRunnerProvider, appStatesGraphProvider, providePreferencesManagerProvider, provideEventBusProvider, watchLaterControllerProvider, watchHistoryControllerProvider, provideCacheProvider));
      this.useCaseCheckGdprProvider = DoubleCheck.provider(new UseCaseCheckGdpr_Factory(aliveRunnerProvider, appStatesGraphProvider, gdprControllerImplProvider, provideUserControllerProvider));
      this.useCaseChangeVersionInfoOnProfileChangeProvider = DoubleCheck.provider(new UseCaseChangeVersionInfoOnProfileChange_Factory(aliveRunnerProvider, appStatesGraphProvider, appVersionReaderProvider, provideWhoAmIRunnerProvider));
      // The device id retriever comes from an unscoped factory, here and for the platform use case
      // below. This component keeps no cached instance of it.
      this.useCaseInitPartnerIdProvider = DoubleCheck.provider(new UseCaseInitPartnerId_Factory(appStatesGraphProvider, aliveRunnerProvider, flavorProviderImplProvider, provideBuildPropProvider, providePreferencesManagerProvider, SberDeviceIdRetrieverStub_Factory.create(), provideRocketProvider));
      this.useCaseInitPlatformProvider = DoubleCheck.provider(new UseCaseInitPlatform_Factory(appStatesGraphProvider, aliveRunnerProvider, flavorProviderImplProvider, providePreferencesManagerProvider, provideBuildPropProvider, providePlatformRetrieverProvider, provideContextProvider, SberDeviceIdRetrieverStub_Factory.create()));
      this.useCaseCollectionShortcutProvider = DoubleCheck.provider(new UseCaseCollectionShortcut_Factory(aliveRunnerProvider, appStatesGraphProvider, shortcutControllerImplProvider, provideContentRepositoryImplProvider, provideRunnerProvider));
      this.useCaseShowDialogsAfterPlaybackProvider = DoubleCheck.provider(new UseCaseShowDialogsAfterPlayback_Factory(appBuildConfigurationImplProvider, navigatorImplProvider, providePreferencesManagerProvider, appRaterProvider, aliveRunnerProvider, appStatesGraphProvider));
      // The subscriber is scoped on its own, so a second request for it gets the cached object
      // instead of a new one.
      this.zenvirenNewReplySubscriberProvider = DoubleCheck.provider(new ZenvirenNewReplySubscriber_Factory(uiKitInformerControllerImplProvider, provideActivityProvider, zenvirenChatControllerImplProvider, provideRocketProvider));
      // This must stay after the line above. The factory reads the zenvirenNewReplySubscriberProvider
      // field at this point, and the field is still null before that assignment.
      this.useCaseSubscribeOnNewRepliesOnStartProvider = DoubleCheck.provider(new UseCaseSubscribeOnNewRepliesOnStart_Factory(aliveRunnerProvider, appStatesGraphProvider, zenvirenNewReplySubscriberProvider, activityCleanerProvider));
      this.useCaseShowMaintenanceNotificationProvider = DoubleCheck.provider(new UseCaseShowMaintenanceNotification_Factory(aliveRunnerProvider, appStatesGraphProvider, maintenanceNotificationControllerImplProvider));
      this.useCaseShowVpnNotificationProvider = DoubleCheck.provider(new UseCaseShowVpnNotification_Factory(aliveRunnerProvider, appStatesGraphProvider, vpnNotificationControllerImplProvider));
      this.useCaseAvailableCastDevicesProvider = DoubleCheck.provider(new UseCaseAvailableCastDevices_Factory(aliveRunnerProvider, appStatesGraphProvider, provideActivityProvider, provideUserControllerProvider, provideRocketProvider, navigatorImplProvider, connectionControllerProvider));
      this.useCaseShowSuperVpkProvider = DoubleCheck.provider(new UseCaseShowSuperVpk_Factory(aliveRunnerProvider, appStatesGraphProvider, superVpkControllerImplProvider, navigatorImplProvider, provideAbtestsManagerProvider, provideRunnerProvider, provideScreenResultProvider));
      this.useCaseClearMemoryOnDestroyProvider = DoubleCheck.provider(new UseCaseClearMemoryOnDestroy_Factory(activityCleanerProvider));
      this.useCaseApplyRestrictionsProvider = DoubleCheck.provider(new UseCaseApplyRestrictions_Factory(aliveRunnerProvider, appStatesGraphProvider));
      this.useCaseActionsAfterFirstPageLoadedProvider = DoubleCheck.provider(new UseCaseActionsAfterFirstPageLoaded_Factory(aliveRunnerProvider, appStatesGraphProvider, permissionManagerProvider, provideConfigurationsDaoProvider));
    }
  }
}
