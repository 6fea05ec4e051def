/*
 * Dispatches one of ten unrelated callbacks from a single RxJava Consumer, choosing the branch by
 * the classId passed at construction. The primary and secondary values are stored as untyped
 * objects, and each branch casts them to the types it needs. The constructor only stores these
 * values, so the caller must pair each classId with matching objects, or the casts throw when
 * accept runs. Branch 0 is the large one: it turns a MapiActionEventData into navigation or
 * interactor calls. It then reports the action as performed only when its local triggered flag is
 * still true. The other branches handle session errors, version checks, platform selection,
 * offline catalog refreshes, watch time updates and a foreign-country dialog.
 */
package ru.valvonex.client.appcore.usecase

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.functions.Functions
import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.entity.AliveRunner
import ru.valvonex.appcore.entity.PermissionManagerAction
import ru.valvonex.appcore.events.mapi.MapiActionEventData
import ru.valvonex.appcore.interactor.NotificationPermissionCalledFrom
import ru.valvonex.appivicore.PlatformRetriever
import ru.valvonex.auth.UserController
import ru.valvonex.billing.interactors.PlayPurchaserDispatchFunction
import ru.valvonex.client.activity.ActivityViewController
import ru.valvonex.client.appcore.entity.DialogsController
import ru.valvonex.client.appcore.entity.VpnNotificationController
import ru.valvonex.client.appcore.interactor.ConfirmEmailInteractor
import ru.valvonex.client.appcore.entity.NavigatorTransaction
import ru.valvonex.client.utils.VersionChecker
import ru.valvonex.client.model.ContentDownloader
import ru.valvonex.constants.NavigationContext
import ru.valvonex.models.screen.initdata.CertificateActivationInitData
import ru.valvonex.models.screen.initdata.HelpScreenInitData
import ru.valvonex.models.screen.initdata.WhoIsWatchingInitData
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.debug.RuntimeExplorerExternalSyntheticLambda4
import ru.valvonex.download.offlinecatalog.HistoryChecker
import ru.valvonex.download.offlinecatalog.OfflineCatalogManager
import ru.valvonex.download.offlinecatalog.ContentInfoChecker
import ru.valvonex.factories.LoginInitDataFactory
import ru.valvonex.logging.L
import ru.valvonex.mapi.RxUtils
import ru.valvonex.model.BrandModelChecker
import ru.valvonex.models.Action
import ru.valvonex.models.OfflineFile
import ru.valvonex.models.PlatformData
import ru.valvonex.models.VersionInfo
import ru.valvonex.models.WhoAmI
import ru.valvonex.models.billing.PsKey
import ru.valvonex.models.screen.initdata.LandingInitData
import ru.valvonex.models.billing.referralprogram.ReferralProgramState
import ru.valvonex.models.broadcast.BroadcastInfo
import ru.valvonex.models.content.CatalogInfo
import ru.valvonex.models.content.CollectionInfo
import ru.valvonex.models.content.Content
import ru.valvonex.models.content.FilmSerialCardContent
import ru.valvonex.models.content.VideoWatchtime
import ru.valvonex.models.flow.FlowScreenItemQuery
import ru.valvonex.models.profile.Profile
import ru.valvonex.models.profile.ProfileType
import ru.valvonex.models.screen.SubscriptionOnboardingPage
import ru.valvonex.models.screen.initdata.ChatInitData
import ru.valvonex.models.screen.initdata.LiveStreamContentCardInitData
import ru.valvonex.models.screen.initdata.PaymentInitData
import ru.valvonex.models.screen.initdata.ScreenInitData
import ru.valvonex.models.screen.initdata.SubscriptionInitData
import ru.valvonex.models.screen.initdata.SubscriptionOnboardingInitData
import ru.valvonex.models.tv.TvChannel
import ru.valvonex.models.version.VersionData
import ru.valvonex.tools.PreferencesManager
import ru.valvonex.utils.Assert
import ru.valvonex.utils.ExceptionsUtils
import ru.valvonex.utils.StringUtils
import ru.valvonex.utils.ThreadUtils
import ru.valvonex.utils.Tracer

/**
 * Each instance behaves as exactly one callback. For example, classId 2 expects a
 * PreferencesManager as primary and an Activity as secondary. Any classId outside 0 through 8,
 * negatives included, runs the last branch, which expects a VpnNotificationController and a
 * DialogsController.
 */
class UseCaseMapiActionLambda1(primary: Any?, secondary: Any?, classId: Int) :
    Consumer<Any?> {
    /**
     * Selects the branch in accept. Values 0 through 8 have their own branches, and every other
     * value shares the final else branch.
     */
    @JvmField
    val classId: Int
    /**
     * The type depends on classId and is never checked up front, so a mismatch only shows up as a
     * failed cast inside accept.
     */
    @JvmField
    val primary: Any?
    @JvmField
    val secondary: Any?
    init {
        // Assigned once in init and exposed through JvmField as plain public fields for Java
        // callers. Nothing reassigns them later.
        this.classId = classId
        this.primary = primary
        this.secondary = secondary
    }
    /**
     * Branches 3 and 6 never read value, and branch 4 casts it to a nullable type. Every other
     * branch casts value to a non-null type, so a null input throws there before any work is done.
     */
    override fun accept(value: Any?) {
        when (classId) {
            0 -> {
                // The action and its params decide which screen or interactor is used. The
                // triggered flag decides whether the event is reported as performed after the
                // dispatch.
                val mapiActionEventData = value as MapiActionEventData
                val owner = primary as UseCaseMapiAction
                // Starts as true, so any branch that does not clear it counts as performed. That
                // includes branches that only start asynchronous work, such as
                // USER_SUBSCRIPTION_RENEW, which opens nothing.
                var triggered = true
                val mAction = mapiActionEventData.mAction
                val mIsParentalGateConsidered = mapiActionEventData.mIsParentalGateConsidered
                L.i("UseCaseMapiAction", "Attempting to open page with action $mAction")
                // An unsupported non-null action and a null action are only logged here. The first
                // branch of the dispatch below then catches both and clears triggered.
                val supportedActions = Action.SUPPORTED_ACTIONS
                if (!supportedActions.contains(mAction) && mAction != null) {
                    L.e("Action is not supported and has been replaced with null!", mAction)
                } else if (mAction == null) {
                    L.e("Action is null!", mAction)
                }
                val mActionParams = mapiActionEventData.mActionParams
                // Bundles the owner, the close-current flag, the event and its params. Later
                // branches either use the handler's navigate, transaction and onNavigationReady
                // helpers or reach the owner's collaborators directly.
                val handler = UseCaseMapiActionHandler(owner, mapiActionEventData.isCloseCurrentFragment,
                   mapiActionEventData, mActionParams)
                // Because this branch catches null and unsupported actions first, every later
                // equality check only ever sees a whitelisted action.
                if (mAction == null || !supportedActions.contains(mAction)) {
                    triggered = false
                } else if (mAction == Action.CLOSE_CURRENT_FRAGMENT) {
                    // With the parental gate considered, only the current fragment is closed;
                    // otherwise closeCurrentFragmentWithPrevious is used. Either way, triggered is
                    // cleared afterwards.
                    if (mIsParentalGateConsidered) {
                        handler.owner.mNavigator.closeCurrentFragment()
                    } else {
                        handler.owner.mNavigator.closeCurrentFragmentWithPrevious()
                    }
                    triggered = false
                } else if (mAction == Action.GO_TO_DEVICE_NOTIFICATIONS_SETTINGS) {
                    // OTHER is the default. fromScreen is compared with the from value of four
                    // entries, and the first match wins. With null params or an unknown
                    // fromScreen, calledFrom stays OTHER.
                    var calledFrom = NotificationPermissionCalledFrom.OTHER
                    val params = handler.actionParams
                    if (params != null) {
                        val fromScreen = params.fromScreen
                        if (fromScreen == NotificationPermissionCalledFrom.ON_LAUNCH.from) {
                            calledFrom = NotificationPermissionCalledFrom.ON_LAUNCH
                        } else if (fromScreen == NotificationPermissionCalledFrom.OWN_REQUEST.from) {
                            calledFrom = NotificationPermissionCalledFrom.OWN_REQUEST
                        } else if (fromScreen == NotificationPermissionCalledFrom.SUPER_VPK.from) {
                            calledFrom = NotificationPermissionCalledFrom.SUPER_VPK
                        } else if (fromScreen == NotificationPermissionCalledFrom.CHAT.from) {
                            calledFrom = NotificationPermissionCalledFrom.CHAT
                        }
                    }
                    // From API 33 (TIRAMISU), POST_NOTIFICATIONS is a runtime permission. The code
                    // checks it and posts a PermissionManagerAction to the UI thread only when it
                    // is not granted; when it is granted, nothing opens. Below API 33, the
                    // notification settings screen opens instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        val mPermissionManager = handler.owner.mPermissionManager
                        if (ContextCompat.checkSelfPermission(
                                mPermissionManager.mActivity,
                                Manifest.permission.POST_NOTIFICATIONS
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            ThreadUtils.runOnUiThread(
                                PermissionManagerAction(mPermissionManager, calledFrom, 0)
                            )
                        }
                    } else {
                        handler.navigate { it.openNotificationsSettings() }
                    }
                    // Cleared on every path of this action, so opening notification settings never
                    // fires the performed notification.
                    triggered = false
                } else if (mAction == Action.INDEX) {
                    handler.owner.mNavigator.showMainPage()
                } else if (mAction == Action.URL_OPEN) {
                    // The URL interactor runs only when the url is non-blank. Null params or a
                    // blank url leave the action not triggered.
                    if (mActionParams != null && StringUtils.nonBlank(mActionParams.url)) {
                        handler.owner.mOpenUrlInteractor.doBusinessLogic(mActionParams)
                    } else {
                        triggered = false
                    }
                } else if (mAction == Action.COLLECTION_OPEN) {
                    // An id of 0 counts as missing. For example, params with id 0 open nothing and
                    // clear triggered.
                    if (mActionParams != null && mActionParams.id != 0) {
                        val collectionInfo = CollectionInfo()
                        collectionInfo.id = mActionParams.id
                        collectionInfo.purchasable = mActionParams.purchasable
                        handler.navigate { it.showCollection(collectionInfo) }
                    } else {
                        triggered = false
                    }
                } else if (mAction == Action.COMPILATION_FAVOURITE || mAction == Action.MOVIE_FAVOURITE) {
                    // The null check below runs after this assertion, so missing params still end
                    // with triggered cleared rather than a crash in this branch.
                    Assert.assertFalse(mActionParams == null)
                    if (mActionParams != null) {
                        val content = Content()
                        val contentId = mActionParams.id
                        content.id = contentId
                        // Kind 1 is used for MOVIE_FAVOURITE and 2 for COMPILATION_FAVOURITE; the
                        // open branch further down uses the same mapping.
                        content.kind =
                            if (mAction == Action.MOVIE_FAVOURITE) 1 else 2
                        val favouriteType = mActionParams.favouriteType
                        val action = mActionParams.action
                        // The item is queued in the watch-later controller before the content page
                        // is opened. The !! throws if the params carry no action.
                        handler.owner.mWatchLaterController.addToQueue(action!!, contentId, content.isVideo, favouriteType)
                        handler.owner.mOpenContentPageInteractor.doBusinessLogic(
                            content,
                            mActionParams,
                            handler.onNavigationReady()
                        )
                    } else {
                        triggered = false
                    }
                } else if (mAction == Action.USER_OPEN || mAction == Action.USER_PROFILE) {
                    // Both actions open the profile screen with null init data.
                    handler.navigate { it.showProfileScreen(null) }
                } else if (mAction == Action.USER_PROFILE_KID) {
                    val action1 = handler.owner
                    // Four outcomes. With no user, the kids profile creation screen opens. With an
                    // active child profile, the main page opens. If a CHILD profile exists, the
                    // who-is-watching screen opens. Otherwise, profile creation opens with its
                    // second argument set to true.
                    val meModel = action1.mUserController.iviUser
                    if (meModel != null) {
                        if (meModel.isActiveProfileChild) {
                            action1.mNavigator.showMainPage()
                        } else {
                            val mProfiles = meModel.mProfiles
                            var childProfile: Profile? = null
                            if (mProfiles != null) {
                                // Null entries are skipped, and the loop stops at the first CHILD
                                // profile. A null profile list is treated the same as having no
                                // child profile.
                                for (profile in mProfiles) {
                                    if (profile != null && profile.kind == ProfileType.CHILD) {
                                        childProfile = profile
                                        break
                                    }
                                }
                            }
                            if (childProfile != null) {
                                // The who-is-watching screen opens inside the version callback, so
                                // it waits until version info is available. Both callback
                                // arguments are ignored.
                                action1.mVersionInfoProvider.withVersion(
                                    VersionInfoProvider.SuccessVersionInfoListener { _, _ -> handler.owner.mNavigator.showWhoIsWatching(WhoIsWatchingInitData()) }
                                )
                            } else {
                                action1.mNavigator.showCreateProfileScreen(
                                    ChatInitData.From.ACTION,
                                    true
                                )
                            }
                        }
                    } else {
                        action1.mNavigator.showCreateProfileKidsScreen(ChatInitData.From.ACTION)
                    }
                } else if (mAction == Action.USER_PROFILE_ACCOUNTS) {
                    val action1 = handler.owner
                    // When isCurrentUserIvi is true and no pincode is needed, the navigator runs
                    // UseCaseEventOperators(25) as one transaction. When a pincode is needed, the
                    // profile screen opens with default ScreenInitData. Any other user gets
                    // UseCaseEventOperators(26).
                    val isIvi = action1.mUserController.isCurrentUserIvi
                    val mNavigator = action1.mNavigator
                    if (isIvi) {
                        if (!mNavigator.needShowPincode()) {
                            mNavigator.doInOneTransaction(
                                UseCaseEventOperators(
                                    25
                                )
                            )
                        } else {
                            mNavigator.showProfileScreen(ScreenInitData())
                        }
                    } else {
                        mNavigator.doInOneTransaction(
                            UseCaseEventOperators(
                                26
                            )
                        )
                    }
                } else if (mAction == Action.USER_SUBSCRIPTION) {
                    // These defaults apply when params are null. A subscriptionId of -1 sends the
                    // landing, one-click and plain paths below to subscriptions management instead
                    // of a specific subscription.
                    var subscriptionId = -1
                    var purchaseOptions = false
                    var buy = false
                    var renewPeriod = 0
                    var trial = false
                    var psKey: PsKey? = null
                    var oneClick = false
                    if (mActionParams != null) {
                        subscriptionId = mActionParams.getSubscriptionId()
                        purchaseOptions = mActionParams.purchase_options
                        buy = mActionParams.buy
                        renewPeriod = mActionParams.renew_period
                        trial = mActionParams.isTrial
                        psKey = mActionParams.ps_key
                        oneClick = mActionParams.oneClick
                    }
                    // The flags are checked in a fixed priority: purchase_options, then oneClick,
                    // then buy, then trial, and finally the plain subscription screen. For
                    // example, params with buy and trial both true reach only the buy interactor.
                    if (purchaseOptions) {
                        val openLandingInteractor = handler.owner.mOpenLandingInteractor
                        val navigationContext = handler.data.mNavigationContext
                        val isCloseCurrent = handler.isCloseCurrent
                        if (subscriptionId == -1) {
                            openLandingInteractor.openSubscriptionsManagementInteractor.doBusinessLogic(isCloseCurrent)
                        } else {
                            // Falls back to LANDING_FROM_ACTION when the event carries no
                            // navigation context of its own.
                            val landingContext = navigationContext ?: NavigationContext.LANDING_FROM_ACTION
                            val landingInitData = LandingInitData.create(landingContext)
                            landingInitData.subscriptionId = subscriptionId
                            openLandingInteractor.navigator.doInOneTransaction(
                                handler.transaction { it.showLanding(landingInitData) }
                            )
                        }
                    } else if (oneClick) {
                        val buySubscriptionOneClickInteractor = handler.owner.mBuySubscriptionOneClickInteractor
                        if (subscriptionId == -1) {
                            buySubscriptionOneClickInteractor.openSubscriptionsManagementInteractor
                                .doBusinessLogic(handler.isCloseCurrent)
                        } else {
                            // One-click payment data copies the trial flag and uses renew_period
                            // as the duration. The navigation context is always
                            // SUBSCRIPTION_PAYMENT_FROM_ACTION.
                            val paymentInitData = PaymentInitData()
                            paymentInitData.type = PaymentInitData.Type.SUBSCRIPTION
                            paymentInitData.navigationContext = NavigationContext.SUBSCRIPTION_PAYMENT_FROM_ACTION
                            paymentInitData.subscriptionId = subscriptionId
                            paymentInitData.isOneClickPurchase = true
                            paymentInitData.trial = trial
                            paymentInitData.duration = renewPeriod
                            buySubscriptionOneClickInteractor.navigator.doInOneTransaction(
                                NavigatorTransaction { it.showPaymentSubscription(paymentInitData) }
                            )
                        }
                    } else if (buy) {
                        // The buy and trial interactors receive subscriptionId as is, -1 included.
                        // They also get psKey, which is null when params are absent, and the
                        // close-current flag.
                        handler.owner.mBuySubscriptionInteractor
                            .doBusinessLogic(subscriptionId, renewPeriod, psKey, handler.isCloseCurrent)
                    } else if (trial) {
                        handler.owner.mBuySubscriptionTrialInteractor
                            .doBusinessLogic(subscriptionId, psKey, handler.isCloseCurrent)
                    } else {
                        val openSubscriptionInteractor = handler.owner.mOpenSubscriptionInteractor
                        val isCloseCurrent = handler.isCloseCurrent
                        if (subscriptionId == -1) {
                            openSubscriptionInteractor.openSubscriptionsManagementInteractor.doBusinessLogic(isCloseCurrent)
                        } else {
                            val subscriptionInitData = SubscriptionInitData()
                            subscriptionInitData.subscriptionId = subscriptionId
                            openSubscriptionInteractor.navigator.doInOneTransaction(
                                handler.transaction { it.showSubscription(subscriptionInitData) }
                            )
                        }
                    }
                } else if (mAction == Action.USER_SUBSCRIPTION_GUP) {
                    // Reads only the subscription id and repeats the plain subscription-screen
                    // logic: -1 opens management, and any other id opens that subscription.
                    var subscriptionId = -1
                    if (mActionParams != null) {
                        subscriptionId = mActionParams.getSubscriptionId()
                    }
                    val openSubscriptionInteractor = handler.owner.mOpenSubscriptionInteractor
                    val isCloseCurrent = handler.isCloseCurrent
                    if (subscriptionId == -1) {
                        openSubscriptionInteractor.openSubscriptionsManagementInteractor.doBusinessLogic(isCloseCurrent)
                    } else {
                        val subscriptionInitData = SubscriptionInitData()
                        subscriptionInitData.subscriptionId = subscriptionId
                        openSubscriptionInteractor.navigator.doInOneTransaction(
                            handler.transaction { it.showSubscription(subscriptionInitData) }
                        )
                    }
                } else if (mAction == Action.USER_SUBSCRIPTION_GUP_LIST) {
                    // Needs no params at all; only the close-current flag is passed on.
                    handler.owner.mOpenSubscriptionsManagementInteractor
                        .doBusinessLogic(handler.isCloseCurrent)
                } else if (mAction == Action.USER_SUBSCRIPTION_RENEW) {
                    // Nothing is opened here, yet the action is reported as performed
                } else if (mAction == Action.USER_SUBSCRIPTION_FORCE_RENEW) {
                    var subscriptionId = -1
                    if (mActionParams != null) {
                        subscriptionId = mActionParams.getSubscriptionId()
                    }
                    // Both conditions are needed. Null params and a -1 id each clear triggered
                    // without calling the interactor.
                    if (mActionParams != null && subscriptionId != -1) {
                        val eventSequence =
                            handler.owner.mAliveRunner.mAliveDisposable
                        val subscriptionForceRenewInteractor =
                            handler.owner.mSubscriptionForceRenewInteractor
                        // The Disposable returned by subscribe is kept in the owner's alive runner
                        // container. Emitted values are ignored, and errors go to
                        // RxUtils.assertOnError.
                        eventSequence.add(
                            subscriptionForceRenewInteractor.doBusinessLogic(
                                subscriptionId,
                                NavigationContext.SUBSCRIPTION_FORCE_RENEW_FROM_ACTION
                            )
                                .subscribe(RxUtils.EMPTY_CONSUMER, RxUtils.assertOnError(), Functions.EMPTY_ACTION)
                        )
                    } else {
                        triggered = false
                    }
                } else if (mAction == Action.USER_CERTIFICATE) {
                    // Starts as an empty string, but params can replace it with null. The nonBlank
                    // check below decides which path handles it.
                    var certificateKey: String? = ""
                    var isAuto = false
                    var isSecret = false
                    if (mActionParams != null) {
                        certificateKey = mActionParams.certificate_key
                    }
                    if (mActionParams != null) {
                        isAuto = mActionParams.auto
                    }
                    if (mActionParams != null) {
                        isSecret = mActionParams.secret_activate
                    }
                    val certificateNotEmpty = StringUtils.nonBlank(certificateKey)
                    val action = handler.owner
                    // Secret activation runs only for a non-blank key with secret_activate set. In
                    // every other case, the certificate activation screen opens with whatever key
                    // there is, empty or null included, plus the auto flag.
                    if (certificateNotEmpty && isSecret) {
                        val eventSequence =
                            action.mAliveRunner.mAliveDisposable
                        val secretActivationInteractor =
                            action.mSecretActivationInteractor
                        eventSequence.add(
                            secretActivationInteractor.doBusinessLogic(certificateKey!!)
                                .subscribe(RxUtils.EMPTY_CONSUMER, RxUtils.assertOnError(), Functions.EMPTY_ACTION)
                        )
                    } else {
                        handler.navigate {
                                val initData = CertificateActivationInitData()
                                initData.certificate = certificateKey
                                initData.isAutoActivate = isAuto
                                initData.openedFrom = NavigationContext.ACTIVATE_CERTIFICATE_FROM_ACTION
                                it.showCertificateActivation(initData)
                            }
                    }
                } else if (mAction == Action.USER_AUTHORIZATION) {
                    handler.navigate { it.showLogin(LoginInitDataFactory.create(NavigationContext.LOGIN_FROM_ACTION)) }
                } else if (mAction == Action.COMPILATION_OPEN || mAction == Action.MOVIE_OPEN) {
                    Assert.assertFalse(mActionParams == null)
                    if (mActionParams != null) {
                        // Unlike the favourite branch, this content also carries the season and
                        // the resume time from params.
                        val content = FilmSerialCardContent()
                        content.id = mActionParams.id
                        content.kind =
                            if (mAction == Action.MOVIE_OPEN) 1 else 2
                        content.season = mActionParams.season
                        content.watch_time = mActionParams.resumeTime
                        handler.owner.mOpenContentPageInteractor
                            .doBusinessLogic(
                                content,
                                mActionParams,
                                handler.onNavigationReady()
                            )
                    } else {
                        triggered = false
                    }
                } else if (mAction == Action.HELP) {
                    handler.navigate { it.showHelpScreen(HelpScreenInitData()) }
                } else if (mAction == Action.HELP_REPORT) {
                    handler.navigate { it.showReportProblemScreen() }
                } else if (mAction == Action.HELP_CHAT) {
                    handler.owner.mZenvirenChatController.openChat()
                } else if (mAction == Action.TVCHANNELS) {
                    // A nonzero id opens that channel; a missing params object or id 0 opens the
                    // channel list instead. Both outcomes count as triggered.
                    if (mActionParams != null && mActionParams.id != 0) {
                        val action = handler.owner
                        val openTvChannelInteractor = action.mOpenTvChannelInteractor
                        val tvChannel = TvChannel()
                        tvChannel.id = mActionParams.id
                        tvChannel.title = mActionParams.tvchannel_title
                        // Wraps the params, the interactor and the channel. The navigator passed
                        // to the lambda on the next line is not used, so the wrapped object does
                        // the navigation itself.
                        val watchAction = RuntimeExplorerExternalSyntheticLambda4(
                            8,
                            mActionParams,
                            openTvChannelInteractor,
                            tvChannel
                        )
                        handler.navigate { watchAction.invokeNavigation() }
                    } else {
                        handler.navigate { it.showTvChannelsScreen() }
                    }
                } else if (mAction == Action.CATALOGUE_OPEN) {
                    Assert.assertFalse(mActionParams == null)
                    if (mActionParams != null) {
                        val catalogInfo = CatalogInfo()
                        // The catalog is built with exactly one genre and one paid type taken from
                        // params, and the category is fixed at 0.
                        catalogInfo.genres = intArrayOf(mActionParams.genre)
                        catalogInfo.sort = mActionParams.sort
                        catalogInfo.paidTypes =
                            arrayOf(mActionParams.paid_type)
                        catalogInfo.category = 0
                        handler.navigate { it.showGenresScreen(catalogInfo) }
                    } else {
                        triggered = false
                    }
                } else if (mAction == Action.MOVIES) {
                    handler.navigate { it.showCatalog(14) }
                } else if (mAction == Action.EXIT) {
                    // finish leaves triggered true, so exiting is still reported as performed
                    // before the screen goes away.
                    handler.owner.mNavigator.finish()
                } else if (mAction == Action.SPORT) {
                    handler.navigate { it.showSportScreen(false) }
                } else if (mAction == Action.BROADCAST_OPEN) {
                    Assert.assertFalse(mActionParams == null)
                    if (mActionParams != null) {
                        val broadcastId = mActionParams.id
                        val broadcastInfo = BroadcastInfo()
                        broadcastInfo.id = broadcastId
                        handler.navigate { it.showBroadcastDetailScreen(broadcastInfo) }
                    } else {
                        triggered = false
                    }
                } else if (mAction == Action.LIVESTREAM_OPEN || mAction == Action.LIVESTREAM) {
                    Assert.assertFalse(mActionParams == null)
                    if (mActionParams != null) {
                        val id = mActionParams.id
                        val liveStreamContentCardInitData = LiveStreamContentCardInitData()
                        liveStreamContentCardInitData.broadcastId = id
                        handler.navigate { it.showLiveStreamContentCard(liveStreamContentCardInitData) }
                    } else {
                        triggered = false
                    }
                } else if (mAction == Action.PAGES) {
                    Assert.assertFalse(mActionParams == null)
                    if (mActionParams != null) {
                        val pageId = mActionParams.id
                        handler.navigate { it.showPages(pageId) }
                    } else {
                        triggered = false
                    }
                } else if (mAction == Action.FLOW) {
                    // Each id stays at -1 when params are null. The flow screen opens only once
                    // version info is delivered to the callback.
                    var markId = -1
                    var contentId = -1
                    var compilationId = -1
                    if (mActionParams != null) {
                        markId = mActionParams.markId
                    }
                    if (mActionParams != null) {
                        contentId = mActionParams.contentId
                    }
                    if (mActionParams != null) {
                        compilationId = mActionParams.compilationId
                    }
                    val query = FlowScreenItemQuery(markId, contentId, compilationId)
                    handler.owner.mVersionInfoProvider
                        .withVersion(
                            VersionInfoProvider.SuccessVersionInfoListener { _, _ -> handler.navigate { it.showFlowScreen(query) } }
                        )
                } else if (mAction == Action.FLOW_MODAL) {
                    var markId = -1
                    var contentId = -1
                    var compilationId = -1
                    if (mActionParams != null) {
                        markId = mActionParams.markId
                    }
                    if (mActionParams != null) {
                        contentId = mActionParams.contentId
                    }
                    if (mActionParams != null) {
                        compilationId = mActionParams.compilationId
                    }
                    // The modal variant wraps the single query in a one-element array. It calls
                    // the navigator directly from the version callback instead of using
                    // handler.navigate.
                    val query: Array<FlowScreenItemQuery> = arrayOf(FlowScreenItemQuery(markId, contentId, compilationId))
                    handler.owner.mVersionInfoProvider
                        .withVersion(
                            VersionInfoProvider.SuccessVersionInfoListener { _, _ -> handler.owner.mNavigator.showModalFlowScreen(query) }
                        )
                } else if (mAction == Action.USER_REFERRAL) {
                    handler.navigate { it.showReferralProgram() }
                } else if (mAction == Action.USER_REFERRAL_ABOUT) {
                    handler.navigate { it.showAboutReferralProgram() }
                } else if (mAction == Action.REFERRAL_COPY) {
                    val action = handler.owner
                    val referralProgramController = action.mReferralProgramController
                    // Uses the cached state when present; otherwise it derives the state from
                    // version data through PlayPurchaserDispatchFunction. blockingFirst blocks the
                    // calling thread until the first item arrives, and it throws if the stream
                    // errors or completes empty.
                    val referralProgramState = (
                        if (referralProgramController.mReferralProgramState != null)
                            Observable.just(referralProgramController.mReferralProgramState)
                        else
                            referralProgramController.mVersionInfoProvider.fromVersion()
                                .flatMap(PlayPurchaserDispatchFunction(referralProgramController, 2)
                                    as io.reactivex.rxjava3.functions.Function<VersionData, Observable<ReferralProgramState>>)
                        ).blockingFirst() as ReferralProgramState
                    // Nothing is copied when the program is unavailable, but the action still
                    // counts as triggered.
                    if (referralProgramState.availability) {
                        action.mIntentStarter.copyReferralCodeToClipboard(referralProgramState.code)
                    }
                } else if (mAction == Action.REFERRAL_SHARING) {
                    val action = handler.owner
                    val referralProgramController = action.mReferralProgramController
                    val referralProgramState = (
                        if (referralProgramController.mReferralProgramState != null)
                            Observable.just(referralProgramController.mReferralProgramState)
                        else
                            referralProgramController.mVersionInfoProvider.fromVersion()
                                .flatMap(PlayPurchaserDispatchFunction(referralProgramController, 2)
                                    as io.reactivex.rxjava3.functions.Function<VersionData, Observable<ReferralProgramState>>)
                        ).blockingFirst() as ReferralProgramState
                    if (referralProgramState.availability) {
                        val landingRepository = action.mLandingRepository
                        // The same state lookup is followed by a second blocking call. The landing
                        // is mapped to share text through UseCaseFlatMapFunctions, and sharing
                        // happens only when that text is non-blank.
                        val mapToCompletable = landingRepository.getLandingForCustomErrorHandling(182, 6)
                            .map(UseCaseFlatMapFunctions(handler, referralProgramState, 1))
                            .blockingFirst() as String
                        if (StringUtils.nonBlank(mapToCompletable)) {
                            action.mIntentStarter.shareReferralProgram(mapToCompletable)
                        }
                    }
                } else if (mAction == Action.TVPLUS) {
                    if (mActionParams != null) {
                        // page_id is passed as is. Null params clear triggered instead.
                        val page = mActionParams.page_id
                        handler.navigate { it.showTvPlusScreen(page) }
                    } else {
                        triggered = false
                    }
                } else if (mAction == Action.USER_PINCODE) {
                    val action = handler.owner
                    // Always opens with the same three arguments; params are not read.
                    action.mNavigator.showEnablePincodeScreen(-1L, "", false)
                } else if (mAction == Action.USER_EMAIL_CONFIRM) {
                    val action01 = handler.owner
                    val aliveDisposable = action01.mAliveRunner.mAliveDisposable
                    // All three confirmation flags are false. The resulting stream is subscribed
                    // only for its side effects.
                    val confirmEmailParams = ConfirmEmailInteractor.Params(false, false, false)
                    val emailConfirmInteractor = action01.mConfirmEmailInteractor
                    val confirmEmailInteractor = emailConfirmInteractor.doBusinessLogic(confirmEmailParams)
                    val subscribe = confirmEmailInteractor
                        .subscribe(
                            RxUtils.EMPTY_CONSUMER,
                            RxUtils.assertOnError(),
                            Functions.EMPTY_ACTION
                        )
                    // Keeping the Disposable in the alive container stores the subscription
                    // instead of discarding it.
                    aliveDisposable.add(subscribe)
                } else if (mAction == Action.USER_ONBOARDING) {
                    // without_limitation (true) skips both the login requirement and the
                    // subscription requirement below.
                    var noSubscription = false
                    if (mActionParams != null) {
                        noSubscription = mActionParams.without_limitation
                    }
                    val action = handler.owner
                    val userController = action.mUserController
                    // An unauthorised user without the flag is sent to login. Otherwise,
                    // onboarding opens only if the user has an ivi subscription or the flag is
                    // set, and the active profile is not a child; every other case opens the main
                    // page. For example, an ivi user with no subscription and the flag false lands
                    // on the main page.
                    if (!userController.isCurrentUserIvi && !noSubscription) {
                        handler.owner.mNavigator.showLogin(
                            LoginInitDataFactory.create(NavigationContext.LOGIN_FROM_SUBSCRIPTION_ONBOARDING)
                        )
                    } else {
                        val action01 = handler.owner
                        val subscriptionController = action01.mSubscriptionController
                        val hasAnyIvi = subscriptionController.hasAnyIviSubscription(subscriptionController.activePurchases)
                        if (hasAnyIvi || noSubscription) {
                            val action1 = handler.owner
                            val hasAnyIvi2 = action1.mUserController
                            if (!hasAnyIvi2.isActiveProfileChild) {
                                handler.owner.mNavigator
                                    .showSubscriptionOnboarding(
                                        SubscriptionOnboardingInitData(
                                            if (handler.owner.mAbTestsManager.isNewProfileRecommendationsV3) SubscriptionOnboardingPage.SUGGESTIONS else SubscriptionOnboardingPage.META_GENRES,
                                            NavigationContext.FROM_ACTION
                                        )
                                    )
                            } else {
                                handler.owner.mNavigator.showMainPage()
                            }
                        } else {
                            handler.owner.mNavigator.showMainPage()
                        }
                    }
                } else if (mAction == Action.USER_START_KIDS_ONBOARDING) {
                    val action = handler.owner
                    val currentUser = action.mUserController.currentUser
                    val mNavigator = action.mNavigator
                    val userController = action.mUserController
                    // Settings open in chat only for an ivi user whose active profile is a child.
                    // A null current user or an adult profile leads to the main page.
                    if (currentUser != null && userController.isCurrentUserIvi && userController.currentUser.isActiveProfileChild) {
                        mNavigator.showEditProfileSettingsInChat(userController.currentUser.activeProfile)
                    } else {
                        mNavigator.showMainPage()
                    }
                } else if (mAction == Action.USER_CREATE_PROFILE) {
                    val action = handler.owner
                    val iviUser = action.mUserController.iviUser
                    if (iviUser != null) {
                        val mProfiles = iviUser.mProfiles
                        // The profile cap is 5. A null profile list, 5 or more profiles, or an
                        // active child profile all lead to the main page. For example, 4 profiles
                        // with an adult active open profile creation with From.ACTION. With no
                        // user, From.WHATEVER is used.
                        if (mProfiles == null || mProfiles.size >= 5 || iviUser.isActiveProfileChild) {
                            handler.owner.mNavigator.showMainPage()
                        } else {
                            handler.owner.mNavigator.showCreateProfileScreen(ChatInitData.From.ACTION, false)
                        }
                    } else {
                        handler.owner.mNavigator.showCreateProfileScreen(ChatInitData.From.WHATEVER, false)
                    }
                } else if (mAction == Action.USER_CREATE_KIDS_PROFILE) {
                    val action = handler.owner
                    val iviUser = action.mUserController.iviUser
                    if (iviUser != null) {
                        // Same cap of 5, written as the positive case. Unlike the adult branch, a
                        // missing user also opens kids profile creation with From.ACTION.
                        if (iviUser.mProfiles != null && iviUser.mProfiles.size < 5 && !iviUser.isActiveProfileChild) {
                            handler.owner.mNavigator.showCreateProfileScreen(ChatInitData.From.ACTION, true)
                        } else {
                            handler.owner.mNavigator.showMainPage()
                        }
                    } else {
                        handler.owner.mNavigator.showCreateProfileScreen(ChatInitData.From.ACTION, true)
                    }
                } else if (mAction == Action.SETTINGS) {
                    // Opening settings is posted to the UI thread through UseCaseUiThreadActions
                    // with code 1. It does not run inline.
                    val runnable = UseCaseUiThreadActions(handler, 1)
                    ThreadUtils.runOnUiThread(runnable)
                } else if (mAction == Action.USER_SUBSCRIPTION_SHARING_SEND) {
                    // A uid of -1, including the default used when params are null, is sent as
                    // null. The phone is always null.
                    var uid = -1L
                    if (mActionParams != null) {
                        uid = mActionParams.uid
                    }
                    val phone = null as String?
                    val sendSubscriptionInvitationInteractor =
                        handler.owner.mSendSubscriptionInvitationInteractor
                    sendSubscriptionInvitationInteractor
                        .sendInvitation(if (uid == -1L) null else uid, phone)
                } else if (mAction == Action.GET_SVPK) {
                    // The whole params object is handed over, possibly null. The action is never
                    // reported as performed.
                    handler.owner.mGetSvpkInteractor
                        .doBusinessLogic(handler.actionParams)
                    triggered = false
                } else if (mAction == Action.FAVOURITES) {
                    // The screen opens, but triggered is cleared, so no performed notification is
                    // sent.
                    handler.owner.mNavigator.showFavouriteScreen()
                    triggered = false
                } else if (mAction == Action.PSACCOUNT_ADD) {
                    // With null params, the interactor receives a null psKey.
                    var psKey: PsKey? = null
                    if (mActionParams != null) {
                        psKey = mActionParams.ps_key
                    }
                    val addPsAccountActionInteractor =
                        handler.owner.mAddPsAccountActionInteractor
                    addPsAccountActionInteractor.add(psKey)
                } else if (mAction == Action.PSACCOUNT_CHANGE) {
                    var subscriptionId = -1
                    if (mActionParams != null) {
                        subscriptionId = mActionParams.getSubscriptionId()
                    }
                    // Both params and a real subscription id are required. Otherwise, the change
                    // is skipped and triggered is cleared.
                    if (mActionParams != null && subscriptionId != -1) {
                        val psKey = mActionParams.ps_key
                        val changePsAccountActionInteractor =
                            handler.owner.mChangePsAccountActionInteractor
                        changePsAccountActionInteractor.change(subscriptionId, psKey)
                    } else {
                        triggered = false
                    }
                } else if (mAction == Action.USER_AUTOPROLONG_CANCEL) {
                    if (mActionParams != null) {
                        val eventSequence =
                            handler.owner.mAliveRunner.mAliveDisposable
                        val userAutoProlongCancelInteractor =
                            handler.owner.mUserAutoProlongCancelInteractor
                        val svodId = mActionParams.svod_id
                        val shouldTrimPaidSubscription = mActionParams.trim_paid_subscription
                        // The safe call yields a null ruleId when the handler holds no params,
                        // even though this branch has already checked mActionParams.
                        val ruleId = handler.actionParams?.ruleId
                        val completable = userAutoProlongCancelInteractor.doBusinessLogic(
                            svodId,
                            shouldTrimPaidSubscription,
                            ruleId
                        )
                        eventSequence.add(
                            completable
                                .subscribe(RxUtils.EMPTY_CONSUMER, RxUtils.assertOnError(), Functions.EMPTY_ACTION)
                        )
                    } else {
                        triggered = false
                    }
                } else if (mAction == Action.USER_SHARING_LEAVE) {
                    // The leave and downsale branches have no params guard. A missing params
                    // object only makes ruleId null, and the action still counts as triggered.
                    val eventSequence =
                        handler.owner.mAliveRunner.mAliveDisposable
                    val userSharingLeaveInteractor =
                        handler.owner.mUserSharingLeaveInteractor
                    val ruleId = handler.actionParams?.ruleId
                    val completable = userSharingLeaveInteractor.doBusinessLogic(ruleId)
                    eventSequence.add(
                        completable
                            .subscribe(RxUtils.EMPTY_CONSUMER, RxUtils.assertOnError(), Functions.EMPTY_ACTION)
                    )
                } else if (mAction == Action.PURCHASE_DOWNSALE) {
                    val eventSequence =
                        handler.owner.mAliveRunner.mAliveDisposable
                    val purchaseDownsaleInteractor =
                        handler.owner.mPurchaseDownsaleInteractor
                    val ruleId = handler.actionParams?.ruleId
                    val completable = purchaseDownsaleInteractor.doBusinessLogic(ruleId)
                    eventSequence.add(
                        completable
                            .subscribe(RxUtils.EMPTY_CONSUMER, RxUtils.assertOnError(), Functions.EMPTY_ACTION)
                    )
                } else {
                    // Reached by a whitelisted action that has no branch of its own, which is then
                    // treated as not performed.
                    triggered = false
                }
                // Only when triggered is still true does AppStatesGraph receive event 29, followed
                // by the event's onActionPerformedConsumer, in that order.
                if (triggered) {
                    (secondary as AppStatesGraph).notifyEvent(29)
                    mapiActionEventData.onActionPerformedConsumer.invoke()
                }
                // Runs for both outcomes, recording whether the action counted as performed.
                Tracer.logCallStack("invoked: ", triggered)
            }
            1 -> {
                // Removes the session key held in secondary from mCheckedDiedSessions before
                // Assert.fail. The entry is therefore gone even if fail throws.
                val error = value as Throwable
                (primary as UseCaseCheckConnectionOnSessionError).mCheckedDiedSessions.remove(secondary as String)
                Assert.fail(error)
            }
            2 -> {
                // Clears PREF_NEED_CHECK_VERSION before running the check. VersionData's first and
                // second items serve as the app version and the version info.
                val versionData = value as VersionData
                (primary as PreferencesManager).put("PREF_NEED_CHECK_VERSION", false)
                val appVersion = versionData.first
                val versionInfo = versionData.second
                VersionChecker.check(secondary as Activity, appVersion, versionInfo)
            }
            3 -> {
                // The value is ignored. The UI work is posted through runOnUiWhileAlive on the
                // AliveRunner in primary rather than run directly.
                val controller = secondary as ActivityViewController
                val runnable = UseCaseUiThreadActions(controller, 0)
                (primary as AliveRunner).runOnUiWhileAlive(runnable)
            }
            4 -> {
                // Picks the first platform whose vendor and models pass BrandModelChecker and sets
                // it on the PlatformRetriever. A null info, a null platform list or no match
                // leaves the platform unchanged.
                val versionInfo = value as VersionInfo?
                if (versionInfo != null) {
                    val platforms = versionInfo.parameters.platforms
                    if (platforms != null) {
                        var platformData: PlatformData? = null
                        for (candidate in platforms) {
                            if (BrandModelChecker.checkBrandAndModel(candidate.vendor, candidate.models, true)) {
                                platformData = candidate
                                break
                            }
                        }
                        if (platformData != null) {
                            (secondary as PlatformRetriever).setPlatform(platformData.platform)
                        }
                    }
                }
            }
            5 -> {
                // Expects a Pair of WhoAmI and VersionInfo. Both are stored on the downloader
                // before the offline manager is asked to update every file's content info.
                val pair = value as Pair<*, *>
                val actualAppVersion = (pair.first as WhoAmI).actual_app_version
                val versionInfo = pair.second as VersionInfo
                val downloader = primary as ContentDownloader
                downloader.mVersionInfo = versionInfo
                downloader.mFilesDownloadProcessHandler.appVersion = actualAppVersion
                (secondary as OfflineCatalogManager).updateContentInfoForAllFiles()
            }
            6 -> {
                // The value is ignored. The current user is read at call time and passed to the
                // offline catalog manager.
                val currentUser = (secondary as UserController).currentUser
                (primary as OfflineCatalogManager).notifySubscriptionUpdated(currentUser)
            }
            7 -> {
                // Logs the offline file key with the error trace. It then reports updated(null) so
                // the listener still hears back, just without content.
                val error = value as Throwable
                L.e(
                    "couldn't update info for offline file " + (primary as OfflineFile).key + " " +
                        ExceptionsUtils.getIviTrace(error)
                )
                (secondary as ContentInfoChecker.Listener).updated(null as FilmSerialCardContent?)
            }
            8 -> {
                // Pairs the watch time with the current user's active profile id. This reads
                // currentUser without a null check.
                val watchtime = value as VideoWatchtime
                val activeProfileId = (secondary as UserController).currentUser.activeProfileId
                (primary as HistoryChecker.Listener).updated(watchtime, activeProfileId)
            }
            else -> {
                // Expects a Pair of WhoAmI and a country string. The foreign-country dialog
                // appears only when the VPN controller reports no VPN for that WhoAmI.
                val pair = value as Pair<*, *>
                val whoAmI = pair.first as WhoAmI
                if (!(primary as VpnNotificationController).isVpnActivated(whoAmI)) {
                    val country = pair.second as String
                    (secondary as DialogsController).showForeignCountry(country)
                }
            }
        }
    }
}
