/*
 * Keeps one reference to each of fifty-six use cases, mixing types from the shared appcore package
 * and the client package. Building them matters more than holding them: the welcome-screen use
 * case, for example, does all its work by subscribing in its constructor, and nothing in this
 * class ever calls a method on any field. The constructor is empty, so every field is null right
 * after it and is set only when member injection runs. The module factory in this package requests
 * this holder before the flavor-dependent holder, the initializer modules and the entity holder.
 */
package ru.valvonex.client.appcore.wiring;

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

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Holds every app-wide use case so that creating this object (through the main component)
 * creates and subscribes them all. Fields are filled by {@link UseCases_MembersInjector}.
 */
@Singleton
public class UseCases {

    /**
     * Fields must stay non-private and non-final so field injection can write them after the
     * object exists.
     */
    @Inject
    public UseCaseCheckConnectionOnSessionError mUseCaseCheckConnectionOnSessionError;

    @Inject
    public UseCaseShowDialogWhenSessionDied mUseCaseShowDialogWhenSessionDied;

    @Inject
    public UseCaseAppCheckWhoAmIOnStart mUseCaseAppCheckWhoAmIOnStart;

    @Inject
    public UseCaseSyncTimeOnStart mUseCaseSyncTimeOnStart;

    @Inject
    public UseCaseActionsAfterStart mUseCaseActionsAfterStart;

    @Inject
    public UseCaseAppCheckVersionInfoAfterWhoAmI mUseCaseAppCheckVersionInfoAfterWhoAmI;

    @Inject
    public UseCaseAppStartedWhoAmI mUseCaseAppStartedWhoAmI;

    @Inject
    public UseCaseAppStartedVersionInfo mUseCaseAppStartedVersionInfo;

    @Inject
    public UseCaseAppUpdateUserAfterInitialized mUseCaseAppUpdateUserAfterInitialized;

    @Inject
    public UseCaseInitAppsflyerOnCreate mUseCaseInitAppsflyerOnCreate;

    @Inject
    public UseCaseRedirect mUseCaseRedirect;

    @Inject
    public UseCaseCountLaunchesAfterInstall mUseCaseCountLaunchesAfterInstall;

    @Inject
    public UseCaseHideSplash mUseCaseHideSplash;

    /**
     * Its constructor zips four event streams and, for each complete set, subscribes again to
     * STARTED_VERSION_INFO and takes only the first event delivered there before posting
     * WELCOME_SCREEN_END_OR_SKIP, so each set yields at most one post. Example: lifecycle start,
     * lifecycle start, version info, existing user, start count form one set, and the second start
     * stays queued until a second version info, user and count arrive. Errors go to
     * RxUtils.assertOnError, and completion runs an empty action.
     */
    @Inject
    public UseCaseShowWelcomeScreenOrSkip mUseCaseShowWelcomeScreenOrSkip;

    @Inject
    public UseCaseActionsOnPaywallChange mUseCaseActionsOnPaywallChange;

    @Inject
    public UseCaseActionsOnProfileChange mUseCaseActionsOnProfileChange;

    @Inject
    public UseCaseMapiAction mUseCaseMapiAction;

    @Inject
    public UseCaseShowDialogsOnAppStart mUseCaseShowDialogsOnAppStart;

    @Inject
    public UseCaseOfflineCatalog mUseCaseOfflineCatalog;

    @Inject
    public UseCasePersistTasks mUseCasePersistTasks;

    @Inject
    public UseCaseApplyVersionSettings mUseCaseApplyVersionSettings;

    @Inject
    public UseCaseApplyAbTests mUseCaseApplyAbTests;

    @Inject
    public UseCaseCheckVersionAndShowUpdateDialogIfNeeded mUseCaseCheckVersionAndShowUpdateDialogIfNeeded;

    @Inject
    public UseCaseRefreshUserSessionEachOnStart mUseCaseRefreshUserSessionEachOnStart;

    @Inject
    public UseCaseShowMainPageAfterOnboardings mUseCaseShowMainPageAfterOnboardings;

    @Inject
    public UseCaseClearImageCachesOnPlayerStart mUseCaseClearImageCachesOnPlayerStart;

    @Inject
    public UseCaseShowForeignCountryScreenOnWhoAmIFail mUseCaseShowForeignCountryScreenOnWhoAmIFail;

    @Inject
    public UseCaseNoConnectionShowHide mUseCaseNoConnectionShowHide;

    @Inject
    public UseCaseNoConnectionActions mUseCaseNoConnectionActions;

    @Inject
    public UseCaseInitGrootSources mUseCaseInitGrootSources;

    @Inject
    public UseCaseFireActivityEvents mUseCaseFireActivityEvents;

    @Inject
    public UseCaseLoadCategoriesOnPaywallChange mUseCaseLoadCategoriesOnPaywallChange;

    @Inject
    public UseCaseConnectDebugService mUseCaseConnectDebugService;

    @Inject
    public UseCaseConnectPlayerService mUseCaseConnectPlayerService;

    @Inject
    public UseCaseClosePictureInPictureOnDialogShowing mUseCaseClosePictureInPictureOnDialogShowing;

    @Inject
    public UseCaseRocketAppEvents mUseCaseRocketAppEvents;

    @Inject
    public UseCaseUpdateUserAuthStateOnLogout mUseCaseUpdateUserAuthStateOnLogout;

    @Inject
    public UseCaseCheckGdpr mUseCaseCheckGdpr;

    @Inject
    public UseCaseChangeVersionInfoOnProfileChange mUseCaseChangeVersionInfoOnProfileChange;

    @Inject
    public UseCaseInitPartnerId mUseCaseInitPartnerId;

    @Inject
    public UseCaseInitPlatform mUseCaseInitPlatform;

    @Inject
    public UseCaseCollectionShortcut mUseCaseCollectionShortcut;

    @Inject
    public UseCaseShowDialogsAfterPlayback mUseCaseShowDialogsAfterPlayback;

    /**
     * Built from the alive runner, the state graph, the new-reply subscriber and the activity
     * cleaner, as its factory in this document shows.
     */
    @Inject
    public UseCaseSubscribeOnNewRepliesOnStart mUseCaseSubscribeOnNewRepliesOnStart;

    @Inject
    public UseCaseShowMaintenanceNotification mUseCaseShowMaintenanceNotification;

    @Inject
    public UseCaseShowVpnNotification mUseCaseShowVpnNotification;

    @Inject
    public UseCaseAvailableCastDevices mUseCaseAvailableCastDevices;

    @Inject
    public UseCaseShowSuperVpk mUseCaseShowSuperVpk;

    @Inject
    public UseCaseClearMemoryOnDestroy mUseCaseClearMemoryOnDestroy;

    @Inject
    public UseCaseApplyRestrictions mUseCaseApplyRestrictions;

    @Inject
    public UseCaseActionsAfterFirstPageLoaded mUseCaseActionsAfterFirstPageLoaded;

    @Inject
    public UseCaseCheckAbTestFile mUseCaseCheckAbTestFile;

    @Inject
    public UseCaseSendAnrEvents mUseCaseSendAnrEvents;

    @Inject
    public UseCaseTurkDiziInitState mUseCaseTurkDiziInitState;

    @Inject
    public UseCaseSwitchAppVersion mUseCaseSwitchAppVersion;

    @Inject
    public UseCaseSetDefaultLanguage mUseCaseSetDefaultLanguage;

    /**
     * Injection needs this constructor; it must not read any field, because every field is still
     * null while it runs.
     */
    @Inject
    public UseCases() {
    }
}
