/*
 * Turns each kind of init data that reaches the pincode screen into a navigator call, so whatever
 * the PIN gated can open once the code is entered. Handlers are registered in init, keyed by the
 * init-data class, on the BaseNavigationInteractor. Most handlers close the pincode fragment and
 * open the target inside one navigator transaction. The ShowAdultProfileFromChildInitData handler
 * is the exception: it may log in from a master session, switch profile asynchronously, post a
 * screen result or fire a subscription-sharing event. It reads shared user state from Auth,
 * UserSettings and UserController.
 */
package ru.valvonex.client.screensimpl.pincode

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.functions.Functions
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.entity.AliveRunner
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.appcore.entity.UserSettings
import ru.valvonex.appcore.events.mapi.MapiActionEvent
import ru.valvonex.appcore.events.mapi.MapiActionEventData
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.entity.Auth
import ru.valvonex.client.appcore.entity.DialogsController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.appcore.entity.NavigatorTransaction
import ru.valvonex.client.appcore.entity.UiKitLoaderController
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor
import ru.valvonex.constants.AppConfiguration
import ru.valvonex.constants.NavigationContext
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.mapi.RxUtils
import ru.valvonex.models.Action
import ru.valvonex.models.ActionParams
import ru.valvonex.models.profile.Profile
import ru.valvonex.models.screen.initdata.AdultProfileInitData
import ru.valvonex.models.screen.initdata.ChatInitData
import ru.valvonex.models.screen.initdata.ContentCardScreenInitData
import ru.valvonex.models.screen.initdata.CreateProfileInitData
import ru.valvonex.models.screen.initdata.DownloadsCatalogSerialInitData
import ru.valvonex.models.screen.initdata.EditProfileInitData
import ru.valvonex.models.screen.initdata.FamilyManagementInitData
import ru.valvonex.models.screen.initdata.HelpScreenInitData
import ru.valvonex.models.screen.initdata.LogoutInitData
import ru.valvonex.models.screen.initdata.OfflineFileInitData
import ru.valvonex.models.screen.initdata.PaymentMethodsInitData
import ru.valvonex.models.screen.initdata.PlayerScreenInitData
import ru.valvonex.models.screen.initdata.ShareSubsActionInitData
import ru.valvonex.models.screen.initdata.ShowAdultProfileFromChildInitData
import ru.valvonex.models.screen.initdata.SubscriptionInitData
import ru.valvonex.models.screen.initdata.SupportPhonesInitData

/**
 * Every dependency is injected; the navigator goes to the base class, and all other collaborators
 * are kept as properties so the handlers registered in init can use them.
 */
class PincodeNavigationInteractor @Inject constructor(
    navigator: Navigator,
    val mAuth: Auth,
    val mLoaderController: UiKitLoaderController,
    val mUserSettings: UserSettings,
    val mDialogsController: DialogsController,
    val mAliveRunner: AliveRunner,
    val screenResultProvider: ScreenResultProvider,
    val appStatesGraph: AppStatesGraph,
    val userController: UserController,
) : BaseNavigationInteractor(navigator) {

    init {
        // When the chat was opened from the enable-set-pincode flow, the pincode fragment is
        // closed before the chat opens. Any other source opens the chat on top, with the
        // parental-gate flag set.
        registerInputHandler(ChatInitData::class.java) { data: ChatInitData ->
            if (data.openedFrom === NavigationContext.ENABLE_SET_PINCODE_FLOW) {
                navigator.doInOneTransaction { nav -> with(nav) {
                    navigator.closeCurrentFragment()
                    navigator.showChat(data)
                }}
            } else {
                // The flag is set on the passed data object itself before it goes to showChat.
                data.isWithParentalGate = true
                navigator.showChat(data)
            }
        }
        // Typical handler shape: the close and the show run in one doInOneTransaction block, so
        // the pincode fragment is swapped for the target screen as a single navigator transaction.
        registerInputHandler(PaymentMethodsInitData::class.java) { data: PaymentMethodsInitData? ->
            navigator.doInOneTransaction { nav -> with(nav) {
                navigator.closeCurrentFragment()
                navigator.showPaymentMethods()
            }}
        }
        registerInputHandler(AdultProfileInitData::class.java) { data: AdultProfileInitData? ->
            navigator.showAdultProfile(data)
        }
        // Resolves the profile named by data.profileId from the current user. It then picks one of
        // four paths: login from a master session, return a result to the caller, trigger
        // subscription sharing, or switch the active profile.
        registerInputHandler(ShowAdultProfileFromChildInitData::class.java) { data: ShowAdultProfileFromChildInitData ->
            val profile: Profile? = userController.currentUser.getProfileById(data.profileId)
            // A non-empty session takes priority over every other field: the login runs and the
            // screenInitiator decides the follow-up.
            if (data.session != null && data.session.isNotEmpty()) {
                // Runs under ALIVE_KEY through AliveRunner on the IO path. The navigation happens
                // in doOnNext, once per login emission.
                mAliveRunner.doOnIoWhileAlive(
                    ALIVE_KEY,
                    mAuth
                        .doLoginFromMasterSession(-1L, data.session!!)
                        .doOnNext {
                            // Only WHO_IS_WATCHING has a navigation here. Both closeWithPrevious
                            // values for other initiators end in Navigator.notImplementedAssert.
                            when (data.screenInitiator) {
                                ShowAdultProfileFromChildInitData.ScreenInitiator.WHO_IS_WATCHING -> navigator.closeCurrentFragmentWithPrevious()
                                else -> when {
                                    data.closeWithPrevious -> Navigator.notImplementedAssert()
                                    else -> Navigator.notImplementedAssert()
                                }
                            }
                        },
                    null
                )
            } else {
                // For the profile screen no switch happens here. The chosen id is handed back
                // under CHOOSE_PROFILE_AFTER_PINCODE_ENTER, the loader is hidden and only the
                // pincode fragment closes.
                if (data.screenInitiator == ShowAdultProfileFromChildInitData.ScreenInitiator.PROFILE) {
                    screenResultProvider.setScreenResult(ScreenResultKeys.CHOOSE_PROFILE_AFTER_PINCODE_ENTER, data.profileId)
                    mLoaderController.hide()
                    navigator.closeCurrentFragment()
                } else if (profile != null && profile.isAdult && profile.isMaster == false && AppConfiguration.FeatureToggles.Toggle.SHARE_SUBS_FEATURE.isOn) {
                    close()
                    // The profile id travels as ActionParams.uid in a
                    // USER_SUBSCRIPTION_SHARING_SEND action event; nothing switches profile on
                    // this path.
                    appStatesGraph.notifyEvent(MapiActionEvent(MapiActionEventData(Action.USER_SUBSCRIPTION_SHARING_SEND, ActionParams().apply { uid = data.profileId })))
                } else {
                    // Switches the profile, then waits 700 ms. delay emits on RxJava's computation
                    // scheduler by default, so observeOn(mainThread) is needed before the
                    // navigator is touched in subscribe. The loader is shown on subscription
                    // through doOnLifecycle. The disposable goes into
                    // mAliveRunner.mAliveDisposable.
                    mAliveRunner.mAliveDisposable.add(
                        mAuth.chooseProfile(data.profileId)
                            .delay(700, TimeUnit.MILLISECONDS)
                            // show the loader while the profile is being switched
                            .doOnLifecycle(Consumer<Disposable> { mLoaderController.show(null) }, Functions.EMPTY_ACTION)
                            .observeOn(AndroidSchedulers.mainThread())
                            .compose(RxUtils.betterErrorStackTrace<Any>())
                            .subscribe({
                                // WHO_IS_WATCHING closes with the previous fragment, except for a
                                // child's first start, which goes to kids-only profile creation.
                                // Other initiators follow closeWithPrevious.
                                when (data.screenInitiator) {
                                    ShowAdultProfileFromChildInitData.ScreenInitiator.WHO_IS_WATCHING -> {
                                        if (profile?.isChild == true) {
                                            val profileId = profile.id
                                            // First start for this child id runs
                                            // CREATE_CHILD_PROFILE_TRANSACTION and then records
                                            // that the flow started. Later entries take the plain
                                            // close-with-previous path.
                                            if (!mUserSettings.wasFlowFirstStartedForChild(profileId)) {
                                                navigator.doInOneTransaction(CREATE_CHILD_PROFILE_TRANSACTION)
                                                mUserSettings.saveFlowFirstStartedForChild()
                                            } else {
                                                navigator.closeCurrentFragmentWithPrevious()
                                            }
                                        } else {
                                            navigator.closeCurrentFragmentWithPrevious()
                                        }
                                    }
                                    else -> {
                                        // Example: the PROFILE initiator never reaches this point
                                        // without a session (it returns at the branch above), so
                                        // in practice other initiators choose here between closing
                                        // one fragment or two.
                                        if (data.closeWithPrevious) {
                                            navigator.closeCurrentFragmentWithPrevious()
                                        } else {
                                            navigator.closeCurrentFragment()
                                        }
                                    }
                                }
                                // Reached only on success, after the navigation above; the error
                                // path goes to RxUtils.assertOnError.
                                mLoaderController.hide()
                            }, RxUtils.assertOnError())
                    )
                }
            }
        }
        // Logout is gated by the PIN: after entry the pincode fragment is replaced by the logout
        // screen.
        registerInputHandler(LogoutInitData::class.java) { data: LogoutInitData? ->
            navigator.doInOneTransaction { nav -> with(nav) {
                navigator.closeCurrentFragment()
                navigator.showLogout()
            }}
        }
        // The action and its params are forwarded unchanged as a MapiActionEvent before the
        // pincode fragment closes, so the action is posted first.
        registerInputHandler(ShareSubsActionInitData::class.java) { data: ShareSubsActionInitData ->
            appStatesGraph.notifyEvent(MapiActionEvent(MapiActionEventData(data.action, data.actionParams)))
            navigator.closeCurrentFragment()
        }
        registerInputHandler(EditProfileInitData::class.java) { data: EditProfileInitData? ->
            navigator.doInOneTransaction { nav -> with(nav) {
                navigator.closeCurrentFragment()
                navigator.showEditProfileScreen(data)
            }}
        }
        registerInputHandler(CreateProfileInitData::class.java) { data: CreateProfileInitData ->
            navigator.doInOneTransaction { nav -> with(nav) {
                navigator.closeCurrentFragment()
                navigator.showCreateProfileScreen(data.from)
            }}
        }
        registerInputHandler(SubscriptionInitData::class.java) { data: SubscriptionInitData? ->
            navigator.doInOneTransaction { nav -> with(nav) {
                navigator.closeCurrentFragment()
                navigator.showSubscriptionScreen(data)
            }}
        }
        registerInputHandler(FamilyManagementInitData::class.java) { data: FamilyManagementInitData? ->
            navigator.doInOneTransaction { nav -> with(nav) {
                navigator.closeCurrentFragment()
                navigator.showFamilyManagementScreen()
            }}
        }
        // Content card, player, offline file and downloads handlers all clear
        // mUserSettings.mIsPinNeeded before navigating.
        registerInputHandler(ContentCardScreenInitData::class.java) { data: ContentCardScreenInitData ->
            mUserSettings.mIsPinNeeded = false
            navigator.doInOneTransaction {
                it.closeCurrentFragment()
                it.showContentScreen(data)
            }
        }
        registerInputHandler(PlayerScreenInitData::class.java) { data: PlayerScreenInitData ->
            mUserSettings.mIsPinNeeded = false
            navigator.doInOneTransaction { nav -> with(nav) {
                navigator.closeCurrentFragment()
                navigator.showPlayer(data)
            }}
        }
        registerInputHandler(OfflineFileInitData::class.java) { data: OfflineFileInitData ->
            mUserSettings.mIsPinNeeded = false
            navigator.doInOneTransaction {
                it.closeCurrentFragment()
                it.playOfflineFile(mDialogsController,
                        data.offlineFile, data.storageHandler, data.isNeedToShowStartTimeDialog)
            }
        }
        // Unlike the other handlers, this transaction only shows content details and does not
        // close the pincode fragment.
        registerInputHandler(DownloadsCatalogSerialInitData::class.java) { data: DownloadsCatalogSerialInitData ->
            mUserSettings.mIsPinNeeded = false
            navigator.doInOneTransaction { nav -> with(nav) { navigator.showContentDetails(data) }}
        }
        registerInputHandler(SupportPhonesInitData::class.java) { data: SupportPhonesInitData ->
            navigator.doInOneTransaction { nav -> with(nav) {
                navigator.closeCurrentFragment()
                navigator.showSupportPhonesForced(data)
            }}
        }
        registerInputHandler(HelpScreenInitData::class.java) { data: HelpScreenInitData ->
            navigator.doInOneTransaction { nav -> with(nav) {
                // Help uses closeCurrentFragmentWithPrevious rather than closeCurrentFragment
                // before showing the help screen.
                navigator.closeCurrentFragmentWithPrevious()
                navigator.showHelpScreen(data)
            }}
        }
    }

    /**
     * ALIVE_KEY names the login job started through AliveRunner. The transaction object is built
     * once and reused for every first child start.
     */
    private companion object {
        private const val ALIVE_KEY = "switchAccounts"

        /**
         * Closes the current fragment and opens kids-only profile creation in the WHO_IS_WATCHING
         * context, as one transaction.
         */
        private val CREATE_CHILD_PROFILE_TRANSACTION = NavigatorTransaction {
            it.closeCurrentFragment()
            it.showCreateProfileOnlyKidsScreen(NavigationContext.WHO_IS_WATCHING)
        }
    }
}
