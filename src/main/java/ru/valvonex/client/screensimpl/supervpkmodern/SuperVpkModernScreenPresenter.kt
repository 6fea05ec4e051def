/*
 * Presenter for a notification screen with up to three buttons, a background video and an optional
 * countdown. onEnter reads the notification from initData, stores the buttons in fields, builds
 * one SuperVpkState and starts a timer that re-renders the countdown text every minute. The click
 * collectors in subscribeToScreenEvents read those button fields, so a click handled before
 * onEnter sends no action and reports an empty caption. sendAction clears
 * needToSendCloseActionEvent, which onDestroy checks so that a screen closed by a button action
 * does not also send the notification's close action.
 */
package ru.valvonex.client.screensimpl.supervpkmodern

import ru.valvonex.client.R

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.appcore.events.mapi.MapiActionEvent
import ru.valvonex.appcore.events.mapi.MapiActionEventData
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.CloseButtonClickEvent
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.player.EmbeddedPlayer
import ru.valvonex.client.screensimpl.supervpkmodern.event.SuperVpkModernButtonClickEvent
import ru.valvonex.client.screensimpl.supervpkmodern.event.SuperVpkVideoSurfaceEvent
import ru.valvonex.client.screensimpl.supervpkmodern.factory.SuperVpkPlayerModelFactory
import ru.valvonex.client.screensimpl.supervpkmodern.interactor.SuperVpkModernNavigationInteractor
import ru.valvonex.client.screensimpl.supervpkmodern.interactor.SuperVpkModernRocketInteractor
import ru.valvonex.models.ActionParams
import ru.valvonex.models.ButtonType
import ru.valvonex.models.Control
import ru.valvonex.models.screen.initdata.SuperVpkInitData
import ru.valvonex.models.screen.state.SuperVpkState
import ru.valvonex.models.screen.state.SuperVpkTimerState
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.uikit.CountDownTimer
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.Assert
import ru.valvonex.utils.DateUtils
import ru.valvonex.utils.ThreadUtils

@BasePresenterScope
class SuperVpkModernScreenPresenter @Inject constructor(
    val rocketInteractor: SuperVpkModernRocketInteractor,
    val navigationInteractor: SuperVpkModernNavigationInteractor,
    val appStatesGraph: AppStatesGraph,
    val embeddedPlayer: EmbeddedPlayer,
    val strings: StringResourceWrapper,
    screenResultProvider: ScreenResultProvider,
    presenterErrorHandler: PresenterErrorHandler,
    navigator: Navigator,
) : BaseCoroutineScreenPresenter<SuperVpkInitData>(
    screenResultProvider,
    rocketInteractor,
    presenterErrorHandler,
    navigator,
) {
    @Volatile
    private var otherButton: Control? = null
    @Volatile
    private var primaryButton: Control? = null
    @Volatile
    private var thirdButton: Control? = null
    /**
     * Exists only when the notification has a positive timer timestamp. It is started at the end
     * of onEnter and stopped in onLeave.
     */
    private var timer: CountDownTimer? = null

    /**
     * Starts true, and sendAction sets it to false once a button action has been dispatched.
     */
    @Volatile
    private var needToSendCloseActionEvent = true

    /**
     * Does nothing for a null control or for a control without an action. When the control has
     * params, the ruleId is written into that same params object rather than into a copy.
     */
    private fun sendAction(control: Control?) {
        if (control?.action != null) {
            needToSendCloseActionEvent = false
            var actionParams = control.action_params
            if (actionParams == null) actionParams = ActionParams()
            // Overwrites any ruleId already in the params, and sets it to null when initData has
            // no notification.
            actionParams.ruleId = initData.notification?.ruleId
            appStatesGraph.notifyEvent(
                MapiActionEvent(
                    MapiActionEventData(control.action, actionParams)
                )
            )
        }
    }

    /**
     * Splits leftTime into days, hours and minutes after adding one minute. For example, 90 min 20
     * s (5,420,000 ms) becomes 5,480,000 ms, giving 0 days, 1 hour and 31 minutes, so the text is
     * timerText plus the hour plural and the minute plural.
     */
    private fun fireTimeState(leftTime: Long, timerText: String) {
        if (leftTime > 0) {
            // Round up to the next whole minute
            val l = leftTime + MINUTE
            val daysLeft = (l / DAY).toInt()
            val hoursLeft = ((l - daysLeft * DAY) / HOUR).toInt()
            val minutesLeft = ((l - daysLeft * DAY - hoursLeft * HOUR) / MINUTE).toInt()
            // When at least one day remains, only the day count is shown and hours and minutes are
            // dropped, so 1 day 5 hours renders with the day plural alone.
            val finalCountDown = if (daysLeft > 0) {
                val daysLeftString =
                    strings.getQuantityString(R.plurals.set_of_dates, daysLeft, daysLeft)
                strings.format("%s %s", timerText, daysLeftString)
            } else if (hoursLeft > 0 || minutesLeft > 1) {
                if (hoursLeft > 0) {
                    if (minutesLeft > 0) {
                        val minLeft =
                            strings.getQuantityString(R.plurals.minutes, minutesLeft, minutesLeft)
                        val hourLeft =
                            strings.getQuantityString(R.plurals.hours, hoursLeft, hoursLeft)
                        strings.format("%s %s %s", timerText, hourLeft, minLeft)
                    } else {
                        val hourLeft =
                            strings.getQuantityString(R.plurals.hours, hoursLeft, hoursLeft)
                        strings.format("%s %s", timerText, hourLeft)
                    }
                } else {
                    val minutesLeftString =
                        strings.getQuantityString(R.plurals.minutes, minutesLeft, minutesLeft)
                    strings.format("%s %s", timerText, minutesLeftString)
                }
            } else {
                strings.getString(R.string.vpk_less_than_a_minute, timerText)
            }
            fireState(SuperVpkTimerState(finalCountDown))
        } else {
            // A zero or negative time, as sent by onFinish or for a timestamp in the past, renders
            // the same less-than-a-minute string.
            fireState(SuperVpkTimerState(strings.getString(R.string.vpk_less_than_a_minute, timerText)))
        }
    }

    /**
     * The close action is sent with its own params unchanged; unlike sendAction, it does not add a
     * ruleId.
     */
    override fun onDestroy() {
        val closeAction = initData.notification?.data?.closeAction?.action
        val closeActionParams = initData.notification?.data?.closeAction?.actionParams
        if (needToSendCloseActionEvent && closeAction != null) {
            appStatesGraph.notifyEvent(
                MapiActionEvent(
                    MapiActionEventData(closeAction, closeActionParams)
                )
            )
        }
    }

    override fun onEnter() {
        val notification = initData.notification
        var superVpkState: SuperVpkState? = null
        if (notification != null) {
            notification.data?.buttons?.let { buttons ->
                primaryButton = buttons.getOrNull(0)
                otherButton = buttons.getOrNull(1)
                // A LINK in the second slot moves into thirdButton and leaves otherButton null, so
                // in that case the third list element is ignored.
                if (otherButton?.type == ButtonType.LINK) {
                    thirdButton = otherButton
                    otherButton = null
                } else {
                    thirdButton = buttons.getOrNull(2)
                }
            }

            // An empty or missing URL leaves the player model untouched.
            notification.data?.backgroundVideo?.url?.takeIf { it.isNotEmpty() }?.let { url ->
                embeddedPlayer.setPlayerModel(SuperVpkPlayerModelFactory.createByUrl(url), false)
            }

            superVpkState = SuperVpkState()

            notification.data?.let { notificationData ->
                superVpkState.title = notificationData.title
                superVpkState.description = notificationData.subTitle
                // Null for missing buttons or a missing position
                val primaryButton = notificationData.buttons?.getOrNull(0)
                val otherButton = notificationData.buttons?.getOrNull(1)
                val thirdButton = notificationData.buttons?.getOrNull(2)

                superVpkState.primaryTitle = primaryButton?.caption
                superVpkState.primaryButtonHasGradient = primaryButton?.hasGradient
                if (otherButton?.type == ButtonType.LINK) {
                    superVpkState.linkTitle = otherButton.caption
                } else {
                    superVpkState.otherTitle = otherButton?.caption
                }

                if (thirdButton?.type == ButtonType.LINK) {
                    superVpkState.linkTitle = thirdButton.caption
                }

                superVpkState.hasButtons = notification.hasButtons()
                superVpkState.hasOnlyOneButton = notification.hasOnlyOneButton()
                superVpkState.backgroundImageUrl = notificationData.backgroundImg?.url
                superVpkState.backgroundImageType = notificationData.backgroundImg?.background_img_type
                superVpkState.backgroundVideoUrl = notificationData.backgroundVideo?.url
                superVpkState.backgroundIconUrl = notificationData.backgroundIcon
                superVpkState.timer = notificationData.timer
                superVpkState.vpkBullets = notificationData.bullets
                superVpkState.vpkTexts = notificationData.texts
                superVpkState.badge = notificationData.badge
            }
        }

        val vpkTimer = superVpkState?.timer
        // The timestamp is multiplied by 1000 before reaching the millisecond helper. A zero or
        // negative value means the notification has no countdown.
        if (vpkTimer != null && vpkTimer.timerTimestamp > 0) {
            val leftTimeInMillis =
                DateUtils.getLeftTimeInMillisOrZeroIfPast(vpkTimer.timerTimestamp * 1000)
            // Fires the first text right away rather than waiting for the first tick, a minute
            // later.
            fireTimeState(leftTimeInMillis, vpkTimer.timerText ?: "")
            // The timer ticks every MINUTE with the remaining milliseconds and fires the zero
            // state in onFinish. timerText falls back to an empty string each time.
            timer = object : CountDownTimer(leftTimeInMillis, MINUTE) {
                override fun onFinish() {
                    fireTimeState(0, vpkTimer.timerText ?: "")
                }

                override fun onTick(millisUntilFinished: Long) {
                    fireTimeState(millisUntilFinished, vpkTimer.timerText ?: "")
                }
            }
        }

        // With no notification, superVpkState is still null here. If the assertion lets execution
        // continue, an empty SuperVpkState is fired so the screen still gets a state.
        Assert.assertTrue("SuperVpk notification is empty!", superVpkState != null)
        fireState(superVpkState ?: SuperVpkState())
        // Started only after the main screen state has been fired.
        timer?.start()
    }

    override fun onInited() {

    }

    /**
     * The timer is not recreated here; a new one is built only when onEnter runs again.
     */
    override fun onLeave() {
        embeddedPlayer.stop(true)
        timer?.stop()
    }

    override fun subscribeToScreenEvents(session: SharedFlowsHolder.CollectorSession): Array<Flow<*>> {
        return arrayOf(
            session.ofType<ToolBarBackClickEvent>()
                .onEach {
                    // Back and close clicks are handled the same way: a cancel rocket event first,
                    // then the navigation interactor gets the event.
                    rocketInteractor.sendCancelRocketEvent()
                }.onEach {
                    navigationInteractor.doBusinessLogic(it)
                },
            session.ofType<CloseButtonClickEvent>()
                .onEach {
                    rocketInteractor.sendCancelRocketEvent()
                }.onEach {
                    navigationInteractor.doBusinessLogic(it)
                },
            session.ofType<SuperVpkModernButtonClickEvent>()
                .onEach { event ->
                    val buttonNumber = event.buttonNum
                    // The screen is closed before the click is reported and the action is sent.
                    navigationInteractor.close()
                    // 0 is the primary button and 1 is the other button. Any other number,
                    // negative ones included, is treated as the third button and reported through
                    // otherButtonSuperVpk. A missing notification reports ruleId -1.
                    when (buttonNumber) {
                        0 ->
                            with(rocketInteractor) {
                                rocket.click(
                                    RocketUiFactory.primaryButtonSuperVpk(
                                        initData.notification?.ruleId ?: -1,
                                        initData.notification?.communicationType?.token,
                                        primaryButton?.caption.orEmpty(),
                                    ),
                                    arrayOf<RocketUIElement>(provideRocketSection())
                                )
                            }.also {
                                // Runs after the click report and clears the close flag, so
                                // onDestroy will not send the close action.
                                sendAction(primaryButton)
                            }
                        1 -> {
                            with(rocketInteractor) {
                                rocket.click(
                                    RocketUiFactory.otherButtonSuperVpk(
                                        initData.notification?.ruleId ?: -1,
                                        initData.notification?.communicationType?.token,
                                        otherButton?.caption.orEmpty(),
                                    ),
                                    arrayOf<RocketUIElement>(provideRocketSection())
                                )
                            }.also {
                                sendAction(otherButton)
                            }
                        }

                        else -> {
                            with(rocketInteractor) {
                                rocket.click(
                                    RocketUiFactory.otherButtonSuperVpk(
                                        initData.notification?.ruleId ?: -1,
                                        initData.notification?.communicationType?.token,
                                        thirdButton?.caption.orEmpty(),
                                    ),
                                    arrayOf<RocketUIElement>(provideRocketSection())
                                )
                            }.also {
                                sendAction(thirdButton)
                            }
                        }
                    }
                },
            session.ofType<SuperVpkVideoSurfaceEvent>()
                .onEach {
                    // The surface goes to the embedded player on the UI thread; a destroyed
                    // (null) surface is not applied.
                    ThreadUtils.runOnUiThread {
                        it.surface?.let { surface -> embeddedPlayer.applySurface(surface) }
                    }
                }
        )
    }

    /**
     * Durations in milliseconds: MINUTE is 60,000, HOUR is 3,600,000 and DAY is 86,400,000.
     */
    private companion object {
        private const val MINUTE = 60 * 1000L
        private const val HOUR = MINUTE * 60L
        private const val DAY = HOUR * 24L
    }
}
