/*
 * Shows a notification's stories as a screen with a countdown that advances through them, and
 * turns the user's taps into analytics and app actions. onEnter builds the stories state from the
 * init data and starts a timer that pushes progress states and, when it runs out, a next-story
 * state. The screen event handlers record analytics through the rocket interactor, delegate
 * closing and navigation, and pause, resume or reset the timer. currentPage is shared by every
 * analytics call and changes only on a next-story event. needToSendCloseActionEvent links the
 * story-button handler to onDestroy, so the notification's close action is skipped once a button
 * action has been sent.
 */
package ru.valvonex.client.screensimpl.supervpkstories

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.appcore.events.mapi.MapiActionEvent
import ru.valvonex.appcore.events.mapi.MapiActionEventData
import ru.valvonex.appcore.interactor.NotificationPermissionCalledFrom
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.CloseButtonClickEvent
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.player.EmbeddedPlayer
import ru.valvonex.client.screensimpl.supervpkstories.event.SuperVpkNextStoryButtonClickEvent
import ru.valvonex.client.screensimpl.supervpkstories.event.SuperVpkResumeTimerClickEvent
import ru.valvonex.client.screensimpl.supervpkstories.event.SuperVpkStopTimerLongClickEvent
import ru.valvonex.client.screensimpl.supervpkstories.event.SuperVpkStoriesButtonClickEvent
import ru.valvonex.client.screensimpl.supervpkstories.interactor.SuperVpkStoriesNavigationInteractor
import ru.valvonex.client.screensimpl.supervpkstories.interactor.SuperVpkStoriesRocketInteractor
import ru.valvonex.models.ActionParams
import ru.valvonex.models.ButtonType
import ru.valvonex.models.screen.initdata.SuperVpkInitData
import ru.valvonex.models.screen.state.SuperVpkNextStoryState
import ru.valvonex.models.screen.state.SuperVpkStoriesState
import ru.valvonex.models.screen.state.SuperVpkStoryTimerState
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType
import ru.valvonex.uikit.CountDownTimer
import ru.valvonex.utils.Assert

@BasePresenterScope
class SuperVpkStoriesScreenPresenter @Inject constructor(
    val mRocketInteractor: SuperVpkStoriesRocketInteractor,
    val mNavigationInteractor: SuperVpkStoriesNavigationInteractor,
    val mAppStatesGraph: AppStatesGraph,
    val mEmbeddedPlayer: EmbeddedPlayer,
    screenResultProvider: ScreenResultProvider,
    presenterErrorHandler: PresenterErrorHandler,
    navigator: Navigator,
) : BaseCoroutineScreenPresenter<SuperVpkInitData>(
    screenResultProvider,
    mRocketInteractor,
    presenterErrorHandler,
    navigator,
) {
    @Volatile
    private var currentPage: Int = 0
    /**
     * Null until onEnter runs, so stop and start events that arrive earlier do nothing.
     */
    private var timer: CountDownTimer? = null
    /**
     * Stays true unless a story button carrying an action is clicked; onDestroy checks it before
     * sending the close action.
     */
    @Volatile
    private var needToSendCloseActionEvent = true

    /**
     * Left empty; all setup waits for onEnter, where the init data is read.
     */
    override fun onInited() {
    }

    override fun onEnter() {
        val notification = initData.notification
        val state = notification?.let {
            SuperVpkStoriesState(
                stories = notification.data?.stories,
            )
        }
        // nextSlideTime is multiplied by 1000, so 7 becomes 7000 ms; a missing notification or
        // nextSlideTime gives 15000 ms. The value is typed Number and converted with toLong and
        // toFloat where needed.
        val timerDuration: Number = (notification?.nextSlideTime?.times(1000)) ?: 15000L

        // Counts down the full duration and fires onTick every 100 ms.
        timer = object : CountDownTimer(timerDuration.toLong(), 100) {
            override fun onTick(millisUntilFinished: Long) {
                // Progress is the fraction of time elapsed: with 15000 ms total and 12000 ms left,
                // (15000 - 12000) / 15000 = 0.2.
                val progress = (timerDuration.toFloat() - millisUntilFinished) / timerDuration.toFloat()
                // не меньше 3%
                fireState(SuperVpkStoryTimerState(progress.coerceAtLeast(0.03f)))
            }

            override fun onFinish() {
                // Only reports that the time ran out; currentPage does not change here but in the
                // next-story event handler.
                fireState(SuperVpkNextStoryState(true))
            }
        }
        // Flags a missing notification but does not stop the screen: an empty stories state is
        // sent instead.
        Assert.assertTrue("SuperVpk notification is empty!", state != null)
        fireState(state ?: SuperVpkStoriesState())
        // Started after the first state, so the progress states follow the stories state.
        timer?.start()
    }

    override fun onLeave() {
        // The timer is stopped but kept, so a later resume event can start it again.
        mEmbeddedPlayer.stop(true)
        timer?.stop()
    }

    override fun subscribeToScreenEvents(
        session: SharedFlowsHolder.CollectorSession,
    ): Array<Flow<*>> = arrayOf(
        session
            .ofType<ToolBarBackClickEvent>()
            .onEach {
                // The cancel is reported with the current page before the navigation interactor
                // handles the back event.
                mRocketInteractor.mRocket.cancel(
                    mRocketInteractor.currentSectionImpression(currentPage),
                    RocketUiFactory.justType(UIType.main_page)
                )
            }
            .onEach { mNavigationInteractor.doBusinessLogic(it) },
        session
            .ofType<CloseButtonClickEvent>()
            .onEach {
                mRocketInteractor.mRocket.cancel(
                    mRocketInteractor.currentSectionImpression(currentPage),
                    RocketUiFactory.justType(UIType.main_page)
                )
            }
            .onEach { mNavigationInteractor.doBusinessLogic(it) },
        session
            .ofType<SuperVpkStoriesButtonClickEvent>()
            .onEach { event ->
                val button = event.button
                // The screen is closed first; the analytics and any action dispatch below still
                // run afterwards.
                mNavigationInteractor.close()
                // The button type selects the report: MAIN is a primary-button click, CANCEL and
                // DS_LINK go to handleOtherButtonClickEvent, and all other types are other-button
                // clicks. A missing rule id is sent as -1.
                when (button?.type) {
                    ButtonType.MAIN -> {
                        val text = button.caption ?: ""
                        mRocketInteractor
                            .mRocket
                            .click(
                                RocketUiFactory.primaryButtonSuperVpk(
                                    mRocketInteractor.initData.notification?.ruleId ?: -1,
                                    mRocketInteractor.initData.notification?.communicationType?.token,
                                    text
                                ),
                                mRocketInteractor.currentSectionImpression(currentPage)
                            )
                    }

                    // The element label is the caption for CANCEL and the icon name for DS_LINK,
                    // with an empty string if either is null.
                    ButtonType.CANCEL, ButtonType.DS_LINK -> {
                        val elementType = button?.let {
                            when (it.type) {
                                ButtonType.CANCEL -> it.caption ?: ""
                                ButtonType.DS_LINK -> it.iconName ?: ""
                                else -> ""
                            }
                        } ?: ""
                        mRocketInteractor.handleOtherButtonClickEvent(currentPage, elementType)
                    }

                    else -> {
                        // This branch also handles a null button, which is reported with an empty
                        // caption.
                        val text = button?.caption ?: ""
                        mRocketInteractor
                            .mRocket
                            .click(
                                RocketUiFactory.otherButtonSuperVpk(
                                    mRocketInteractor.initData.notification?.ruleId ?: -1,
                                    mRocketInteractor.initData.notification?.communicationType?.token,
                                    text
                                ),
                                mRocketInteractor.currentSectionImpression(currentPage)
                            )
                    }
                }
                // Runs only when the button has an action. Clearing the flag stops onDestroy from
                // also sending the close action.
                button?.action?.let { action ->
                    needToSendCloseActionEvent = false
                    val actionParams = button.action_params ?: ActionParams()
                    // When the button has its own action_params, that object itself is marked as
                    // coming from this screen before it is dispatched.
                    actionParams.fromScreen = NotificationPermissionCalledFrom.SUPER_VPK.from

                    mAppStatesGraph.notifyEvent(
                        MapiActionEvent(
                            MapiActionEventData(
                                action,
                                actionParams,
                            ),
                        )
                    )
                }
            },
        session
            .ofType<SuperVpkStopTimerLongClickEvent>()
            .onEach {
                // A long press pauses the countdown, and the resume click starts it again.
                timer?.stop()
            },
        session
            .ofType<SuperVpkResumeTimerClickEvent>()
            .onEach {
                timer?.start()
            },
        session
            .ofType<SuperVpkNextStoryButtonClickEvent>()
            .onEach {
                // The new position becomes currentPage before the impression is sent, so later
                // reports use this story.
                currentPage = it.position
                mRocketInteractor
                    .mRocket
                    .sectionImpression(
                        mRocketInteractor.currentSectionImpression(it.position),
                        RocketUIElement.EMPTY_ARRAY,
                        RocketBaseEvent.Details.EMPTY,
                        RocketUiFactory.justType(UIType.main_page),
                    )
                // The timer is reset to its full duration: it is stopped, mMillisInFuture is
                // restored from mMillisStartNumber, and the counter is posted to run after one
                // interval, without calling start.
                timer?.run {
                    stop()
                    mMillisInFuture = mMillisStartNumber
                    with(this) {
                        mHandler.postDelayed(mCounter, mCountDownInterval)
                    }
                }
            }
    )

    /**
     * The close action from the notification data is sent only if no button action was dispatched
     * and the close action is set; its params may be null.
     */
    override fun onDestroy() {
        val notification = initData.notification
        val actionType = notification?.data?.closeAction?.action
        val actionParams = notification?.data?.closeAction?.actionParams
        if (needToSendCloseActionEvent && actionType != null) {
            mAppStatesGraph.notifyEvent(
                MapiActionEvent(
                    MapiActionEventData(
                        actionType,
                        actionParams,
                    ),
                )
            )
        }
    }
}
