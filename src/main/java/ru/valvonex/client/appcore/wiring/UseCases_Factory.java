/*
 * Builds a UseCases object by holding one Provider for each of 56 use-case types and, on every
 * call to get(), resolving all of them in a fixed order before returning a UseCases made with its
 * no-argument constructor. The constructor takes the providers by position and stores them in
 * public final fields, so what the factory holds is fixed once it is built. get() resolves each
 * provider, so whatever a binding does while producing its object happens at that moment, in the
 * order the fields are declared. The returned UseCases is handed none of the resolved objects by
 * this code. Adding or removing a use case means changing four matching places in step: the field,
 * the constructor parameter, the assignment and the call in get().
 */
package ru.valvonex.client.appcore.wiring;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.usecase.UseCaseActionsAfterStart;
import ru.valvonex.appcore.usecase.UseCaseAppCheckWhoAmIOnStart;
import ru.valvonex.appcore.usecase.UseCaseAppStartedVersionInfo;
import ru.valvonex.appcore.usecase.UseCaseAppStartedWhoAmI;
import ru.valvonex.appcore.usecase.UseCaseAppUpdateUserAfterInitialized;
import ru.valvonex.appcore.usecase.UseCaseChangeVersionInfoOnProfileChange;
import ru.valvonex.appcore.usecase.UseCaseClearImageCachesOnPlayerStart;
import ru.valvonex.appcore.usecase.UseCaseConnectPlayerService;
import ru.valvonex.appcore.usecase.UseCaseCountLaunchesAfterInstall;
import ru.valvonex.appcore.usecase.UseCaseFireActivityEvents;
import ru.valvonex.appcore.usecase.UseCaseInitAppsflyerOnCreate;
import ru.valvonex.appcore.usecase.UseCaseLoadCategoriesOnPaywallChange;
import ru.valvonex.appcore.usecase.UseCasePersistTasks;
import ru.valvonex.appcore.usecase.UseCaseRefreshUserSessionEachOnStart;
import ru.valvonex.appcore.usecase.UseCaseSetDefaultLanguage;
import ru.valvonex.appcore.usecase.UseCaseSwitchAppVersion;
import ru.valvonex.appcore.usecase.UseCaseSyncTimeOnStart;
import ru.valvonex.appcore.usecase.UseCaseTurkDiziInitState;
import ru.valvonex.appcore.usecase.UseCaseUpdateUserAuthStateOnLogout;
import ru.valvonex.client.appcore.usecase.UseCaseActionsAfterFirstPageLoaded;
import ru.valvonex.client.appcore.usecase.UseCaseActionsOnPaywallChange;
import ru.valvonex.client.appcore.usecase.UseCaseActionsOnProfileChange;
import ru.valvonex.client.appcore.usecase.UseCaseAppCheckVersionInfoAfterWhoAmI;
import ru.valvonex.client.appcore.usecase.UseCaseApplyAbTests;
import ru.valvonex.client.appcore.usecase.UseCaseApplyRestrictions;
import ru.valvonex.client.appcore.usecase.UseCaseApplyVersionSettings;
import ru.valvonex.client.appcore.usecase.UseCaseAvailableCastDevices;
import ru.valvonex.client.appcore.usecase.UseCaseCheckAbTestFile;
import ru.valvonex.client.appcore.usecase.UseCaseCheckConnectionOnSessionError;
import ru.valvonex.client.appcore.usecase.UseCaseCheckGdpr;
import ru.valvonex.client.appcore.usecase.UseCaseCheckVersionAndShowUpdateDialogIfNeeded;
import ru.valvonex.client.appcore.usecase.UseCaseClearMemoryOnDestroy;
import ru.valvonex.client.appcore.usecase.UseCaseClosePictureInPictureOnDialogShowing;
import ru.valvonex.client.appcore.usecase.UseCaseCollectionShortcut;
import ru.valvonex.client.appcore.usecase.UseCaseConnectDebugService;
import ru.valvonex.client.appcore.usecase.UseCaseHideSplash;
import ru.valvonex.client.appcore.usecase.UseCaseInitGrootSources;
import ru.valvonex.client.appcore.usecase.UseCaseInitPartnerId;
import ru.valvonex.client.appcore.usecase.UseCaseInitPlatform;
import ru.valvonex.client.appcore.usecase.UseCaseMapiAction;
import ru.valvonex.client.appcore.usecase.UseCaseNoConnectionActions;
import ru.valvonex.client.appcore.usecase.UseCaseNoConnectionShowHide;
import ru.valvonex.client.appcore.usecase.UseCaseOfflineCatalog;
import ru.valvonex.client.appcore.usecase.UseCaseRedirect;
import ru.valvonex.client.appcore.usecase.UseCaseRocketAppEvents;
import ru.valvonex.client.appcore.usecase.UseCaseSendAnrEvents;
import ru.valvonex.client.appcore.usecase.UseCaseShowDialogWhenSessionDied;
import ru.valvonex.client.appcore.usecase.UseCaseShowDialogsAfterPlayback;
import ru.valvonex.client.appcore.usecase.UseCaseShowDialogsOnAppStart;
import ru.valvonex.client.appcore.usecase.UseCaseShowForeignCountryScreenOnWhoAmIFail;
import ru.valvonex.client.appcore.usecase.UseCaseShowMainPageAfterOnboardings;
import ru.valvonex.client.appcore.usecase.UseCaseShowMaintenanceNotification;
import ru.valvonex.client.appcore.usecase.UseCaseShowSuperVpk;
import ru.valvonex.client.appcore.usecase.UseCaseShowVpnNotification;
import ru.valvonex.client.appcore.usecase.UseCaseShowWelcomeScreenOrSkip;
import ru.valvonex.client.appcore.usecase.UseCaseSubscribeOnNewRepliesOnStart;

/**
 * The scope and qualifier metadata annotations carry no values here, so nothing in this class
 * names a scope or qualifier for the UseCases binding. The suppressed warnings cover the
 * unchecked, raw-type, cast, deprecation and Kotlin-internal checks that a long list of generic
 * Provider fields can trigger.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class UseCases_Factory implements Factory<UseCases> {
  // There is one provider field for each use-case type, and each is assigned once in the
  // constructor. Being final, none can be swapped after construction. Being public, other code can
  // read them directly. The declaration order from here down is the order get() resolves them in,
  // so moving a field does not by itself change behaviour, but moving its call in get() does.
  public final Provider<UseCaseCheckConnectionOnSessionError> mUseCaseCheckConnectionOnSessionErrorProvider;

  public final Provider<UseCaseShowDialogWhenSessionDied> mUseCaseShowDialogWhenSessionDiedProvider;

  public final Provider<UseCaseAppCheckWhoAmIOnStart> mUseCaseAppCheckWhoAmIOnStartProvider;

  public final Provider<UseCaseSyncTimeOnStart> mUseCaseSyncTimeOnStartProvider;

  public final Provider<UseCaseActionsAfterStart> mUseCaseActionsAfterStartProvider;

  // The type here lives in the client package, while its neighbours come from the shared appcore
  // package. Both groups are mixed in one list, and the list order is set by declaration, not by
  // package.
  public final Provider<UseCaseAppCheckVersionInfoAfterWhoAmI> mUseCaseAppCheckVersionInfoAfterWhoAmIProvider;

  public final Provider<UseCaseAppStartedWhoAmI> mUseCaseAppStartedWhoAmIProvider;

  public final Provider<UseCaseAppStartedVersionInfo> mUseCaseAppStartedVersionInfoProvider;

  public final Provider<UseCaseAppUpdateUserAfterInitialized> mUseCaseAppUpdateUserAfterInitializedProvider;

  public final Provider<UseCaseInitAppsflyerOnCreate> mUseCaseInitAppsflyerOnCreateProvider;

  // A provider is typed by its use case, so the compiler checks each binding passed in against the
  // exact class. A provider for a related class cannot stand in for this one.
  public final Provider<UseCaseRedirect> mUseCaseRedirectProvider;

  public final Provider<UseCaseCountLaunchesAfterInstall> mUseCaseCountLaunchesAfterInstallProvider;

  public final Provider<UseCaseHideSplash> mUseCaseHideSplashProvider;

  public final Provider<UseCaseShowWelcomeScreenOrSkip> mUseCaseShowWelcomeScreenOrSkipProvider;

  public final Provider<UseCaseActionsOnPaywallChange> mUseCaseActionsOnPaywallChangeProvider;

  public final Provider<UseCaseActionsOnProfileChange> mUseCaseActionsOnProfileChangeProvider;

  public final Provider<UseCaseMapiAction> mUseCaseMapiActionProvider;

  public final Provider<UseCaseShowDialogsOnAppStart> mUseCaseShowDialogsOnAppStartProvider;

  public final Provider<UseCaseOfflineCatalog> mUseCaseOfflineCatalogProvider;

  // PersistTasks comes from the shared appcore package. It is resolved through the same path as
  // the client-side use cases around it, with nothing special done for it.
  public final Provider<UseCasePersistTasks> mUseCasePersistTasksProvider;

  public final Provider<UseCaseApplyVersionSettings> mUseCaseApplyVersionSettingsProvider;

  public final Provider<UseCaseApplyAbTests> mUseCaseApplyAbTestsProvider;

  public final Provider<UseCaseCheckVersionAndShowUpdateDialogIfNeeded> mUseCaseCheckVersionAndShowUpdateDialogIfNeededProvider;

  public final Provider<UseCaseRefreshUserSessionEachOnStart> mUseCaseRefreshUserSessionEachOnStartProvider;

  public final Provider<UseCaseShowMainPageAfterOnboardings> mUseCaseShowMainPageAfterOnboardingsProvider;

  public final Provider<UseCaseClearImageCachesOnPlayerStart> mUseCaseClearImageCachesOnPlayerStartProvider;

  public final Provider<UseCaseShowForeignCountryScreenOnWhoAmIFail> mUseCaseShowForeignCountryScreenOnWhoAmIFailProvider;

  public final Provider<UseCaseNoConnectionShowHide> mUseCaseNoConnectionShowHideProvider;

  public final Provider<UseCaseNoConnectionActions> mUseCaseNoConnectionActionsProvider;

  // Each of these fields holds only the Provider, not a use-case instance. No object of the
  // use-case type exists until get() calls this provider.
  public final Provider<UseCaseInitGrootSources> mUseCaseInitGrootSourcesProvider;

  public final Provider<UseCaseFireActivityEvents> mUseCaseFireActivityEventsProvider;

  public final Provider<UseCaseLoadCategoriesOnPaywallChange> mUseCaseLoadCategoriesOnPaywallChangeProvider;

  public final Provider<UseCaseConnectDebugService> mUseCaseConnectDebugServiceProvider;

  public final Provider<UseCaseConnectPlayerService> mUseCaseConnectPlayerServiceProvider;

  public final Provider<UseCaseClosePictureInPictureOnDialogShowing> mUseCaseClosePictureInPictureOnDialogShowingProvider;

  public final Provider<UseCaseRocketAppEvents> mUseCaseRocketAppEventsProvider;

  public final Provider<UseCaseUpdateUserAuthStateOnLogout> mUseCaseUpdateUserAuthStateOnLogoutProvider;

  public final Provider<UseCaseCheckGdpr> mUseCaseCheckGdprProvider;

  // ChangeVersionInfoOnProfileChange and ActionsOnProfileChange are separate fields with separate
  // providers. Resolving one does not resolve the other.
  public final Provider<UseCaseChangeVersionInfoOnProfileChange> mUseCaseChangeVersionInfoOnProfileChangeProvider;

  public final Provider<UseCaseInitPartnerId> mUseCaseInitPartnerIdProvider;

  public final Provider<UseCaseInitPlatform> mUseCaseInitPlatformProvider;

  public final Provider<UseCaseCollectionShortcut> mUseCaseCollectionShortcutProvider;

  public final Provider<UseCaseShowDialogsAfterPlayback> mUseCaseShowDialogsAfterPlaybackProvider;

  public final Provider<UseCaseSubscribeOnNewRepliesOnStart> mUseCaseSubscribeOnNewRepliesOnStartProvider;

  public final Provider<UseCaseShowMaintenanceNotification> mUseCaseShowMaintenanceNotificationProvider;

  public final Provider<UseCaseShowVpnNotification> mUseCaseShowVpnNotificationProvider;

  // The fields from here to the end of the list follow the same pattern as those above. Each is a
  // final reference that is read once per call to get().
  public final Provider<UseCaseAvailableCastDevices> mUseCaseAvailableCastDevicesProvider;

  public final Provider<UseCaseShowSuperVpk> mUseCaseShowSuperVpkProvider;

  public final Provider<UseCaseClearMemoryOnDestroy> mUseCaseClearMemoryOnDestroyProvider;

  public final Provider<UseCaseApplyRestrictions> mUseCaseApplyRestrictionsProvider;

  public final Provider<UseCaseActionsAfterFirstPageLoaded> mUseCaseActionsAfterFirstPageLoadedProvider;

  public final Provider<UseCaseCheckAbTestFile> mUseCaseCheckAbTestFileProvider;

  public final Provider<UseCaseSendAnrEvents> mUseCaseSendAnrEventsProvider;

  public final Provider<UseCaseTurkDiziInitState> mUseCaseTurkDiziInitStateProvider;

  public final Provider<UseCaseSwitchAppVersion> mUseCaseSwitchAppVersionProvider;

  // This is the last provider in declaration order, so it is also the last one get() resolves. If
  // an earlier provider throws, this one is not reached for that call.
  public final Provider<UseCaseSetDefaultLanguage> mUseCaseSetDefaultLanguageProvider;

  // The parameters are positional and must arrive in this order. All 56 parameter types are
  // distinct, so passing two of them in swapped positions fails to compile rather than misbinding
  // silently. The constructor checks nothing: a null argument is stored as is and only fails
  // later, with a NullPointerException at that provider's call in get().
  public UseCases_Factory(
      Provider<UseCaseCheckConnectionOnSessionError> mUseCaseCheckConnectionOnSessionErrorProvider,
      Provider<UseCaseShowDialogWhenSessionDied> mUseCaseShowDialogWhenSessionDiedProvider,
      Provider<UseCaseAppCheckWhoAmIOnStart> mUseCaseAppCheckWhoAmIOnStartProvider,
      Provider<UseCaseSyncTimeOnStart> mUseCaseSyncTimeOnStartProvider,
      Provider<UseCaseActionsAfterStart> mUseCaseActionsAfterStartProvider,
      Provider<UseCaseAppCheckVersionInfoAfterWhoAmI> mUseCaseAppCheckVersionInfoAfterWhoAmIProvider,
      Provider<UseCaseAppStartedWhoAmI> mUseCaseAppStartedWhoAmIProvider,
      Provider<UseCaseAppStartedVersionInfo> mUseCaseAppStartedVersionInfoProvider,
      Provider<UseCaseAppUpdateUserAfterInitialized> mUseCaseAppUpdateUserAfterInitializedProvider,
      Provider<UseCaseInitAppsflyerOnCreate> mUseCaseInitAppsflyerOnCreateProvider,
      Provider<UseCaseRedirect> mUseCaseRedirectProvider,
      Provider<UseCaseCountLaunchesAfterInstall> mUseCaseCountLaunchesAfterInstallProvider,
      Provider<UseCaseHideSplash> mUseCaseHideSplashProvider,
      Provider<UseCaseShowWelcomeScreenOrSkip> mUseCaseShowWelcomeScreenOrSkipProvider,
      Provider<UseCaseActionsOnPaywallChange> mUseCaseActionsOnPaywallChangeProvider,
      Provider<UseCaseActionsOnProfileChange> mUseCaseActionsOnProfileChangeProvider,
      Provider<UseCaseMapiAction> mUseCaseMapiActionProvider,
      Provider<UseCaseShowDialogsOnAppStart> mUseCaseShowDialogsOnAppStartProvider,
      Provider<UseCaseOfflineCatalog> mUseCaseOfflineCatalogProvider,
      Provider<UseCasePersistTasks> mUseCasePersistTasksProvider,
      Provider<UseCaseApplyVersionSettings> mUseCaseApplyVersionSettingsProvider,
      Provider<UseCaseApplyAbTests> mUseCaseApplyAbTestsProvider,
      Provider<UseCaseCheckVersionAndShowUpdateDialogIfNeeded> mUseCaseCheckVersionAndShowUpdateDialogIfNeededProvider,
      Provider<UseCaseRefreshUserSessionEachOnStart> mUseCaseRefreshUserSessionEachOnStartProvider,
      Provider<UseCaseShowMainPageAfterOnboardings> mUseCaseShowMainPageAfterOnboardingsProvider,
      Provider<UseCaseClearImageCachesOnPlayerStart> mUseCaseClearImageCachesOnPlayerStartProvider,
      Provider<UseCaseShowForeignCountryScreenOnWhoAmIFail> mUseCaseShowForeignCountryScreenOnWhoAmIFailProvider,
      Provider<UseCaseNoConnectionShowHide> mUseCaseNoConnectionShowHideProvider,
      Provider<UseCaseNoConnectionActions> mUseCaseNoConnectionActionsProvider,
      Provider<UseCaseInitGrootSources> mUseCaseInitGrootSourcesProvider,
      Provider<UseCaseFireActivityEvents> mUseCaseFireActivityEventsProvider,
      Provider<UseCaseLoadCategoriesOnPaywallChange> mUseCaseLoadCategoriesOnPaywallChangeProvider,
      Provider<UseCaseConnectDebugService> mUseCaseConnectDebugServiceProvider,
      Provider<UseCaseConnectPlayerService> mUseCaseConnectPlayerServiceProvider,
      Provider<UseCaseClosePictureInPictureOnDialogShowing> mUseCaseClosePictureInPictureOnDialogShowingProvider,
      Provider<UseCaseRocketAppEvents> mUseCaseRocketAppEventsProvider,
      Provider<UseCaseUpdateUserAuthStateOnLogout> mUseCaseUpdateUserAuthStateOnLogoutProvider,
      Provider<UseCaseCheckGdpr> mUseCaseCheckGdprProvider,
      Provider<UseCaseChangeVersionInfoOnProfileChange> mUseCaseChangeVersionInfoOnProfileChangeProvider,
      Provider<UseCaseInitPartnerId> mUseCaseInitPartnerIdProvider,
      Provider<UseCaseInitPlatform> mUseCaseInitPlatformProvider,
      Provider<UseCaseCollectionShortcut> mUseCaseCollectionShortcutProvider,
      Provider<UseCaseShowDialogsAfterPlayback> mUseCaseShowDialogsAfterPlaybackProvider,
      Provider<UseCaseSubscribeOnNewRepliesOnStart> mUseCaseSubscribeOnNewRepliesOnStartProvider,
      Provider<UseCaseShowMaintenanceNotification> mUseCaseShowMaintenanceNotificationProvider,
      Provider<UseCaseShowVpnNotification> mUseCaseShowVpnNotificationProvider,
      Provider<UseCaseAvailableCastDevices> mUseCaseAvailableCastDevicesProvider,
      Provider<UseCaseShowSuperVpk> mUseCaseShowSuperVpkProvider,
      Provider<UseCaseClearMemoryOnDestroy> mUseCaseClearMemoryOnDestroyProvider,
      Provider<UseCaseApplyRestrictions> mUseCaseApplyRestrictionsProvider,
      Provider<UseCaseActionsAfterFirstPageLoaded> mUseCaseActionsAfterFirstPageLoadedProvider,
      Provider<UseCaseCheckAbTestFile> mUseCaseCheckAbTestFileProvider,
      Provider<UseCaseSendAnrEvents> mUseCaseSendAnrEventsProvider,
      Provider<UseCaseTurkDiziInitState> mUseCaseTurkDiziInitStateProvider,
      Provider<UseCaseSwitchAppVersion> mUseCaseSwitchAppVersionProvider,
      Provider<UseCaseSetDefaultLanguage> mUseCaseSetDefaultLanguageProvider) {
    // The assignments only copy references. No provider is called during construction, so building
    // the factory has no effect on any use case until get() runs.
    this.mUseCaseCheckConnectionOnSessionErrorProvider = mUseCaseCheckConnectionOnSessionErrorProvider;
    this.mUseCaseShowDialogWhenSessionDiedProvider = mUseCaseShowDialogWhenSessionDiedProvider;
    this.mUseCaseAppCheckWhoAmIOnStartProvider = mUseCaseAppCheckWhoAmIOnStartProvider;
    this.mUseCaseSyncTimeOnStartProvider = mUseCaseSyncTimeOnStartProvider;
    this.mUseCaseActionsAfterStartProvider = mUseCaseActionsAfterStartProvider;
    this.mUseCaseAppCheckVersionInfoAfterWhoAmIProvider = mUseCaseAppCheckVersionInfoAfterWhoAmIProvider;
    this.mUseCaseAppStartedWhoAmIProvider = mUseCaseAppStartedWhoAmIProvider;
    this.mUseCaseAppStartedVersionInfoProvider = mUseCaseAppStartedVersionInfoProvider;
    this.mUseCaseAppUpdateUserAfterInitializedProvider = mUseCaseAppUpdateUserAfterInitializedProvider;
    this.mUseCaseInitAppsflyerOnCreateProvider = mUseCaseInitAppsflyerOnCreateProvider;
    this.mUseCaseRedirectProvider = mUseCaseRedirectProvider;
    this.mUseCaseCountLaunchesAfterInstallProvider = mUseCaseCountLaunchesAfterInstallProvider;
    this.mUseCaseHideSplashProvider = mUseCaseHideSplashProvider;
    this.mUseCaseShowWelcomeScreenOrSkipProvider = mUseCaseShowWelcomeScreenOrSkipProvider;
    this.mUseCaseActionsOnPaywallChangeProvider = mUseCaseActionsOnPaywallChangeProvider;
    this.mUseCaseActionsOnProfileChangeProvider = mUseCaseActionsOnProfileChangeProvider;
    this.mUseCaseMapiActionProvider = mUseCaseMapiActionProvider;
    this.mUseCaseShowDialogsOnAppStartProvider = mUseCaseShowDialogsOnAppStartProvider;
    this.mUseCaseOfflineCatalogProvider = mUseCaseOfflineCatalogProvider;
    this.mUseCasePersistTasksProvider = mUseCasePersistTasksProvider;
    this.mUseCaseApplyVersionSettingsProvider = mUseCaseApplyVersionSettingsProvider;
    this.mUseCaseApplyAbTestsProvider = mUseCaseApplyAbTestsProvider;
    // This is the longest type name in the list. Its field, parameter and get() call must all be
    // renamed together if the class is renamed, or the file stops compiling.
    this.mUseCaseCheckVersionAndShowUpdateDialogIfNeededProvider = mUseCaseCheckVersionAndShowUpdateDialogIfNeededProvider;
    this.mUseCaseRefreshUserSessionEachOnStartProvider = mUseCaseRefreshUserSessionEachOnStartProvider;
    this.mUseCaseShowMainPageAfterOnboardingsProvider = mUseCaseShowMainPageAfterOnboardingsProvider;
    this.mUseCaseClearImageCachesOnPlayerStartProvider = mUseCaseClearImageCachesOnPlayerStartProvider;
    this.mUseCaseShowForeignCountryScreenOnWhoAmIFailProvider = mUseCaseShowForeignCountryScreenOnWhoAmIFailProvider;
    this.mUseCaseNoConnectionShowHideProvider = mUseCaseNoConnectionShowHideProvider;
    this.mUseCaseNoConnectionActionsProvider = mUseCaseNoConnectionActionsProvider;
    this.mUseCaseInitGrootSourcesProvider = mUseCaseInitGrootSourcesProvider;
    this.mUseCaseFireActivityEventsProvider = mUseCaseFireActivityEventsProvider;
    this.mUseCaseLoadCategoriesOnPaywallChangeProvider = mUseCaseLoadCategoriesOnPaywallChangeProvider;
    this.mUseCaseConnectDebugServiceProvider = mUseCaseConnectDebugServiceProvider;
    this.mUseCaseConnectPlayerServiceProvider = mUseCaseConnectPlayerServiceProvider;
    this.mUseCaseClosePictureInPictureOnDialogShowingProvider = mUseCaseClosePictureInPictureOnDialogShowingProvider;
    this.mUseCaseRocketAppEventsProvider = mUseCaseRocketAppEventsProvider;
    this.mUseCaseUpdateUserAuthStateOnLogoutProvider = mUseCaseUpdateUserAuthStateOnLogoutProvider;
    this.mUseCaseCheckGdprProvider = mUseCaseCheckGdprProvider;
    this.mUseCaseChangeVersionInfoOnProfileChangeProvider = mUseCaseChangeVersionInfoOnProfileChangeProvider;
    this.mUseCaseInitPartnerIdProvider = mUseCaseInitPartnerIdProvider;
    this.mUseCaseInitPlatformProvider = mUseCaseInitPlatformProvider;
    this.mUseCaseCollectionShortcutProvider = mUseCaseCollectionShortcutProvider;
    this.mUseCaseShowDialogsAfterPlaybackProvider = mUseCaseShowDialogsAfterPlaybackProvider;
    this.mUseCaseSubscribeOnNewRepliesOnStartProvider = mUseCaseSubscribeOnNewRepliesOnStartProvider;
    this.mUseCaseShowMaintenanceNotificationProvider = mUseCaseShowMaintenanceNotificationProvider;
    this.mUseCaseShowVpnNotificationProvider = mUseCaseShowVpnNotificationProvider;
    this.mUseCaseAvailableCastDevicesProvider = mUseCaseAvailableCastDevicesProvider;
    this.mUseCaseShowSuperVpkProvider = mUseCaseShowSuperVpkProvider;
    this.mUseCaseClearMemoryOnDestroyProvider = mUseCaseClearMemoryOnDestroyProvider;
    this.mUseCaseApplyRestrictionsProvider = mUseCaseApplyRestrictionsProvider;
    this.mUseCaseActionsAfterFirstPageLoadedProvider = mUseCaseActionsAfterFirstPageLoadedProvider;
    this.mUseCaseCheckAbTestFileProvider = mUseCaseCheckAbTestFileProvider;
    this.mUseCaseSendAnrEventsProvider = mUseCaseSendAnrEventsProvider;
    this.mUseCaseTurkDiziInitStateProvider = mUseCaseTurkDiziInitStateProvider;
    this.mUseCaseSwitchAppVersionProvider = mUseCaseSwitchAppVersionProvider;
    // After this last assignment every field is set, and the object is ready for repeated calls to
    // get(). Nothing here is reset between calls.
    this.mUseCaseSetDefaultLanguageProvider = mUseCaseSetDefaultLanguageProvider;
  }

  // Implements the Provider contract that Factory extends. Each call builds a fresh UseCases and
  // runs all 56 provider calls again. Whether a given call yields a new use-case object or a
  // shared one depends on how that provider is bound, not on this method.
  @Override
  public UseCases get() {
    // The UseCases is created before any provider is resolved. If a later provider call throws,
    // this object is dropped and the exception reaches the caller of get().
    UseCases cases = new UseCases();
    // Every provider is resolved once; the results are not kept here.
    mUseCaseCheckConnectionOnSessionErrorProvider.get();
    // The calls run strictly one after another on the calling thread, in field order. A binding
    // that depends on another use case being built first relies on that dependency's own provider,
    // not on where it sits in this list.
    mUseCaseShowDialogWhenSessionDiedProvider.get();
    // WhoAmI-related providers appear here and again further down, for example
    // AppCheckVersionInfoAfterWhoAmI and ShowForeignCountryScreenOnWhoAmIFail. Their order here
    // only decides when each object is produced, not when any of their logic later runs.
    mUseCaseAppCheckWhoAmIOnStartProvider.get();
    mUseCaseSyncTimeOnStartProvider.get();
    mUseCaseActionsAfterStartProvider.get();
    mUseCaseAppCheckVersionInfoAfterWhoAmIProvider.get();
    mUseCaseAppStartedWhoAmIProvider.get();
    mUseCaseAppStartedVersionInfoProvider.get();
    mUseCaseAppUpdateUserAfterInitializedProvider.get();
    mUseCaseInitAppsflyerOnCreateProvider.get();
    mUseCaseRedirectProvider.get();
    mUseCaseCountLaunchesAfterInstallProvider.get();
    mUseCaseHideSplashProvider.get();
    mUseCaseShowWelcomeScreenOrSkipProvider.get();
    mUseCaseActionsOnPaywallChangeProvider.get();
    mUseCaseActionsOnProfileChangeProvider.get();
    mUseCaseMapiActionProvider.get();
    mUseCaseShowDialogsOnAppStartProvider.get();
    mUseCaseOfflineCatalogProvider.get();
    // Failure partway through is not rolled back. For example, if the provider on this line threw,
    // the 19 providers above it would already have been resolved, along with any effects of doing
    // so, and the 36 below it would not run.
    mUseCasePersistTasksProvider.get();
    mUseCaseApplyVersionSettingsProvider.get();
    mUseCaseApplyAbTestsProvider.get();
    mUseCaseCheckVersionAndShowUpdateDialogIfNeededProvider.get();
    mUseCaseRefreshUserSessionEachOnStartProvider.get();
    mUseCaseShowMainPageAfterOnboardingsProvider.get();
    mUseCaseClearImageCachesOnPlayerStartProvider.get();
    mUseCaseShowForeignCountryScreenOnWhoAmIFailProvider.get();
    mUseCaseNoConnectionShowHideProvider.get();
    mUseCaseNoConnectionActionsProvider.get();
    mUseCaseInitGrootSourcesProvider.get();
    mUseCaseFireActivityEventsProvider.get();
    mUseCaseLoadCategoriesOnPaywallChangeProvider.get();
    mUseCaseConnectDebugServiceProvider.get();
    mUseCaseConnectPlayerServiceProvider.get();
    mUseCaseClosePictureInPictureOnDialogShowingProvider.get();
    mUseCaseRocketAppEventsProvider.get();
    mUseCaseUpdateUserAuthStateOnLogoutProvider.get();
    // The GDPR check use case is resolved at the same point as every other, with no condition.
    // Each call to get() reaches this line unless an earlier provider has thrown.
    mUseCaseCheckGdprProvider.get();
    mUseCaseChangeVersionInfoOnProfileChangeProvider.get();
    mUseCaseInitPartnerIdProvider.get();
    mUseCaseInitPlatformProvider.get();
    mUseCaseCollectionShortcutProvider.get();
    mUseCaseShowDialogsAfterPlaybackProvider.get();
    mUseCaseSubscribeOnNewRepliesOnStartProvider.get();
    mUseCaseShowMaintenanceNotificationProvider.get();
    mUseCaseShowVpnNotificationProvider.get();
    mUseCaseAvailableCastDevicesProvider.get();
    mUseCaseShowSuperVpkProvider.get();
    // ClearMemoryOnDestroy is resolved together with the start-up use cases. Resolving it here
    // only produces the object and does not invoke any destroy-time behaviour.
    mUseCaseClearMemoryOnDestroyProvider.get();
    mUseCaseApplyRestrictionsProvider.get();
    mUseCaseActionsAfterFirstPageLoadedProvider.get();
    mUseCaseCheckAbTestFileProvider.get();
    mUseCaseSendAnrEventsProvider.get();
    mUseCaseTurkDiziInitStateProvider.get();
    mUseCaseSwitchAppVersionProvider.get();
    // This is the 56th and last resolution. Reaching the return means every provider completed
    // without throwing on this call.
    mUseCaseSetDefaultLanguageProvider.get();
    // The caller receives the UseCases built at the start of this method. None of the 56 resolved
    // objects is attached to it here, so any field or state inside UseCases is whatever its
    // no-argument constructor leaves.
    return cases;
  }
}
