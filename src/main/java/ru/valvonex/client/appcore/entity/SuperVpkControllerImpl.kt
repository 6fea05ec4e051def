/*
 * Asks the server whether to show a promotional overlay at a given point in the app, checks the
 * answer, and turns it into a result with a deferred action that opens the matching screen. Each
 * public entry point fills in a screen type, an optional scenario key, params and a time limit,
 * then passes them to one private builder. That builder races a timer against an optional device
 * refresh followed by the server request. It checks the overlay it gets back and reports to the
 * server whether it will be shown. Callers receive the result and decide whether to run the
 * action, so nothing is shown unless the result is SUCCESS.
 */
package ru.valvonex.client.appcore.entity

import android.app.Activity

import androidx.fragment.app.Fragment

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Singleton

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.entity.AliveRunner
import ru.valvonex.appcore.entity.UserDevicesController
import ru.valvonex.client.SuperVpkController
import ru.valvonex.client.SuperVpkResultType
import ru.valvonex.client.appcore.interactor.SuperVpkInteractor
import ru.valvonex.client.appcore.usecase.InAppUpdateController
import ru.valvonex.client.screens.interactor.ProfilesInteractor
import ru.valvonex.client.screens.interactor.SuperVpkInformerInteractor
import ru.valvonex.client.utils.SuperVpkScreenType
import ru.valvonex.constants.AppConfiguration
import ru.valvonex.constants.NavigationContext
import ru.valvonex.logging.L
import ru.valvonex.mapi.RequestRetrier
import ru.valvonex.mapi.exception.ApiException
import ru.valvonex.mapi.requester.RequesterNotifications
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.models.SuperVpkCommunicationType
import ru.valvonex.models.SuperVpkData
import ru.valvonex.models.SuperVpkOverlay
import ru.valvonex.models.kotlinmodels.godfather.GodFatherValidateResponse
import ru.valvonex.models.popupnotification.VpkTimer
import ru.valvonex.models.profit.UserPurchase
import ru.valvonex.models.screen.initdata.LandingInitData
import ru.valvonex.models.screen.initdata.PoolSvpkInitData
import ru.valvonex.models.screen.initdata.WhoIsWatchingInitData
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType
import ru.valvonex.utils.DateUtils
import ru.valvonex.utils.ExceptionsUtils
import ru.valvonex.utils.ThreadUtils

/**
 * Singleton controller. Two members come from the SuperVpkController base class: the list of
 * supported types (superVpkCommunicationTypes) and the button check (isButtonValid).
 * mInAppUpdateController is changed here by writing its fields directly, and mNavigator opens
 * every screen that appears.
 */
@Singleton
class SuperVpkControllerImpl @Inject constructor(
    private val mNavigator: Navigator,
    private val mActivity: Activity,
    private val mAliveRunner: AliveRunner,
    private val mVersionInfoProvider: VersionInfoProvider.Runner,
    private val mSuperVpkInformerInteractor: SuperVpkInformerInteractor,
    private val mSuperVpkInteractor: SuperVpkInteractor,
    private val mInAppUpdateController: InAppUpdateController,
    private val mInformerController: UiKitInformerController,
    private val mDevicesController: UserDevicesController,
    private val mProfilesInteractor: ProfilesInteractor,
    private val mRocket: Rocket,
    private val appStatesGraph: AppStatesGraph,
) : SuperVpkController(mAliveRunner, appStatesGraph) {

    /**
     * Emits exactly one pair of a result and an action; the action is a no-op except on SUCCESS.
     * The pair comes from whichever finishes first: the timer (TIMEOUT) or the request chain,
     * which yields SUCCESS, FAIL or NULL. Any error on either side becomes NULL or FAIL in
     * onErrorReturn. If params is non-null, the scenarioKey argument is used and the
     * current-screen check is skipped. If params is null, the screen type's own key and screen
     * check apply. For example, params = null with scenarioKey = "x" ignores "x".
     */
    private fun createShowSuperVpkObservable(
        screenType: SuperVpkScreenType,
        fromBackground: Boolean,
        maxRequestTime: Duration,
        contentId: Int? = null,
        contentType: Int? = null,
        params: Map<String, Any>? = null,
        scenarioKey: String? = null,
        subscriptionId: Int? = null,
        needDeviceRequest: Boolean = true,
    ): Observable<Pair<SuperVpkResultType, () -> Unit>> {
        // Taken before the device refresh, so timePassed below also counts the refresh and the
        // server call, not just the mapping step.
        val startTs: Long = System.currentTimeMillis()
        // Refreshes the user's devices, then waits for the first USER_DONOR_UID_UPDATED event
        // after that before asking for the overlay. If that event never comes, only a finite timer
        // can end the chain.
        val deviceObservable: Observable<*> = if (needDeviceRequest) {
            mDevicesController
                .refresh()
                .flatMap { appStatesGraph.eventsOfType(AppStatesGraph.Type.USER_DONOR_UID_UPDATED).take(1) }
        } else {
            // A single placeholder value, so the flatMap below runs once straight away without the
            // device step.
            Observable.just(Unit)
        }
        // Together with take(1) below, this is a race: whichever source emits first decides the
        // result, and the other one is disposed.
        return Observable.merge(
            Observable.timer(maxRequestTime.inWholeMilliseconds, TimeUnit.MILLISECONDS, Schedulers.computation()).map {
                Pair(SuperVpkResultType.TIMEOUT, {})
            },
            deviceObservable.flatMap {
                // A screen type without a scenario key (the main page) has no overlay to ask for:
                // the chain ends in FAIL, as an unsuccessful answer does.
                val key = (if (params != null) scenarioKey else screenType.scenarioKey)
                    ?: return@flatMap Observable.just<Any>(Unit)
                // The request is marked as not started by the user and carries no argument.
                // contentId travels as extraData and contentType as the context display type, so
                // they are only set by the add-to-favourites and player paths.
                mSuperVpkInteractor.doBusinessLogic(
                    scenarioKey = key,
                    fromBackground = fromBackground,
                    extraData = contentId,
                    contextDisplayType = contentType,
                    argument = null,
                    calledByUser = false,
                    params = params
                )
            }.flatMap { result ->
                if (result is SuccessResult<*>) {
                    // A successful answer may carry no overlay; that case yields NULL rather than
                    // FAIL below.
                    val superVpk: SuperVpkOverlay? = (result.mT as SuperVpkOverlay?)
                    if (superVpk != null) {
                        // Runs the checks once version info arrives; versionInfoPair.first is the
                        // version id sent with every read report. fromBackground is written onto
                        // the overlay object before any screen is opened with it.
                        mVersionInfoProvider.fromVersion().map { versionInfoPair ->
                            superVpk.fromBackground = fromBackground

                            val timePassed: Long = System.currentTimeMillis() - startTs
                            // A second limit check on top of the timer. If the limit passes while
                            // version info is loading, the answer is dropped as FAIL even though
                            // it is a success. For example, with a 2000 ms limit and 2300 ms
                            // passed, timeReached is true.
                            val timeReached: Boolean = timePassed > maxRequestTime.inWholeMilliseconds
                            val communicationType: SuperVpkCommunicationType? = superVpk.communicationType
                            val hasAnyInformer: Boolean = mInformerController.hasAnyInformer()
                            val currentFragment: Fragment? = mNavigator.currentFragment
                            // Calls that pass params, even an empty map, are shown over whatever
                            // screen is current. Other calls depend on the screen type accepting
                            // the current fragment, which may be null.
                            val toShow: Boolean = screenType.isToShow(currentFragment) || params != null
                            val superVpkCommunicationTypes: Array<SuperVpkCommunicationType>? = superVpkCommunicationTypes
                            // False if either the supported-type array or the answer's type is
                            // null. So a controller whose base class has no types set shows
                            // nothing and reports the rule as bad.
                            val communicationTypeSupported: Boolean =
                                superVpkCommunicationTypes != null && communicationType != null && superVpkCommunicationTypes.indexOf(communicationType) >= 0
                            val data: SuperVpkData? = superVpk.data
                            // An overlay is handled only if it arrived in time, has a type, and no
                            // informer is already showing. If any of these fails, nothing is
                            // reported to the server and the result is FAIL.
                            if (!timeReached && communicationType != null && !hasAnyInformer) {
                                if (toShow && communicationTypeSupported) {
                                    when (communicationType) {
                                        SuperVpkCommunicationType.INFORMER -> {
                                            // Valid when data exists, at least one of title, text
                                            // or texts has content, and the buttons pass
                                            // isButtonValid. For example, a blank title with text
                                            // "Hi" passes if the buttons do.
                                            val informerValid: Boolean =
                                                data != null && !(data.title.isNullOrBlank() && data.text.isNullOrBlank() && data.texts.isNullOrEmpty()) && isButtonValid(
                                                    data?.buttons
                                                )
                                            if (informerValid && data != null) {
                                                // The informer is shown right here rather than
                                                // through the returned action. This branch returns
                                                // no pair, so the chain still reaches the FAIL
                                                // result at the end of the map.
                                                mSuperVpkInformerInteractor.tryToShowSuperVpkInformer(
                                                    mActivity.applicationContext,
                                                    versionInfoPair.first,
                                                    superVpk
                                                )
                                            } else {
                                                L.l2("supervpk informer is invalid")
                                            }
                                        }

                                        SuperVpkCommunicationType.FULLSCREEN -> {
                                            // Same content check as the informer. This branch
                                            // reports nothing to the server itself; only the
                                            // navigator call inside the action runs.
                                            val isValid = data != null && !(data.title.isNullOrBlank() && data.text.isNullOrBlank() && data.texts.isNullOrEmpty()) && isButtonValid(
                                                data?.buttons
                                            )
                                            if (isValid) {
                                                L.l2("supervpk fullscreen")
                                                return@map Pair<SuperVpkResultType, () -> Unit>(SuperVpkResultType.SUCCESS) {
                                                    mNavigator.showSuperVpkPopup(superVpk)
                                                    return@Pair
                                                }
                                            } else {
                                                L.l2("supervpk fullscreen is invalid")
                                            }
                                        }

                                        SuperVpkCommunicationType.UPDATE_AVAILABLE -> {
                                            // The version, rule id, informer flag and background
                                            // flag are written onto the update controller first,
                                            // so they are already set when checkUpdate starts.
                                            // This branch also ends with the FAIL result below.
                                            val ruleId: Int = superVpk.ruleId
                                            val versionInfo: Int = versionInfoPair.first
                                            mInAppUpdateController.mVersionInfo = versionInfo
                                            mInAppUpdateController.mRuleId = ruleId
                                            mInAppUpdateController.mNeedToShowInformer = true
                                            mInAppUpdateController.mFromBackground = fromBackground
                                            mInAppUpdateController.mInAppUpdater
                                                .checkUpdate(mInAppUpdateController.mCheckListener)
                                        }

                                        SuperVpkCommunicationType.WHO_IS_WATCHING_MOTIVATION -> {
                                            // With share-subs off, the rule is reported as read at
                                            // once and a single-profile screen is prepared. With
                                            // it on, the result is SUCCESS with an empty action,
                                            // so nothing is shown and nothing is reported.
                                            return@map if (AppConfiguration.FeatureToggles.Toggle.SHARE_SUBS_FEATURE.isOff) {
                                                setNotificationRead(
                                                    versionId = versionInfoPair.first,
                                                    ruleId = superVpk.ruleId,
                                                    details = null,
                                                    isOk = true
                                                )
                                                L.l2("supervpk fullscreen")
                                                Pair<SuperVpkResultType, () -> Unit>(SuperVpkResultType.SUCCESS) {
                                                    // Missing title, subtitle and text become empty
                                                    // strings. The close action and its params may stay
                                                    // null.
                                                    mNavigator.showWhoIsWatchingSingleProfile(
                                                        WhoIsWatchingInitData(
                                                            isWhoIsWatchingLost = true,
                                                            title = data?.title ?: "",
                                                            subTitle = data?.subTitle ?: "",
                                                            caption = data?.text ?: "",
                                                            ruleId = superVpk.ruleId,
                                                            isVendor = true,
                                                            isFromPlayer = fromBackground,
                                                            action = data?.closeAction?.action,
                                                            actionParams = data?.closeAction?.actionParams
                                                        )
                                                    )
                                                }
                                            } else {
                                                Pair(SuperVpkResultType.SUCCESS) {}
                                            }
                                        }

                                        SuperVpkCommunicationType.WHO_IS_WATCHING -> {
                                            L.l2("supervpk fullscreen")
                                            // With share-subs on, the action loads account info
                                            // first, and only then reports and opens the screen.
                                            // So the server is told about this rule only if the
                                            // caller runs the action.
                                            return@map if (AppConfiguration.FeatureToggles.Toggle.SHARE_SUBS_FEATURE.isOn) {
                                                Pair<SuperVpkResultType, () -> Unit>(SuperVpkResultType.SUCCESS) {
                                                    mAliveRunner.doOnIoWhileAlive(
                                                        "validate_svpk",
                                                        mProfilesInteractor
                                                            .getAccountsInfoForSvpk()
                                                            .doOnNext { result ->
                                                                if (result is SuccessResult<*>) {
                                                                    setNotificationRead(
                                                                        versionId = versionInfoPair.first,
                                                                        ruleId = superVpk.ruleId,
                                                                        details = null,
                                                                        isOk = true
                                                                    )
                                                                    mNavigator.showWhoIsWatching(
                                                                        WhoIsWatchingInitData(
                                                                            isWhoIsWatchingLost = true,
                                                                            title = data?.title ?: "",
                                                                            subTitle = data?.subTitle ?: "",
                                                                            caption = data?.text ?: "",
                                                                            ruleId = superVpk.ruleId,
                                                                            isFromPlayer = fromBackground,
                                                                            action = data?.closeAction?.action,
                                                                            actionParams = data?.closeAction?.actionParams,
                                                                            godFatherValidateResponse = result.mT as GodFatherValidateResponse?
                                                                        )
                                                                    )
                                                                } else {
                                                                    setNotificationRead(
                                                                        versionId = versionInfoPair.first,
                                                                        ruleId = superVpk.ruleId,
                                                                        details = " - validate error",
                                                                        isOk = false
                                                                    )
                                                                }
                                                            },
                                                        null
                                                    )
                                                }
                                            } else {
                                                // With share-subs off, the rule is reported as read
                                                // before the action is returned, so the report
                                                // happens even if the caller never runs the action.
                                                setNotificationRead(
                                                    versionId = versionInfoPair.first,
                                                    ruleId = superVpk.ruleId,
                                                    details = null,
                                                    isOk = true
                                                )
                                                Pair<SuperVpkResultType, () -> Unit>(SuperVpkResultType.SUCCESS) {
                                                    mNavigator.showWhoIsWatching(
                                                        WhoIsWatchingInitData(
                                                            isWhoIsWatchingLost = true,
                                                            title = data?.title ?: "",
                                                            subTitle = data?.subTitle ?: "",
                                                            caption = data?.text ?: "",
                                                            ruleId = superVpk.ruleId,
                                                            isFromPlayer = fromBackground,
                                                            action = data?.closeAction?.action,
                                                            actionParams = data?.closeAction?.actionParams
                                                        )
                                                    )
                                                }
                                            }
                                        }

                                        SuperVpkCommunicationType.BOTTOM_SHEET -> {
                                            val timer: VpkTimer? = data?.timer
                                            // The timer timestamp is in seconds, so it is
                                            // multiplied by 1000. One minute or less left,
                                            // including a time already past, counts as finished.
                                            // For example, 30 s left gives 30000 ≤ 60000, so the
                                            // rule is reported bad and nothing is shown.
                                            if (timer != null && timer.timerTimestamp > 0 && DateUtils.getLeftTimeInMillisOrZeroIfPast(timer.timerTimestamp * 1000) <= 60000L) {
                                                setNotificationRead(
                                                    versionId = versionInfoPair.first,
                                                    ruleId = superVpk.ruleId,
                                                    details = null,
                                                    isOk = false
                                                )
                                                L.l2("supervpk timer is finished")
                                            } else {
                                                setNotificationRead(
                                                    versionId = versionInfoPair.first,
                                                    ruleId = superVpk.ruleId,
                                                    details = null,
                                                    isOk = true
                                                )
                                                L.l2("supervpk fullscreen")
                                                return@map Pair<SuperVpkResultType, () -> Unit>(SuperVpkResultType.SUCCESS) {
                                                    mNavigator.showSuperVpkModernScreen(superVpk)
                                                }
                                            }
                                        }

                                        SuperVpkCommunicationType.STORIES -> {
                                            // A non-positive slide interval is treated as bad
                                            // data: the rule is reported and no stories screen is
                                            // opened.
                                            if (superVpk.nextSlideTime <= 0) {
                                                setNotificationRead(
                                                    versionId = versionInfoPair.first,
                                                    ruleId = superVpk.ruleId,
                                                    details = null,
                                                    isOk = false
                                                )
                                                L.l2("supervpk timer step is wrong")
                                            } else {
                                                setNotificationRead(
                                                    versionId = versionInfoPair.first,
                                                    ruleId = superVpk.ruleId,
                                                    details = null,
                                                    isOk = true
                                                )
                                                L.l2("supervpk fullscreen")
                                                return@map Pair<SuperVpkResultType, () -> Unit>(SuperVpkResultType.SUCCESS) {
                                                    mNavigator.showSuperVpkStoriesScreen(superVpk)
                                                }
                                            }
                                        }

                                        SuperVpkCommunicationType.SUBS_LIMIT -> {
                                            // This branch and the next three follow the same
                                            // pattern: report OK at once, then return an action
                                            // that opens one screen. None of them checks data
                                            // first.
                                            setNotificationRead(
                                                versionId = versionInfoPair.first,
                                                ruleId = superVpk.ruleId,
                                                details = null,
                                                isOk = true
                                            )
                                            L.l2("supervpk fullscreen limit screen")
                                            return@map Pair<SuperVpkResultType, () -> Unit>(SuperVpkResultType.SUCCESS) {
                                                mNavigator.showDeviceLimitScreen(superVpk)
                                            }
                                        }

                                        SuperVpkCommunicationType.SUBS_LIMIT_NEW -> {
                                            setNotificationRead(
                                                versionId = versionInfoPair.first,
                                                ruleId = superVpk.ruleId,
                                                details = null,
                                                isOk = true
                                            )
                                            L.l2("supervpk fullscreen limit new screen")
                                            return@map Pair<SuperVpkResultType, () -> Unit>(SuperVpkResultType.SUCCESS) {
                                                mNavigator.showDeviceLimitNewScreen(superVpk)
                                            }
                                        }

                                        SuperVpkCommunicationType.TWO_CONTROLS -> {
                                            setNotificationRead(
                                                versionId = versionInfoPair.first,
                                                ruleId = superVpk.ruleId,
                                                details = null,
                                                isOk = true
                                            )
                                            L.l2("supervpk fullscreen two controls screen")
                                            return@map Pair<SuperVpkResultType, () -> Unit>(SuperVpkResultType.SUCCESS) {
                                                mNavigator.showDeviceLimitOrShareSubsScreen(superVpk)
                                            }
                                        }

                                        SuperVpkCommunicationType.UNSUBSCRIBE_QUIZ -> {
                                            setNotificationRead(
                                                versionId = versionInfoPair.first,
                                                ruleId = superVpk.ruleId,
                                                details = null,
                                                isOk = true
                                            )
                                            L.l2("supervpk UNSUBSCRIBE QUIZ screen")
                                            return@map Pair<SuperVpkResultType, () -> Unit>(SuperVpkResultType.SUCCESS) {
                                                val initData = PoolSvpkInitData(superVpk)
                                                // A missing subscription id becomes -1 in the poll
                                                // screen's init data. It is only set through
                                                // showSvpkResults (from the purchase) or
                                                // showSuperVpkWithParams.
                                                initData.subscriptionId = subscriptionId ?: -1
                                                mNavigator.showSvpkPollScreen(initData)
                                            }
                                        }

                                        SuperVpkCommunicationType.LANDING -> {
                                            if (data != null) {
                                                val landingSubscriptionId = data.subscriptionId
                                                val landingSiteSection = data.siteSection
                                                // A landing needs both a subscription id and a site
                                                // section above zero; for example, siteSection 0 is
                                                // rejected. Only then is it reported and logged as
                                                // an impression.
                                                if (landingSubscriptionId != null && landingSubscriptionId > 0 && landingSiteSection != null && landingSiteSection > 0) {
                                                    setNotificationRead(
                                                        versionId = versionInfoPair.first,
                                                        ruleId = superVpk.ruleId,
                                                        details = null,
                                                        isOk = true
                                                    )

                                                    // From background, the impression gets an extra
                                                    // wakeup element after the main-page element.
                                                    if (fromBackground) {
                                                        mRocket.sectionImpression(
                                                            RocketUiFactory.superVpk(superVpk.ruleId, communicationType.token, ""),
                                                            RocketUIElement.EMPTY_ARRAY,
                                                            RocketBaseEvent.Details.EMPTY,
                                                            RocketUiFactory.justType(UIType.main_page),
                                                            RocketUiFactory.justType(UIType.wakeup)
                                                        )
                                                    } else {
                                                        mRocket.sectionImpression(
                                                            RocketUiFactory.superVpk(superVpk.ruleId, communicationType.token, ""),
                                                            RocketUIElement.EMPTY_ARRAY,
                                                            RocketBaseEvent.Details.EMPTY,
                                                            RocketUiFactory.justType(UIType.main_page)
                                                        )
                                                    }
                                                    L.l2("supervpk fullscreen")
                                                    return@map Pair(SuperVpkResultType.SUCCESS) {
                                                        // Only the player end screen opens the landing in
                                                        // the from-player context; every other screen type
                                                        // uses the app-start context.
                                                        val context: NavigationContext = if (screenType == SuperVpkScreenType.PLAYER_ENDSCREEN) {
                                                            NavigationContext.LANDING_FROM_PLAYER
                                                        } else {
                                                            NavigationContext.LANDING_FROM_APP_START
                                                        }

                                                        val initData: LandingInitData = LandingInitData.create(context)
                                                        // A missing value keeps the init data's default.
                                                        initData.subscriptionId = superVpk.data!!.subscriptionId ?: initData.subscriptionId
                                                        initData.siteSection = superVpk.data!!.siteSection ?: initData.siteSection
                                                        initData.isStartPopup = true
                                                        mNavigator.showLanding(initData)
                                                    }
                                                }
                                            }
                                            // Reached only when the landing data is missing or
                                            // invalid. It reports nothing and falls through to
                                            // FAIL.
                                            L.l2("supervpk landing not valid")
                                        }

                                        else -> {}
                                    }
                                } else {
                                    // The overlay arrived in time, but the current screen does not
                                    // accept it or its type is unsupported, so the rule is
                                    // reported as bad.
                                    setNotificationRead(
                                        versionId = versionInfoPair.first,
                                        ruleId = superVpk.ruleId,
                                        details = null,
                                        isOk = false
                                    )
                                }
                            }
                            // Every path that does not return earlier ends here: late answers,
                            // open informers, rejected types, invalid data, informer and update
                            // branches. The log lists the values of each gate.
                            val os: Array<Any?> = arrayOf(
                                "not all conditions for supervpk type=",
                                communicationType,
                                "out of time=",
                                timeReached,
                                "time passed=",
                                timePassed,
                                "max time=",
                                maxRequestTime.inWholeMilliseconds,
                                "has informer=",
                                hasAnyInformer,
                                "toShow=",
                                toShow,
                                "communicationTypeSupported=",
                                communicationTypeSupported
                            )
                            L.l2(*os)
                            Pair(SuperVpkResultType.FAIL) {}
                        }
                    } else {
                        L.l2("no supervpk, empty")
                        // An empty success yields NULL; showSuperVpk hands this to onFail like any
                        // other non-SUCCESS result.
                        Observable.just(Pair(SuperVpkResultType.NULL) {})
                    }
                } else {
                    L.l2("no supervpk, not successful")
                    Observable.just(Pair(SuperVpkResultType.FAIL) {})
                }
            }
        )
            .take(1)
            .onErrorReturn { th ->
                L.d("no supervpk, out of time or exception", th.message, ExceptionsUtils.getStackTrace(th))
                // An API error whose code is NO_ERROR counts as "nothing to show" (NULL). Every
                // other error, including ones from the device step, becomes FAIL.
                if (th is ApiException && th.getErrorCode() === RequestRetrier.MapiError.NO_ERROR) {
                    Pair(SuperVpkResultType.NULL) {}
                } else {
                    Pair(SuperVpkResultType.FAIL) {}
                }
            }
    }

    /**
     * Общий метод для отображения SuperVpk (всплывающего окна)
     * при успешном ответе бэка вызывается полученный callback, иначе [onFail]
     */
    private fun showSuperVpk(
        type: SuperVpkScreenType,
        timeout: Duration = Duration.INFINITE,
        fromBackground: Boolean = false,
        contentId: Int? = null,
        contentType: Int? = null,
        params: Map<String, Any>? = null,
        scenarioKey: String? = null,
        subscriptionId: Int? = null,
        needDeviceRequest: Boolean = true,
        onFail: (SuperVpkResultType) -> Unit = {},
    ) {
        // The chain is given to mAliveRunner under the tag "SuperVPK". Its single result either
        // runs the action or passes the result type to onFail, never both.
        mAliveRunner.doOnIoWhileAlive(
            "SuperVPK",
            createShowSuperVpkObservable(
                screenType = type,
                fromBackground = fromBackground,
                maxRequestTime = timeout,
                contentId = contentId,
                contentType = contentType,
                params = params,
                scenarioKey = scenarioKey,
                subscriptionId = subscriptionId,
                needDeviceRequest = needDeviceRequest,
            ).doOnNext { (result, callback) ->
                if (result == SuperVpkResultType.SUCCESS) {
                    callback()
                } else {
                    onFail(result)
                }
            },
            null
        )
    }

    /**
     * Sends the read report for one rule and version. The status is "OK" on success, otherwise
     * "bad params" followed by the details. The reply is not used.
     */
    override fun setNotificationRead(versionId: Int, ruleId: Int, details: String?, isOk: Boolean) {
        mAliveRunner.doOnIoWhileAlive(
            "ReadSuperVpk",
            RequesterNotifications.readSuperVpkRx(versionId, ruleId, if (isOk) "OK" else "bad params$details"),
            null
        )
    }

    override fun showSuperVpk(screenClass: Class<*>) {
        // The screen type is derived from the screen class, with no params and an infinite limit.
        // So only that type's key and screen check decide, and only the server answer ends the
        // chain.
        showSuperVpk(type = SuperVpkScreenType.fromScreenClass(screenClass))
    }

    override fun showSuperVpkForPlayer(
        contentId: Int,
        params: Map<String, Any>?,
        onFail: (SuperVpkResultType) -> Unit,
    ) {
        // Uses the "player_button" key only when params is non-null. If params is null, the player
        // end-screen type's own key and screen check are used instead.
        showSuperVpk(
            type = SuperVpkScreenType.PLAYER_ENDSCREEN,
            contentId = contentId,
            params = params,
            scenarioKey = "player_button",
            onFail = onFail,
        )
    }

    override fun showSvpkResults(
        scenarioKey: String,
        params: Map<String, Any>?,
        needDeviceRequest: Boolean,
        maxTimeoutSeconds: Int,
        purchase: UserPurchase?,
        onDone: () -> Unit,
    ) {
        // Unlike showSuperVpk, onDone runs for every result, including TIMEOUT and FAIL. It runs
        // before the overlay action, so the caller can finish its own work first.
        mAliveRunner.doOnIoWhileAlive(
            "SuperVPK",
            createShowSuperVpkObservable(
                screenType = SuperVpkScreenType.START_PAGE,
                fromBackground = false,
                maxRequestTime = maxTimeoutSeconds.toDuration(DurationUnit.SECONDS),
                params = params,
                scenarioKey = scenarioKey,
                subscriptionId = purchase?.objectId,
                needDeviceRequest = needDeviceRequest,
            ).doOnNext { (result, show) ->
                onDone()
                // The action runs only on SUCCESS. Other results are only signalled through
                // onDone, which has no argument.
                if (result == SuperVpkResultType.SUCCESS) show()
            },
            null
        )
    }

    override fun showSuperVpkFromBackground() {
        // Marked as from background, which adds the wakeup element for landings and is written
        // onto the overlay. It goes with the player flag for who-is-watching screens.
        showSuperVpk(type = SuperVpkScreenType.MAIN_PAGE, fromBackground = true)
    }

    override fun showSuperVpkOnAddToFav(contentId: Int, contentType: Int) {
        // The only entry point that passes contentType, which is sent as the display type together
        // with the content id.
        showSuperVpk(type = SuperVpkScreenType.ADD_TO_FAVORITES, contentId = contentId, contentType = contentType)
    }

    override fun showSuperVpkOnFlow(callback: (SuperVpkResultType) -> Unit) {
        // Makes no request: the callback gets DEFAULT straight away on the calling thread.
        callback(SuperVpkResultType.DEFAULT)
    }

    override fun showSuperVpkOnStartSearch() {
        // Search has no screen type of its own: its scenario key goes with empty params, as the
        // other scenario overlays do, over the screen shown.
        showSuperVpk(type = SuperVpkScreenType.START_PAGE, params = emptyMap(), scenarioKey = "start_search")
    }

    override fun showSuperVpkOnEmptySearch() {
        // Same as start search apart from the scenario key.
        showSuperVpk(type = SuperVpkScreenType.START_PAGE, params = emptyMap(), scenarioKey = "empty_search")
    }

    override fun showSuperVpkOnStart(callback: (SuperVpkResultType) -> Unit) {
        // Uses no params, so the start page's own key and current-screen check apply. Every result
        // other than SUCCESS goes to the callback.
        showSuperVpk(type = SuperVpkScreenType.START_PAGE, onFail = callback)
    }

    override fun showSuperVpkWithParams(
        scenarioKey: String?,
        params: Map<String, Any>?,
        subscriptionId: Int?,
        maxTimeout: java.time.Duration?,
        needDeviceRequest: Boolean,
        onFail: (SuperVpkResultType) -> Unit,
    ) {
        // Splits the Java duration into whole seconds plus nanoseconds, so fractions are kept. For
        // example, 1.5 s gives 1 s + 500000000 ns = 1500 ms; null means no limit.
        val timeout: Duration = if (maxTimeout != null) maxTimeout.seconds.toDuration(DurationUnit.SECONDS) + maxTimeout.nano.toDuration(DurationUnit.NANOSECONDS) else Duration.INFINITE
        showSuperVpk(
            type = SuperVpkScreenType.START_PAGE,
            timeout = timeout,
            params = params,
            scenarioKey = scenarioKey,
            subscriptionId = subscriptionId,
            needDeviceRequest = needDeviceRequest,
            onFail = onFail,
        )
    }

    /**
     * Если текущего экрана нет, запрашивает SuperVpk для стартового экрана и при успехе
     * в одной транзакции показывает его вместе с другим экраном, иначе сразу открывает другой экран
     */
    override fun startWithAnotherScreen(otherScreenOpener: (Boolean) -> Unit) {
        // A request is made only when no fragment is showing yet, for example at first launch.
        // Otherwise the other screen opens with false straight away.
        if (mNavigator.getCurrentFragment() == null) {
            mAliveRunner.doOnIoWhileAlive(
                "SuperVPK",
                createShowSuperVpkObservable(screenType = SuperVpkScreenType.START_PAGE, fromBackground = false, maxRequestTime = 2.toDuration(DurationUnit.SECONDS))
                    .doOnNext { pair ->
                        if (pair.first == SuperVpkResultType.SUCCESS) {
                            // The other screen opens first (with true), then the overlay action,
                            // both in one navigator transaction.
                            mNavigator.doInOneTransaction {
                                otherScreenOpener(true)
                                pair.second()
                            }
                        } else {
                            // Every non-SUCCESS result, including TIMEOUT, opens the other screen
                            // with false, posted to the UI thread.
                            ThreadUtils.runOnUiThread { otherScreenOpener(false) }
                        }
                    },
                null
            )
        } else {
            // Logs the fragment that blocked the request before opening the other screen.
            L.l2("supervpk don't make start request, current fragment is not null", mNavigator.getCurrentFragment())
            ThreadUtils.runOnUiThread { otherScreenOpener(false) }
        }
    }
}
