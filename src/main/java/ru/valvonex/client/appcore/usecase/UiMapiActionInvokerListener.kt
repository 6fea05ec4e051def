/*
 * Turns actions that arrive through the MapiActionInvokerListener interface into app behaviour.
 * Each override opens a screen through Navigator, passes its arguments to one injected interactor,
 * or changes process-wide state. Screen openings that take a reloadScreenParallel or reloadScreen
 * flag mostly run inside navigator.doInOneTransaction; the rest call the navigator directly.
 * Repository and interactor work that may take time goes through doWhileAlive, so the override
 * returns before that work finishes. Many actions read the current user from UserController, and
 * some read AppConfiguration toggles, to choose between the target screen and the main page. A few
 * suspend members rewrite preferences, set up A/B tests or end the process with exitProcess.
 */
package ru.valvonex.client.appcore.usecase

import android.app.ActivityManager
import android.content.Context
import android.os.Build

import androidx.compose.runtime.internal.StabilityInferred

import javax.inject.Inject

import kotlin.system.exitProcess

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx3.awaitFirst

import ru.valvonex.ActivityCallbacksProvider
import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.entity.PermissionManager
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.appcore.entity.UserSettings
import ru.valvonex.appcore.events.SessionDiedEvent
import ru.valvonex.appcore.interactor.NotificationPermissionCalledFrom
import ru.valvonex.auth.UserController
import ru.valvonex.client.IntentStarter
import ru.valvonex.client.SuperVpkController
import ru.valvonex.client.appcore.entity.AppBuildConfiguration
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.appcore.entity.ZenvirenChatController
import ru.valvonex.client.appcore.entity.YandexLoginSdkController
import ru.valvonex.client.appcore.interactor.ChangePsAccountActionInteractor
import ru.valvonex.client.appcore.interactor.ConfirmEmailInteractor
import ru.valvonex.client.appcore.interactor.OpenContentPageInteractor
import ru.valvonex.client.appcore.interactor.OpenTvChannelInteractor
import ru.valvonex.client.appcore.interactor.OpenUrlInteractor
import ru.valvonex.client.appcore.interactor.SecretActivationInteractor
import ru.valvonex.client.appcore.interactor.SendSubscriptionInvitationInteractor
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.AddPsAccountInteractor
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.PurchaseDownsaleInteractor
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.SubscriptionRenewInteractor
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.UserAutoProlongCancelInteractor
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.UserSharingLeaveInteractor
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.ru.ivi.client.screens.interactor.OpenUserProfileInteractor
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.ru.ivi.client.screens.interactor.PurchaseGiftInteractor
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.repository.FavouritesRepository
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.repository.NotificationsRepository
import ru.valvonex.client.screens.interactor.BuySubscriptionInteractor
import ru.valvonex.client.screens.interactor.BuySubscriptionOneClickInteractor
import ru.valvonex.client.screens.interactor.BuySubscriptionTrialInteractor
import ru.valvonex.client.screens.interactor.GetSvpkInteractor
import ru.valvonex.client.screens.interactor.OpenLandingInteractor
import ru.valvonex.client.screens.interactor.OpenSubscriptionInteractor
import ru.valvonex.client.screens.interactor.OpenSubscriptionsManagementInteractor
import ru.valvonex.client.screens.interactor.SubscriptionForceRenewInteractor
import ru.valvonex.client.screens.interactor.SvpkWithAuthInteractor
import ru.valvonex.constants.AppConfiguration
import ru.valvonex.constants.GeneralConstants
import ru.valvonex.constants.NavigationContext
import ru.valvonex.entity.AliveRunner
import ru.valvonex.factories.LoginInitDataFactory
import ru.valvonex.factories.PaymentInitDataFactory
import ru.valvonex.logging.Buglytics
import ru.valvonex.mapi.MapiActionInvokerListener
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.ActionParams
import ru.valvonex.models.ActionType
import ru.valvonex.models.FavouriteType
import ru.valvonex.models.actiontexts.ActionTexts
import ru.valvonex.models.billing.GiftData
import ru.valvonex.models.billing.PsKey
import ru.valvonex.models.broadcast.BroadcastInfo
import ru.valvonex.models.content.CatalogInfo
import ru.valvonex.models.content.CollectionInfo
import ru.valvonex.models.content.Content
import ru.valvonex.models.flow.FlowScreenItemQuery
import ru.valvonex.models.profile.ProfileType
import ru.valvonex.models.screen.grootdata.CertificateActivationGrootData
import ru.valvonex.models.screen.initdata.AudioInitData
import ru.valvonex.models.screen.initdata.ChatInitData
import ru.valvonex.models.screen.initdata.HydraScreenInitData
import ru.valvonex.models.screen.initdata.LandingInitData
import ru.valvonex.models.screen.initdata.LiveStreamContentCardInitData
import ru.valvonex.models.screen.initdata.PaymentInitData
import ru.valvonex.models.screen.initdata.ScreenInitData
import ru.valvonex.models.screen.initdata.SubscriptionInitData
import ru.valvonex.models.supervpk.SvpkAfterParams
import ru.valvonex.models.supervpk.SvpkChatData
import ru.valvonex.preference.PreferenceType
import ru.valvonex.preference.PreferencesManager
import ru.valvonex.rocket.Rocket
import ru.valvonex.storage.Cache
import ru.valvonex.utils.StringUtils
import ru.valvonex.utils.ThreadUtils

@StabilityInferred(parameters = 0)
class UiMapiActionInvokerListener @Inject constructor(
    private val activityCallbacksProvider: ActivityCallbacksProvider,
    private val addPsAccountInteractor: AddPsAccountInteractor,
    private val aliveRunner: AliveRunner,
    private val appBuildConfiguration: AppBuildConfiguration,
    private val appStatesGraph: AppStatesGraph,
    private val buySubscriptionInteractor: BuySubscriptionInteractor,
    private val buySubscriptionOneClickInteractor: BuySubscriptionOneClickInteractor,
    private val buySubscriptionTrialInteractor: BuySubscriptionTrialInteractor,
    private val cache: Cache,
    private val changePsAccountActionInteractor: ChangePsAccountActionInteractor,
    val confirmEmailInteractor: ConfirmEmailInteractor,
    private val context: Context,
    val favouritesRepository: FavouritesRepository,
    private val getSvpkInteractor: GetSvpkInteractor,
    private val intentStarter: IntentStarter,
    val navigator: Navigator,
    val notificationsRepository: NotificationsRepository,
    private val openContentPageInteractor: OpenContentPageInteractor,
    private val openLandingInteractor: OpenLandingInteractor,
    private val openSubscriptionInteractor: OpenSubscriptionInteractor,
    private val openSubscriptionsManagementInteractor: OpenSubscriptionsManagementInteractor,
    private val openTvChannelInteractor: OpenTvChannelInteractor,
    private val openUrlInteractor: OpenUrlInteractor,
    private val openUserProfileInteractor: OpenUserProfileInteractor,
    private val permissionManager: PermissionManager,
    private val preferencesManager: PreferencesManager,
    val purchaseDownsaleInteractor: PurchaseDownsaleInteractor,
    private val purchaseGiftInteractor: PurchaseGiftInteractor,
    private val zenvirenChatController: ZenvirenChatController,
    private val rocket: Rocket,
    private val secretActivationInteractor: SecretActivationInteractor,
    private val sendSubscriptionInvitationInteractor: SendSubscriptionInvitationInteractor,
    private val subscriptionController: SubscriptionController,
    private val subscriptionForceRenewInteractor: SubscriptionForceRenewInteractor,
    private val subscriptionRenewInteractor: SubscriptionRenewInteractor,
    val superVpkController: SuperVpkController,
    private val svpkWithAuthInteractor: SvpkWithAuthInteractor,
    private val useCaseApplyAbTests: UseCaseApplyAbTests,
    val userAutoProlongCancelInteractor: UserAutoProlongCancelInteractor,
    val userController: UserController,
    val userSettings: UserSettings,
    val userSharingLeaveInteractor: UserSharingLeaveInteractor,
    private val versionInfoProvider: VersionInfoProvider.Runner,
    private val whoAmIProvider: VersionInfoProvider.WhoAmIRunner,
    private val yandexLoginSdkController: YandexLoginSdkController
) : MapiActionInvokerListener {

    // A null hydra makes the safe call yield null, so isGetSvpk is false. It is true only when
    // svpk equals that exact string.
    override fun onOpenProfile(hydra: ActionParams?, isAppLink: Boolean) {
        openUserProfileInteractor.openUserProfile(isAppLink, isGetSvpk = hydra?.svpk == "cancel_181")
    }

    override fun onOpenBroadcast(id: Int, reloadScreenParallel: Boolean) {
        // Only the id is set on the BroadcastInfo handed to the broadcast screen.
        val broadcastInfo = BroadcastInfo().apply {
            this.id = id
        }
        navigator.doInOneTransaction {
            it.showBroadcast(broadcastInfo, reloadScreenParallel)
        }
    }

    // The interactor runs first and later passes back the parent item to navigate to. The callback
    // then hands that item to doInOneTransactionCallback together with isAppLink, so how the
    // screen opens is decided there.
    override fun onOpenContent(content: Content?, isAppLink: Boolean, hydraActionParams: ActionParams) {
        openContentPageInteractor.doBusinessLogic(content, hydraActionParams) { parentItem ->
            navigator.doInOneTransactionCallback(parentItem, isAppLink)
        }
    }

    override fun onOpenLiveStream(id: Int, reloadScreenParallel: Boolean) {
        // Only broadcastId is filled in. The name broadcastInfo holds a
        // LiveStreamContentCardInitData, not a BroadcastInfo.
        val broadcastInfo = LiveStreamContentCardInitData().apply {
            broadcastId = id
        }
        navigator.doInOneTransaction {
            it.showLiveStream(broadcastInfo, reloadScreenParallel)
        }
    }

    // The CollectionInfo may be null and is passed to showCollection unchanged.
    override fun onOpenCollection(hydraActionParams: CollectionInfo?, reloadScreenParallel: Boolean) {
        navigator.doInOneTransaction {
            it.showCollection(hydraActionParams, reloadScreenParallel)
        }
    }

    // Shows the catalog with no CatalogInfo. openCatalogue further down calls the overload that
    // takes one.
    override fun openCatalog(reloadScreenParallel: Boolean) {
        navigator.doInOneTransaction {
            it.showCatalog(reloadScreenParallel)
        }
    }

    override fun openTvChannelsList(reloadScreenParallel: Boolean) {
        navigator.doInOneTransaction {
            it.showTvChannelsList(reloadScreenParallel)
        }
    }

    // A subscriptionId of -1 opens subscription management instead of a landing. Any other id
    // builds LandingInitData, using LANDING_FROM_ACTION when navigationContext is null. For
    // example, id 7 with reloadScreenParallel true opens the landing inside one transaction; with
    // false it opens it directly.
    override fun onOpenLanding(subscriptionId: Int, reloadScreenParallel: Boolean, navigationContext: NavigationContext?) {
        with(openLandingInteractor) {
            if (subscriptionId == -1) {
                openSubscriptionsManagementInteractor.doBusinessLogic(reloadScreenParallel)
            } else {
                val data = LandingInitData.create(navigationContext ?: NavigationContext.LANDING_FROM_ACTION).withSubscriptionId(subscriptionId)
                if (reloadScreenParallel) {
                    navigator.doInOneTransaction {
                        it.showLanding(data)
                    }
                } else {
                    navigator.showLanding(data)
                }
            }
        }
    }

    // Same -1 rule as onOpenLanding. A real id becomes SubscriptionInitData, with FROM_SOMEWHERE
    // when no navigationContext is given. The reload flag only chooses between a transaction and a
    // direct call.
    override fun onOpenSubscription(subscriptionId: Int, reloadScreenParallel: Boolean, navigationContext: NavigationContext?) {
        with(openSubscriptionInteractor) {
            if (subscriptionId == -1) {
                openSubscriptionsManagementInteractor.doBusinessLogic(reloadScreenParallel)
            } else {
                val initData = SubscriptionInitData().apply {
                    this.subscriptionId = subscriptionId
                    this.navigationContext = navigationContext ?: NavigationContext.FROM_SOMEWHERE
                }
                if (reloadScreenParallel) {
                    navigator.doInOneTransaction {
                        it.showSubscription(initData)
                    }
                } else {
                    navigator.showSubscription(initData)
                }
            }
        }
    }

    // Both branches update the notifications repository and the favourites repository together, so
    // the two stay in step for the content id. The body runs through doWhileAlive, so the method
    // returns before either repository call ends. Removal also takes the ActionType, which
    // addition does not.
    override fun onAddToFavorite(contentId: Int, remove: Boolean, favouriteType: FavouriteType, actionType: ActionType) {
        doWhileAlive {
            if (remove) {
                notificationsRepository.remove(contentId)

                favouritesRepository.remove(contentId, favouriteType, actionType)

                // This runs on the background scope, so the service intent is sent from the UI
                // thread. It is sent only on removal, and only when
                // userSettings.isNotificationEnabled is true when the check runs.
                ThreadUtils.runOnUiThread {
                    with(userSettings) {
                        if (isNotificationEnabled) {
                            intentStarter.openIviDownloadService(contentId, GeneralConstants.IVI_DOWNLOAD_SERVICE_ACTION_UNSUBSCRIBE_CONTENT, actionType)
                        }
                    }
                }
            } else {
                notificationsRepository.add(contentId)
                favouritesRepository.add(contentId, favouriteType)
            }
        }
    }

    // Runs the action in a worker scope that lives as long as the application
    fun doWhileAlive(function: () -> Unit) {
        // launch returns at once, so callers cannot rely on function having run, or having
        // succeeded, when doWhileAlive returns.
        aliveRunner.newAliveWorkerCoroutineScope().launch {
            function()
        }
    }

    // The second argument passed to showCreateProfile here is always true. openProfileCreating
    // passes false instead.
    private fun showCreateProfileScreen(from: ChatInitData.From = ChatInitData.From.ACTION) {
        navigator.showCreateProfile(from, true)
    }

    // The create screen opens when there is no user, or when the profile list exists, has fewer
    // than five entries and the active profile is not a child. Example: an adult with three
    // profiles gets the create screen. A user with five profiles, with a child profile active, or
    // with a null list goes to the main page.
    override fun openChildProfileCreating() {
        val currentUser = userController.iviUserNow
        if ((currentUser == null) ||
            ((currentUser.mProfiles != null) &&
                (currentUser.mProfiles!!.size < 5) &&
                !currentUser.isActiveProfileChild)
        ) {
            showCreateProfileScreen()
        } else {
            navigator.showMainPage()
        }
    }

    // With no user the kids creation flow opens at once. A user already on a child profile goes to
    // the main page.
    override fun onOpenKidsProfile() {
        val currentUser = userController.iviUserNow

        if (currentUser == null) {
            navigator.showCreateProfileKids(ChatInitData.From.ACTION)
            return
        }

        if (currentUser.isActiveProfileChild) {
            navigator.showMainPage()
        } else {
            // Null entries in mProfiles are skipped by the safe call. The first profile whose kind
            // is CHILD is the one that counts.
            val kidsProfile = currentUser.mProfiles?.firstOrNull { it?.kind == ProfileType.CHILD }
            if (kidsProfile != null) {
                // The choice waits for version info: Google Play builds show the kids starter and
                // others show the unavailable dialog.
                versionInfoProvider.withVersion { versionData ->
                    if (versionData.versionInfo.isGooglePlay) {
                        navigator.showKidsStarter()
                    } else {
                        navigator.showKidsVersionUnavailableDialog()
                    }
                }
            } else {
                showCreateProfileScreen()
            }
        }
    }

    // Same profile-count rule as openChildProfileCreating. A missing user gets the WHATEVER origin
    // instead of ACTION, and every call here passes false as the second argument.
    override fun openProfileCreating() {
        val user = userController.iviUserNow
        if (user == null) {
            navigator.showCreateProfile(ChatInitData.From.WHATEVER, false)
        } else if (user.mProfiles != null
            && user.mProfiles!!.size < 5
            && !user.isActiveProfileChild
        ) {
            navigator.showCreateProfile(ChatInitData.From.ACTION, false)
        } else {
            navigator.showMainPage()
        }
    }

    override fun onOpenMainPage() {
        navigator.showMainPage()
    }

    override fun onOpenSubscriptionsManagement(reloadScreenParallel: Boolean, navigationContext: NavigationContext) {
        openSubscriptionsManagementInteractor.doBusinessLogic(reloadScreenParallel)
    }

    // An ivi user goes to the profile after intro in one transaction when no pincode is needed.
    // When a pincode is needed, showProfile gets an empty ScreenInitData. Everyone else is sent to
    // the login page.
    override fun onOpenAccounts() {
        if (userController.isCurrentUserIvi) {
            if (!navigator.needShowPincode()) {
                navigator.doInOneTransaction(Navigator::showProfileAfterIntro)
            } else {
                val screenData = ScreenInitData()
                navigator.showProfile(screenData)
            }
        } else {
            navigator.doInOneTransaction(Navigator::showLoginPage)
        }
    }

    // Nothing happens without a current session. Otherwise SessionDiedEvent carries that session
    // into AppStatesGraph, which handles the rest.
    override suspend fun clearToken() {
        userController.currentUserSession?.let { session ->
            appStatesGraph.notifyEvent(SessionDiedEvent(session))
        }
    }

    override fun onOpenAuthScreen(reloadScreenParallel: Boolean) {
        navigator.doInOneTransaction {
            it.showLoginPage(reloadScreenParallel)
        }
    }

    override fun onOpenHelpChat(html: String?) {
        // A non-ivi user is shown the lock screen while the ZENVIREN_AUTH_LOCK toggle is on.
        // Otherwise the chat opens with the html reduced to text.
        if (!userController.isCurrentUserIvi && AppConfiguration.UnifiedToggles.Toggle.ZENVIREN_AUTH_LOCK.isOn) {
            navigator.showZenvirenLock()
        } else {
            zenvirenChatController.tryOpenChat(StringUtils.parseHtmlText(html))
        }
    }

    override fun onOpenSportScreen(reloadScreenParallel: Boolean) {
        navigator.doInOneTransaction {
            it.showSportScreen(reloadScreenParallel)
        }
    }

    override fun onOpenSendReport(reloadScreenParallel: Boolean) {
        navigator.doInOneTransaction {
            it.showSendLog(reloadScreenParallel)
        }
    }

    override fun onOpenHelp(reloadScreenParallel: Boolean) {
        navigator.doInOneTransaction {
            it.showHelp(reloadScreenParallel)
        }
    }

    // The onError callback is passed on unchanged as the interactor's errorCallback.
    override fun getSvpk(hydra: ActionParams, onError: () -> Unit) {
        getSvpkInteractor.doBusinessLogic(hydra, errorCallback = onError)
    }

    // Does nothing while activityCallbacksProvider reports resumed. Otherwise it asks the platform
    // to erase the app's user data, and runs the fallback below only when that request returns
    // false.
    override suspend fun clearCache() {
        if (activityCallbacksProvider.isResumed) {
            return
        }

        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        if (!am.clearApplicationUserData()) {
            // The failure is recorded and shown only when Buglytics.validateException accepts the
            // exception. The local cleanup below runs either way.
            val exception = Buglytics.AssertReportException(
                Buglytics.concatenateLogMessage { "Failed to clear application user data" }
            )
            if (Buglytics.validateException(exception)) {
                Buglytics.recordException(exception, 5)
                Buglytics.showAssertReport(exception)
            }
            // The manual fallback empties the cache and both the Base and Default preference
            // stores before the process ends, so the next launch starts without them.
            cache.clearCache()
            preferencesManager.preferenceSourceManager.run {
                get(PreferenceType.Base).clear()
                get(PreferenceType.Default).clear()
            }
            // exitProcess never returns, so nothing after this line runs on the failure path.
            exitProcess(0)
        }
    }

    override fun openPages(pageId: Int, reloadScreenParallel: Boolean) {
        navigator.doInOneTransaction {
            it.showPage(pageId, reloadScreenParallel)
        }
    }

    override fun openAudio() {
        // When the AUDIO_SCREEN toggle is off, the action falls back to the main page instead of
        // doing nothing.
        if (AppConfiguration.UnifiedToggles.Toggle.AUDIO_SCREEN.isOn) {
            navigator.showAudio(AudioInitData())
        } else {
            navigator.showMainPage()
        }
    }

    override fun openVerticalSeries() {
        // Same fallback pattern as openAudio, controlled by the VERTICAL_SERIES_SCREEN toggle.
        if (AppConfiguration.UnifiedToggles.Toggle.VERTICAL_SERIES_SCREEN.isOn) {
            navigator.showVerticalSeries()
        } else {
            navigator.showMainPage()
        }
    }

    override fun sendSubscriptionInvitationUniversal() {
        sendSubscriptionInvitationInteractor.sendInvitationUniversal()
    }

    override fun sendSubscriptionInvitation(id: Long, forced: Boolean) {
        // -1 means no specific id, so it becomes null. For example -1L is sent as null and 42L as
        // 42L. The second argument to sendInvitation is always null here.
        val longId = if (id == -1L) null else id
        sendSubscriptionInvitationInteractor.sendInvitation(longId, null, forced)
    }

    override suspend fun openSetPincode() {
        // The TV flag comes from the build configuration rather than from the caller.
        navigator.showEnablePincode(-1L, "", appBuildConfiguration.isTv)
    }

    // Does nothing for a non-ivi user. Otherwise it looks up the profile whose id equals
    // master_uid and passes that profile's pin to the disable screen.
    override suspend fun openDisablePincode() {
        if (userController.isCurrentUserIvi) {
            val user = userController.getCurrentUser()
            val me = user.getProfileById(user.master_uid)
            navigator.showDisablePincodeScreen(me.pin)
        }
    }

    override suspend fun openSettings() {
        // The navigation calls run on Dispatchers.Main whatever context the caller suspends from.
        withContext(Dispatchers.Main) {
            if (userController.isCurrentUserIvi) {
                navigator.showCommonSettings()
            } else {
                navigator.showSettings()
            }
        }
    }

    override fun onActivateTrial(subscriptionId: Int, key: PsKey, reloadScreen: Boolean, navigationContext: NavigationContext) {
        buySubscriptionTrialInteractor.doBusinessLogic(subscriptionId, key, reloadScreen, navigationContext)
    }

    // Same -1 rule as the other subscription actions. Otherwise PaymentInitData describes a
    // one-click SUBSCRIPTION purchase with the given trial flag and duration, and defaults
    // navigationContext to SUBSCRIPTION_PAYMENT_FROM_ACTION. Example: id 3, durationId 30, trial
    // false gives a one-click, non-trial payment for subscription 3 with duration 30.
    override fun onOneClick(subscriptionId: Int, durationId: Int, trial: Boolean, reloadScreen: Boolean, navigationContext: NavigationContext?) {
        with(buySubscriptionOneClickInteractor) {
            if (subscriptionId == -1) {
                openSubscriptionsManagementInteractor.doBusinessLogic(reloadScreen)
            } else {
                val initData = PaymentInitData().apply {
                    type = PaymentInitData.Type.SUBSCRIPTION
                    this.navigationContext = navigationContext ?: NavigationContext.SUBSCRIPTION_PAYMENT_FROM_ACTION
                    this.subscriptionId = subscriptionId
                    isOneClickPurchase = true
                    isTrial = trial
                    duration = durationId
                }
                if (reloadScreen) {
                    navigator.doInOneTransaction {
                        it.showPaymentSubscription(initData)
                    }
                } else {
                    navigator.showPaymentSubscription(initData)
                }
            }
        }
    }

    // All arguments are forwarded in the interactor's own order, with navigationContext moved
    // ahead of key.
    override fun onBuySubscription(subscriptionId: Int, durationId: Int, navigationContext: NavigationContext, key: PsKey, reloadScreen: Boolean) {
        buySubscriptionInteractor.doBusinessLogic(
            subscriptionId,
            durationId,
            navigationContext,
            key,
            reloadScreen
        )
    }

    // reloadScreen true skips both the login check and the active-subscription check. Example: a
    // non-ivi user with reloadScreen false gets the login screen, while with reloadScreen true the
    // user sees onboarding unless a child profile is active. An ivi user with no active ivi
    // subscription and reloadScreen false goes to the main page.
    override fun openSubscriptionOnboarding(reloadScreen: Boolean) {
        if (userController.isCurrentUserIvi || reloadScreen) {
            if (subscriptionController.hasAnyIviActiveSubscription() || reloadScreen) {
                if (userController.isActiveProfileChild) {
                    navigator.showMainPage()
                } else {
                    navigator.showOnboardingScreen()
                }
            } else {
                navigator.showMainPage()
            }
        } else {
            navigator.showLogin(LoginInitDataFactory.create(NavigationContext.LOGIN_FROM_SUBSCRIPTION_ONBOARDING))
        }
    }

    // The three steps run one after another: version info is awaited first, then the first whoAmI
    // emission. Both results, plus the current user id, then feed A/B test setup. country_place_id
    // is converted with toInt before it is passed on.
    override suspend fun overrideAb() {
        val versionInfo = versionInfoProvider.awaitVersion()

        val whoAmI = whoAmIProvider.withWhoAmI().awaitFirst()

        useCaseApplyAbTests.getAndInitAbTests(
            whoAmI.actual_app_version,
            whoAmI.country_place_id.toInt(),
            userController.currentUserId,
            versionInfo.versionInfo
        )
    }

    // closeCurrentWithPrevious is the variant that also closes the previous screen;
    // closeCurrentFragment closes only the current one.
    override fun closeCurrentFragmentWithPrevious() {
        navigator.closeCurrentWithPrevious()
    }

    override fun closeCurrentFragment() {
        navigator.closeCurrent()
    }

    override fun openTvPlus(tabId: Int, reloadScreenParallel: Boolean) {
        // The lambda parameter shadows the navigator field, so showTvPlusMediaScreen goes to the
        // object that doInOneTransaction passes in.
        navigator.doInOneTransaction { navigator ->
            navigator.showTvPlusMediaScreen(tabId, reloadScreenParallel)
        }
    }

    override fun exit() {
        navigator.finish()
    }

    // The settings chat opens only for an ivi user whose active profile is a child. Adults and
    // non-ivi users land on the main page.
    override suspend fun openEditProfileSettings() {
        val activeProfile = userController.getCurrentUser()
        if (userController.isCurrentUserIvi && activeProfile.isActiveProfileChild) {
            navigator.showEditProfileSettingsInChat(activeProfile.activeProfile)
        } else {
            navigator.showMainPage()
        }
    }

    override fun openFavourites() {
        navigator.showFavourite()
    }

    // Sending the email runs on the alive scope, so this returns before the send completes.
    override fun sendConfirmEmail() {
        doWhileAlive {
            confirmEmailInteractor.sendConfirmEmail()
        }
    }

    override fun openEasyAuthChat() {
        navigator.showChatMobileToTvAuthScreen()
    }

    override fun changePsAccount(subscriptionId: Int, key: PsKey) {
        changePsAccountActionInteractor.change(subscriptionId, key)
    }

    // All five arguments go to the interactor unchanged, including the nullable text and
    // subscriptionId.
    override fun addPsAccount(key: PsKey, requestImmediately: Boolean, inOneTransaction: Boolean, text: ActionTexts?, subscriptionId: Int?) {
        addPsAccountInteractor.doBusinessLogic(
            key,
            requestImmediately,
            inOneTransaction,
            text,
            subscriptionId
        )
    }

    override fun openPurchaseGift(svpkParams: SvpkAfterParams, svpkChatData: SvpkChatData, giftData: GiftData) {
        // The gift payment data always uses FROM_ACTION. The screen is shown through the gift
        // interactor's own navigator, not the one injected here.
        val initialData = PaymentInitDataFactory.createForGift(NavigationContext.FROM_ACTION, svpkParams, svpkChatData, giftData)
        purchaseGiftInteractor.navigator.showPaymentGift(initialData)
    }

    // needRequest is passed through, and its meaning is left to the renew interactor.
    override fun onSubscriptionRenew(subscriptionId: Int, needRequest: Boolean) {
        subscriptionRenewInteractor.doBusinessLogic(subscriptionId, needRequest)
    }

    // The forced renew runs on the alive scope, unlike onSubscriptionRenew, which calls its
    // interactor directly.
    override fun onSubscriptionForceRenew(subscriptionId: Int) {
        doWhileAlive {
            subscriptionForceRenewInteractor.subscriptionForceRenew(subscriptionId)
        }
    }

    // The offer screen is opened from the alive scope, so the caller does not wait for the
    // interactor.
    override fun openPurchaseDownsale(offerParams: ActionParams) {
        doWhileAlive {
            purchaseDownsaleInteractor.openPurchaseDownsaleOfferScreen(offerParams)
        }
    }

    // Runs in the background scope like openPurchaseDownsale, with the same params object
    // forwarded.
    override fun openUserAutoprolongCancel(offerParams: ActionParams) {
        doWhileAlive {
            userAutoProlongCancelInteractor.openUserAutoProlongCancel(offerParams)
        }
    }

    // The leave request runs in the background scope with the action params as given.
    override fun openUserSharingLeave(offerParams: ActionParams) {
        doWhileAlive {
            userSharingLeaveInteractor.leaveUserSharing(offerParams)
        }
    }

    override fun openHydraBlockLogic(query: String?, mode: Int?) {
        // Either value may be null, and both go to HydraScreenInitData without checks.
        val data = HydraScreenInitData(query, mode)
        navigator.showHydra(data)
    }

    override fun share(text: String?) {
        intentStarter.openShare(text, "")
    }

    override suspend fun setCrashlyticsEnabled(isEnabled: Boolean) {
        // The in-memory flag changes for the running process, and the preference write keeps the
        // choice for later launches. Both are needed for the setting to hold now and after
        // restart.
        GeneralConstants.sIsCrashlyticsEnabled = isEnabled
        preferencesManager.put("IS_CRASHLYTICS_ENABLED_KEY", isEnabled)
    }

    override suspend fun setFirebaseEnabled(isEnabled: Boolean) {
        // Same pattern as setCrashlyticsEnabled, stored under its own preference key.
        GeneralConstants.sIsFirebaseEnabled = isEnabled
        preferencesManager.put("IS_FIREBASE_ENABLED_KEY", isEnabled)
    }

    override suspend fun setRocketEnabled(isEnabled: Boolean) {
        // Same pattern again for the Rocket flag and its key.
        GeneralConstants.sIsRocketEnabled = isEnabled
        preferencesManager.put("IS_ROCKET_ENABLED_KEY", isEnabled)
    }

    override fun onOpenNotificationsSettings(params: ActionParams?) {
        // From API 33 (TIRAMISU) notifications need a runtime permission, so the permission
        // request runs. Older versions open the system notification settings instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val from = if (params != null) {
                // fromScreen is matched against each enum entry's from value. Null params or any
                // unmatched value map to OTHER, so every call has a known source.
                when (params.fromScreen) {
                    NotificationPermissionCalledFrom.ON_LAUNCH.from -> NotificationPermissionCalledFrom.ON_LAUNCH
                    NotificationPermissionCalledFrom.OWN_REQUEST.from -> NotificationPermissionCalledFrom.OWN_REQUEST
                    NotificationPermissionCalledFrom.SUPER_VPK.from -> NotificationPermissionCalledFrom.SUPER_VPK
                    NotificationPermissionCalledFrom.CHAT.from -> NotificationPermissionCalledFrom.CHAT
                    else -> NotificationPermissionCalledFrom.OTHER
                }
            } else {
                NotificationPermissionCalledFrom.OTHER
            }

            permissionManager.requestNotification(from)
        } else navigator.openNotificationsSettings()
    }

    // Only the two given values are forwarded; the four other interactor arguments are always null
    // here.
    override fun svpkWithAuth(param: String?, serviceProvider: String?) {
        svpkWithAuthInteractor.doBusinessLogic(param, serviceProvider, null, null, null, null)
    }

    override fun onOpenActivateCertificate(
        certificateCode: String?,
        needShowWaiting: Boolean,
        svpkParams: SvpkAfterParams,
        isPromona: Boolean?,
        needInsertBuy: Boolean,
        actionParams: ActionParams?,
    ) {
        // A non-blank code with needShowWaiting activates the certificate in the background,
        // tagged with offer, rule and svod ids from actionParams. In every other case, including a
        // blank code, the activation screen opens in one transaction.
        if (StringUtils.nonBlank(certificateCode) && needShowWaiting) {
            val grootData = CertificateActivationGrootData(
                offerName = actionParams?.offerName,
                ruleId = actionParams?.ruleId,
                svodId = actionParams?.svodId,
            )
            doWhileAlive {
                secretActivationInteractor.activateSecret(
                    certificateCode,
                    grootData,
                    svpkParams,
                    isPromona,
                )
            }
        } else
            navigator.doInOneTransaction {
                // Payment init data is built only when needInsertBuy is true; otherwise the screen
                // gets null. Example: needInsertBuy false with code ABC shows the screen with the
                // code and no payment data.
                val initData = if (needInsertBuy) {
                    PaymentInitDataFactory.createForSubscription(NavigationContext.NONE, certificateCode)
                } else
                    null
                it.showSecretActivation(certificateCode, initData)
            }
    }

    override fun openYandexLogin(navigationContext: NavigationContext?) {
        // FROM_ACTION is the default source whenever the caller gives no navigation context.
        val from = navigationContext ?: NavigationContext.FROM_ACTION
        yandexLoginSdkController.signIn(from)
    }

    override fun openFlow(query: FlowScreenItemQuery, reloadScreen: Boolean) {
        // Navigation is delayed until the version callback fires; both callback arguments are
        // ignored.
        versionInfoProvider.withVersion { _, _ -> navigator.showFlow(query, reloadScreen) }
    }

    override fun openFlowModal(queries: Array<out FlowScreenItemQuery>) {
        // The array is copied into a List, because showFlowModal takes a list; this also waits for
        // version info.
        versionInfoProvider.withVersion { _, _ ->
            navigator.showFlowModal(queries.toList())
        }
    }

    override fun onOpenExtendUrl(hydra: ActionParams) {
        // The whole hydra params object is passed on.
        openUrlInteractor.doBusinessLogic(hydra)
    }

    override fun openTvChannel(tvChannelParam: ActionParams, reloadScreen: Boolean) {
        // Same callback pattern as onOpenContent, with reloadScreen in place of isAppLink as the
        // second argument.
        openTvChannelInteractor.doBusinessLogic(tvChannelParam) { parentItem ->
            navigator.doInOneTransactionCallback(parentItem, reloadScreen)
        }
    }

    // The process ends only when no activity is resumed. Because exitProcess does not return, the
    // log line is reached only in the resumed case, which the message describes.
    override fun killX() {
        if (!activityCallbacksProvider.isResumed) {
            exitProcess(0)
        }
        Buglytics.log(Buglytics.concatenateLogMessage { "Process is not killed: activity is resumed" })
    }

    override fun openCatalogue(catalogInfo: CatalogInfo, reloadScreen: Boolean) {
        // This overload passes a CatalogInfo, unlike openCatalog, which shows the catalog without
        // one.
        navigator.doInOneTransaction {
            it.showCatalog(catalogInfo, reloadScreen)
        }
    }

    override fun openSimilar(contentId: Int, compilationId: Int, screenTitle: String?, reloadScreen: Boolean) {
        // All four values go to showSimilarContent inside one transaction; screenTitle may be
        // null.
        navigator.doInOneTransaction {
            it.showSimilarContent(contentId, compilationId, screenTitle, reloadScreen)
        }
    }
}
