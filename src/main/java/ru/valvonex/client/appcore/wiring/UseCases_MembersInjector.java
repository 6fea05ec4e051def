/*
 * Dagger members injector that fills the use-case fields of an existing UseCases object. The
 * constructor takes one typed Provider per use case and stores each in a matching raw-typed field.
 * injectMembers later calls get() on every provider, casts the result to its use-case type and
 * writes it into the same-named field of the instance. Fields, constructor parameters, assignments
 * and injection statements all follow one shared order, and a use case's position in that order
 * ties its provider to its target field.
 */
package ru.valvonex.client.appcore.wiring;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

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
 * The empty QualifierMetadata lists no qualifiers, so each provider is matched to its field by
 * use-case type alone.
 */
@DaggerGenerated
@QualifierMetadata
public final class UseCases_MembersInjector implements MembersInjector<UseCases> {
  /**
   * Provider fields are raw, so the use-case type given in the constructor is lost once the
   * provider is stored. Each get() in injectMembers therefore needs an explicit cast, and the
   * compiler cannot confirm that a field holds the provider meant for it.
   */
  public final Provider mUseCaseCheckConnectionOnSessionErrorProvider;

  /**
   * Every provider field is final and public. Each is assigned exactly once in the constructor, so
   * using a different binding means building a new injector rather than reassigning a field.
   */
  public final Provider mUseCaseShowDialogWhenSessionDiedProvider;

  public final Provider mUseCaseAppCheckWhoAmIOnStartProvider;

  /**
   * Naming rule: the field is m plus the use-case type plus Provider, and the UseCases field it
   * feeds drops the Provider suffix. For example, this fourth provider feeds
   * instance.mUseCaseSyncTimeOnStart at the fourth injection step.
   */
  public final Provider mUseCaseSyncTimeOnStartProvider;

  public final Provider mUseCaseActionsAfterStartProvider;

  public final Provider mUseCaseAppCheckVersionInfoAfterWhoAmIProvider;

  public final Provider mUseCaseAppStartedWhoAmIProvider;

  public final Provider mUseCaseAppStartedVersionInfoProvider;

  public final Provider mUseCaseAppUpdateUserAfterInitializedProvider;

  public final Provider mUseCaseInitAppsflyerOnCreateProvider;

  /**
   * Position example: this is the eleventh field. It pairs with the eleventh constructor parameter
   * and the eleventh assignment, and the eleventh injection step writes instance.mUseCaseRedirect.
   */
  public final Provider mUseCaseRedirectProvider;

  public final Provider mUseCaseCountLaunchesAfterInstallProvider;

  public final Provider mUseCaseHideSplashProvider;

  public final Provider mUseCaseShowWelcomeScreenOrSkipProvider;

  public final Provider mUseCaseActionsOnPaywallChangeProvider;

  public final Provider mUseCaseActionsOnProfileChangeProvider;

  /**
   * This class calls no method on any use case. It only obtains each one from its provider and
   * stores it, so use-case types such as UseCaseMapiAction appear here only as generic parameters
   * and cast targets.
   */
  public final Provider mUseCaseMapiActionProvider;

  public final Provider mUseCaseShowDialogsOnAppStartProvider;

  public final Provider mUseCaseOfflineCatalogProvider;

  public final Provider mUseCasePersistTasksProvider;

  public final Provider mUseCaseApplyVersionSettingsProvider;

  public final Provider mUseCaseApplyAbTestsProvider;

  /**
   * Adding a use case takes four parallel edits at the same position: a field here, a constructor
   * parameter, an assignment and an injection line. Leaving out the injection line compiles
   * without complaint and leaves the matching UseCases field unset.
   */
  public final Provider mUseCaseCheckVersionAndShowUpdateDialogIfNeededProvider;

  public final Provider mUseCaseRefreshUserSessionEachOnStartProvider;

  public final Provider mUseCaseShowMainPageAfterOnboardingsProvider;

  public final Provider mUseCaseClearImageCachesOnPlayerStartProvider;

  public final Provider mUseCaseShowForeignCountryScreenOnWhoAmIFailProvider;

  public final Provider mUseCaseNoConnectionShowHideProvider;

  public final Provider mUseCaseNoConnectionActionsProvider;

  public final Provider mUseCaseInitGrootSourcesProvider;

  public final Provider mUseCaseFireActivityEventsProvider;

  public final Provider mUseCaseLoadCategoriesOnPaywallChangeProvider;

  public final Provider mUseCaseConnectDebugServiceProvider;

  public final Provider mUseCaseConnectPlayerServiceProvider;

  public final Provider mUseCaseClosePictureInPictureOnDialogShowingProvider;

  public final Provider mUseCaseRocketAppEventsProvider;

  public final Provider mUseCaseUpdateUserAuthStateOnLogoutProvider;

  public final Provider mUseCaseCheckGdprProvider;

  /**
   * The injector holds references to all 56 providers for as long as it lives, so anything a
   * provider keeps reachable stays reachable along with this injector.
   */
  public final Provider mUseCaseChangeVersionInfoOnProfileChangeProvider;

  public final Provider mUseCaseInitPartnerIdProvider;

  public final Provider mUseCaseInitPlatformProvider;

  public final Provider mUseCaseCollectionShortcutProvider;

  public final Provider mUseCaseShowDialogsAfterPlaybackProvider;

  public final Provider mUseCaseSubscribeOnNewRepliesOnStartProvider;

  public final Provider mUseCaseShowMaintenanceNotificationProvider;

  public final Provider mUseCaseShowVpnNotificationProvider;

  public final Provider mUseCaseAvailableCastDevicesProvider;

  public final Provider mUseCaseShowSuperVpkProvider;

  public final Provider mUseCaseClearMemoryOnDestroyProvider;

  public final Provider mUseCaseApplyRestrictionsProvider;

  public final Provider mUseCaseActionsAfterFirstPageLoadedProvider;

  public final Provider mUseCaseCheckAbTestFileProvider;

  public final Provider mUseCaseSendAnrEventsProvider;

  public final Provider mUseCaseTurkDiziInitStateProvider;

  public final Provider mUseCaseSwitchAppVersionProvider;

  /**
   * Last of the 56 providers. The parameter list, the assignments and injectMembers all end with
   * this same entry, which gives a quick check that no list has drifted out of step.
   */
  public final Provider mUseCaseSetDefaultLanguageProvider;

  /**
   * Parameters are typed Provider<UseCaseX>, so code building this injector gets compile-time
   * checks even though the values are kept raw afterwards. Swapping two of the 56 positional
   * arguments at the call site does not compile: a Provider<UseCaseRedirect>, for example, cannot
   * fill the Provider<UseCaseHideSplash> slot.
   */
  public UseCases_MembersInjector(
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
    // Providers are stored without null checks. A null provider shows up only when injectMembers
    // calls get() on it and a NullPointerException is thrown there.
    this.mUseCaseCheckConnectionOnSessionErrorProvider = mUseCaseCheckConnectionOnSessionErrorProvider;
    this.mUseCaseShowDialogWhenSessionDiedProvider = mUseCaseShowDialogWhenSessionDiedProvider;
    this.mUseCaseAppCheckWhoAmIOnStartProvider = mUseCaseAppCheckWhoAmIOnStartProvider;
    this.mUseCaseSyncTimeOnStartProvider = mUseCaseSyncTimeOnStartProvider;
    this.mUseCaseActionsAfterStartProvider = mUseCaseActionsAfterStartProvider;
    this.mUseCaseAppCheckVersionInfoAfterWhoAmIProvider = mUseCaseAppCheckVersionInfoAfterWhoAmIProvider;
    this.mUseCaseAppStartedWhoAmIProvider = mUseCaseAppStartedWhoAmIProvider;
    this.mUseCaseAppStartedVersionInfoProvider = mUseCaseAppStartedVersionInfoProvider;
    // No assignment here depends on another, so their order only keeps the four lists aligned. The
    // order that can change behaviour is the sequence of get() calls in injectMembers.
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
    // Because the fields are raw, crossing two assignments still compiles, for instance storing
    // the ApplyAbTests provider in the CheckVersionAndShowUpdateDialogIfNeeded field. The mismatch
    // appears only at the matching cast in injectMembers, unless the two types happen to be
    // related.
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
    // Changing a parameter's generic type here without changing the cast in injectMembers still
    // compiles, because the field in between is raw. The parameter type and the cast must be
    // edited together.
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
    // Fifty-first assignment, matching the 51st field and the 51st injection step, which writes
    // instance.mUseCaseActionsAfterFirstPageLoaded.
    this.mUseCaseActionsAfterFirstPageLoadedProvider = mUseCaseActionsAfterFirstPageLoadedProvider;
    this.mUseCaseCheckAbTestFileProvider = mUseCaseCheckAbTestFileProvider;
    this.mUseCaseSendAnrEventsProvider = mUseCaseSendAnrEventsProvider;
    this.mUseCaseTurkDiziInitStateProvider = mUseCaseTurkDiziInitStateProvider;
    this.mUseCaseSwitchAppVersionProvider = mUseCaseSwitchAppVersionProvider;
    // The constructor only stores references and never calls get(), so nothing is obtained from
    // any provider until injectMembers runs.
    this.mUseCaseSetDefaultLanguageProvider = mUseCaseSetDefaultLanguageProvider;
  }

  /**
   * Writes straight into fields of instance, so those UseCases fields must be non-private and
   * reachable from this package, where UseCases also sits. Every field is overwritten, so a second
   * call on the same object replaces the earlier values with whatever the providers return next.
   */
  @Override
  public void injectMembers(UseCases instance) {
    // If instance is null, Java still evaluates this right-hand side before checking the
    // reference. The first provider's get() has therefore already run when the
    // NullPointerException is thrown.
    instance.mUseCaseCheckConnectionOnSessionError = (UseCaseCheckConnectionOnSessionError) mUseCaseCheckConnectionOnSessionErrorProvider.get();
    instance.mUseCaseShowDialogWhenSessionDied = (UseCaseShowDialogWhenSessionDied) mUseCaseShowDialogWhenSessionDiedProvider.get();
    instance.mUseCaseAppCheckWhoAmIOnStart = (UseCaseAppCheckWhoAmIOnStart) mUseCaseAppCheckWhoAmIOnStartProvider.get();
    instance.mUseCaseSyncTimeOnStart = (UseCaseSyncTimeOnStart) mUseCaseSyncTimeOnStartProvider.get();
    instance.mUseCaseActionsAfterStart = (UseCaseActionsAfterStart) mUseCaseActionsAfterStartProvider.get();
    instance.mUseCaseAppCheckVersionInfoAfterWhoAmI = (UseCaseAppCheckVersionInfoAfterWhoAmI) mUseCaseAppCheckVersionInfoAfterWhoAmIProvider.get();
    instance.mUseCaseAppStartedWhoAmI = (UseCaseAppStartedWhoAmI) mUseCaseAppStartedWhoAmIProvider.get();
    instance.mUseCaseAppStartedVersionInfo = (UseCaseAppStartedVersionInfo) mUseCaseAppStartedVersionInfoProvider.get();
    instance.mUseCaseAppUpdateUserAfterInitialized = (UseCaseAppUpdateUserAfterInitialized) mUseCaseAppUpdateUserAfterInitializedProvider.get();
    instance.mUseCaseInitAppsflyerOnCreate = (UseCaseInitAppsflyerOnCreate) mUseCaseInitAppsflyerOnCreateProvider.get();
    // If a get() throws, the statements above it have already taken effect. A failure at this
    // eleventh step leaves the first ten fields set, while this field and the 45 after it keep
    // their old values.
    instance.mUseCaseRedirect = (UseCaseRedirect) mUseCaseRedirectProvider.get();
    instance.mUseCaseCountLaunchesAfterInstall = (UseCaseCountLaunchesAfterInstall) mUseCaseCountLaunchesAfterInstallProvider.get();
    instance.mUseCaseHideSplash = (UseCaseHideSplash) mUseCaseHideSplashProvider.get();
    instance.mUseCaseShowWelcomeScreenOrSkip = (UseCaseShowWelcomeScreenOrSkip) mUseCaseShowWelcomeScreenOrSkipProvider.get();
    instance.mUseCaseActionsOnPaywallChange = (UseCaseActionsOnPaywallChange) mUseCaseActionsOnPaywallChangeProvider.get();
    instance.mUseCaseActionsOnProfileChange = (UseCaseActionsOnProfileChange) mUseCaseActionsOnProfileChangeProvider.get();
    instance.mUseCaseMapiAction = (UseCaseMapiAction) mUseCaseMapiActionProvider.get();
    // The cast checks only the object that get() returns, so a binding that supplies a subtype of
    // UseCaseShowDialogsOnAppStart passes and is stored in this field.
    instance.mUseCaseShowDialogsOnAppStart = (UseCaseShowDialogsOnAppStart) mUseCaseShowDialogsOnAppStartProvider.get();
    instance.mUseCaseOfflineCatalog = (UseCaseOfflineCatalog) mUseCaseOfflineCatalogProvider.get();
    instance.mUseCasePersistTasks = (UseCasePersistTasks) mUseCasePersistTasksProvider.get();
    instance.mUseCaseApplyVersionSettings = (UseCaseApplyVersionSettings) mUseCaseApplyVersionSettingsProvider.get();
    instance.mUseCaseApplyAbTests = (UseCaseApplyAbTests) mUseCaseApplyAbTestsProvider.get();
    // get() is called afresh on every injection. Whether it hands back a shared object or a new
    // one depends on the scope of that binding, not on this class.
    instance.mUseCaseCheckVersionAndShowUpdateDialogIfNeeded = (UseCaseCheckVersionAndShowUpdateDialogIfNeeded) mUseCaseCheckVersionAndShowUpdateDialogIfNeededProvider.get();
    instance.mUseCaseRefreshUserSessionEachOnStart = (UseCaseRefreshUserSessionEachOnStart) mUseCaseRefreshUserSessionEachOnStartProvider.get();
    instance.mUseCaseShowMainPageAfterOnboardings = (UseCaseShowMainPageAfterOnboardings) mUseCaseShowMainPageAfterOnboardingsProvider.get();
    instance.mUseCaseClearImageCachesOnPlayerStart = (UseCaseClearImageCachesOnPlayerStart) mUseCaseClearImageCachesOnPlayerStartProvider.get();
    instance.mUseCaseShowForeignCountryScreenOnWhoAmIFail = (UseCaseShowForeignCountryScreenOnWhoAmIFail) mUseCaseShowForeignCountryScreenOnWhoAmIFailProvider.get();
    instance.mUseCaseNoConnectionShowHide = (UseCaseNoConnectionShowHide) mUseCaseNoConnectionShowHideProvider.get();
    // Neighbouring steps are independent: none reads a field written by another, so each stored
    // value depends only on its own provider.
    instance.mUseCaseNoConnectionActions = (UseCaseNoConnectionActions) mUseCaseNoConnectionActionsProvider.get();
    instance.mUseCaseInitGrootSources = (UseCaseInitGrootSources) mUseCaseInitGrootSourcesProvider.get();
    instance.mUseCaseFireActivityEvents = (UseCaseFireActivityEvents) mUseCaseFireActivityEventsProvider.get();
    instance.mUseCaseLoadCategoriesOnPaywallChange = (UseCaseLoadCategoriesOnPaywallChange) mUseCaseLoadCategoriesOnPaywallChangeProvider.get();
    instance.mUseCaseConnectDebugService = (UseCaseConnectDebugService) mUseCaseConnectDebugServiceProvider.get();
    // UseCaseConnectPlayerService is imported from ru.valvonex.appcore.usecase, while neighbours
    // such as UseCaseConnectDebugService come from ru.valvonex.client.appcore.usecase. The
    // imports, not the position, decide which class each name means.
    instance.mUseCaseConnectPlayerService = (UseCaseConnectPlayerService) mUseCaseConnectPlayerServiceProvider.get();
    instance.mUseCaseClosePictureInPictureOnDialogShowing = (UseCaseClosePictureInPictureOnDialogShowing) mUseCaseClosePictureInPictureOnDialogShowingProvider.get();
    instance.mUseCaseRocketAppEvents = (UseCaseRocketAppEvents) mUseCaseRocketAppEventsProvider.get();
    instance.mUseCaseUpdateUserAuthStateOnLogout = (UseCaseUpdateUserAuthStateOnLogout) mUseCaseUpdateUserAuthStateOnLogoutProvider.get();
    instance.mUseCaseCheckGdpr = (UseCaseCheckGdpr) mUseCaseCheckGdprProvider.get();
    instance.mUseCaseChangeVersionInfoOnProfileChange = (UseCaseChangeVersionInfoOnProfileChange) mUseCaseChangeVersionInfoOnProfileChangeProvider.get();
    // The writes are plain, unsynchronized field stores. Another thread reading this UseCases
    // object while injectMembers runs can see some fields already set and others not yet.
    instance.mUseCaseInitPartnerId = (UseCaseInitPartnerId) mUseCaseInitPartnerIdProvider.get();
    instance.mUseCaseInitPlatform = (UseCaseInitPlatform) mUseCaseInitPlatformProvider.get();
    instance.mUseCaseCollectionShortcut = (UseCaseCollectionShortcut) mUseCaseCollectionShortcutProvider.get();
    instance.mUseCaseShowDialogsAfterPlayback = (UseCaseShowDialogsAfterPlayback) mUseCaseShowDialogsAfterPlaybackProvider.get();
    instance.mUseCaseSubscribeOnNewRepliesOnStart = (UseCaseSubscribeOnNewRepliesOnStart) mUseCaseSubscribeOnNewRepliesOnStartProvider.get();
    // Each cast names the exact use-case type, so a binding that returns an unrelated object fails
    // here with ClassCastException. The stack trace then points at this step rather than at a
    // later use of the field.
    instance.mUseCaseShowMaintenanceNotification = (UseCaseShowMaintenanceNotification) mUseCaseShowMaintenanceNotificationProvider.get();
    instance.mUseCaseShowVpnNotification = (UseCaseShowVpnNotification) mUseCaseShowVpnNotificationProvider.get();
    instance.mUseCaseAvailableCastDevices = (UseCaseAvailableCastDevices) mUseCaseAvailableCastDevicesProvider.get();
    instance.mUseCaseShowSuperVpk = (UseCaseShowSuperVpk) mUseCaseShowSuperVpkProvider.get();
    instance.mUseCaseClearMemoryOnDestroy = (UseCaseClearMemoryOnDestroy) mUseCaseClearMemoryOnDestroyProvider.get();
    instance.mUseCaseApplyRestrictions = (UseCaseApplyRestrictions) mUseCaseApplyRestrictionsProvider.get();
    instance.mUseCaseActionsAfterFirstPageLoaded = (UseCaseActionsAfterFirstPageLoaded) mUseCaseActionsAfterFirstPageLoadedProvider.get();
    instance.mUseCaseCheckAbTestFile = (UseCaseCheckAbTestFile) mUseCaseCheckAbTestFileProvider.get();
    instance.mUseCaseSendAnrEvents = (UseCaseSendAnrEvents) mUseCaseSendAnrEventsProvider.get();
    // Fifty-fourth of the 56 steps. Only the SwitchAppVersion and SetDefaultLanguage fields are
    // written after it, so a failure here leaves those two and this one unwritten.
    instance.mUseCaseTurkDiziInitState = (UseCaseTurkDiziInitState) mUseCaseTurkDiziInitStateProvider.get();
    instance.mUseCaseSwitchAppVersion = (UseCaseSwitchAppVersion) mUseCaseSwitchAppVersionProvider.get();
    // Final step: once it completes, all 56 fields have been written in declaration order. The
    // method returns nothing, and the caller keeps using the same instance it passed in.
    instance.mUseCaseSetDefaultLanguage = (UseCaseSetDefaultLanguage) mUseCaseSetDefaultLanguageProvider.get();
  }
}
