/*
 * Runs a full-screen offer screen that can play a video. onInited builds a state from the
 * notification in the init data and stores it in screenState. When that state has video URLs and
 * the device is not weak, it attaches a player listener and loads the URL that matches the
 * orientation, then fires the state to the view. The lifecycle hooks resume, pause and stop the
 * player under the same check against screenState. Button events log a click and dispatch the
 * control's action, and onDestroy sends the notification's close action unless a button action
 * already went out.
 */
package ru.valvonex.client.screensimpl.supervpkfullscreenwithvideo

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.appcore.events.mapi.MapiActionEvent
import ru.valvonex.appcore.events.mapi.MapiActionEventData
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.CloseButtonClickEvent
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.player.EmbeddedPlayer
import ru.valvonex.client.player.EmbeddedPlayerEventsListener
import ru.valvonex.client.screensimpl.supervpkfullscreenwithvideo.factory.SvpkFullScreenWithVideoPlayerModelFactory
import ru.valvonex.client.screensimpl.supervpkfullscreenwithvideo.factory.SvpkFullScreenWithVideoStateFactory
import ru.valvonex.models.ActionParams
import ru.valvonex.models.Control
import ru.valvonex.models.SvpkFinishType
import ru.valvonex.models.screen.initdata.SuperVpkFullScreenWithVideoInitData
import ru.valvonex.models.screen.state.supervpk.SuperVpkFullscreenWithVideoPlayerState
import ru.valvonex.models.screen.state.supervpk.SuperVpkFullscreenWithVideoState
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.utils.DeviceUtils
import ru.valvonex.utils.ThreadUtils

@BasePresenterScope
class SvpkFullScreenWithVideoScreenPresenter @Inject constructor(
    private val resources: ResourcesWrapper,
    private val rocketInteractor: SvpkFullScreenWithVideoRocketInteractor,
    private val embeddedPlayer: EmbeddedPlayer,
    private val appStatesGraph: AppStatesGraph,
    private val navigator: Navigator,
    screenResultProvider: ScreenResultProvider,
    presenterErrorHandler: PresenterErrorHandler
) : BaseCoroutineScreenPresenter<SuperVpkFullScreenWithVideoInitData>(
    screenResultProvider,
    rocketInteractor,
    presenterErrorHandler,
    navigator
) {

    /**
     * Set from player callbacks that may run off the main thread. Each callback fires both flags
     * together, so the view sees the status so far; for example, an error after the end fires
     * finished=true and failed=true.
     */
    @Volatile
    private var screenIsVideoFinished = false

    @Volatile
    private var screenIsVideoFailed = false

    /**
     * Null until onInited runs. Because the checks compare with == true and == false, a null state
     * counts as "no video" and the lifecycle hooks do nothing.
     */
    @Volatile
    private var screenState: SuperVpkFullscreenWithVideoState? = null

    /**
     * Only sendAction clears this, and only when the control carries an action.
     */
    @Volatile
    private var needToSendCloseActionEvent: Boolean = true

    /**
     * The player is stopped only if onInited set it up. The close action is sent only when it has
     * a non-null action and no button action was sent first.
     */
    override fun onDestroy() {
        if (screenState?.hasVideoUrls == true && screenState?.isWeakDevice == false) {
            embeddedPlayer.stop(true)
        }

        initData.notification?.data?.closeAction?.let {
            val action = it.action
            val actionParams = it.actionParams
            if (needToSendCloseActionEvent && action != null) {
                appStatesGraph.notifyEvent(MapiActionEvent(MapiActionEventData(action, actionParams)))
            }
        }
    }

    /**
     * Resumes playback on return to the screen, under the same video check as onInited.
     */
    override fun onEnter() {
        if (screenState?.hasVideoUrls == true && screenState?.isWeakDevice == false) {
            embeddedPlayer.resume()
        }
    }

    override fun onInited() {
        val state = SvpkFullScreenWithVideoStateFactory.create(initData.notification)
        screenState = state

        // The impression event, the listener and the player model are only set up for a playable
        // video. Otherwise only the state reaches the view.
        if (state.hasVideoUrls && !state.isWeakDevice) {
            rocketInteractor.animationSectionImpression()
            embeddedPlayer.setPlayerEventsListener(object : EmbeddedPlayerEventsListener {
                override fun onErrorExit() {
                    screenIsVideoFailed = true
                    val playerState = SuperVpkFullscreenWithVideoPlayerState()
                    playerState.isVideoFailed = screenIsVideoFailed
                    playerState.isVideoFinished = screenIsVideoFinished
                    fireState(playerState, SuperVpkFullscreenWithVideoPlayerState::class.java)
                }

                override fun onVideoEnded() {
                    screenIsVideoFinished = true
                    val playerState = SuperVpkFullscreenWithVideoPlayerState()
                    playerState.isVideoFailed = screenIsVideoFailed
                    playerState.isVideoFinished = screenIsVideoFinished
                    fireState(playerState, SuperVpkFullscreenWithVideoPlayerState::class.java)
                }
            })

            // The orientation is read once, at init. Landscape picks horizontalVideoUrl and
            // portrait picks verticalVideoUrl. If the chosen URL is null, the listener stays
            // attached but no model is loaded.
            val url = if (DeviceUtils.isLand(resources.configuration)) {
                state.horizontalVideoUrl
            } else {
                state.verticalVideoUrl
            }
            url?.let {
                embeddedPlayer.setPlayerModel(SvpkFullScreenWithVideoPlayerModelFactory.create(it), false)
            }
        }
        // Fired in both branches, after any player setup.
        fireState(state, SuperVpkFullscreenWithVideoState::class.java)
    }

    /**
     * Pauses playback while the screen is left, mirroring onEnter.
     */
    override fun onLeave() {
        if (screenState?.hasVideoUrls == true && screenState?.isWeakDevice == false) {
            embeddedPlayer.pause()
        }
    }

    // Once a button with an action is pressed, the close action is no longer sent on destroy
    private fun sendAction(control: Control?) {
        // A null control or a null action returns before the flag is cleared, so the close action
        // will still be sent on destroy.
        if (control == null) return
        val action = control.action ?: return
        needToSendCloseActionEvent = false
        // If the control has no params, a fresh ActionParams is used. ruleId and offerName are
        // always overwritten on the object that is sent.
        val actionParams = control.action_params ?: ActionParams()
        actionParams.ruleId = initData.notification?.ruleId
        actionParams.offerName = control.offerName
        appStatesGraph.notifyEvent(MapiActionEvent(MapiActionEventData(action, actionParams)))
    }

    override fun subscribeToScreenEvents(collector: SharedFlowsHolder.Collector): Array<Flow<*>> = arrayOf(
        collector.ofType(SvpkFullScreenWithVideoScreenEvents.FirstButtonClickEvent::class.java)
            .onEach {
                // A missing caption is logged as an empty string, and a missing notification gives
                // rule id -1.
                val caption = it.control?.caption ?: ""
                rocketInteractor.rocket.click(RocketUiFactory.primaryButtonSvpk(
                    rocketInteractor.initData.notification?.ruleId ?: -1,
                    rocketInteractor.initData.notification?.communicationType?.token,
                    caption
                ), rocketInteractor.provideRocketSection())

                // The elvis operator binds tighter than ==, so this compares the state's type (or
                // null) with BGIMG. Only background-image screens close on the first button; the
                // others stay open and still dispatch the action.
                if (screenState?.type ?: null == SvpkFinishType.BGIMG) {
                    navigator.closeCurrent()
                }

                sendAction(it.control)
            },
        collector.ofType(SvpkFullScreenWithVideoScreenEvents.SecondButtonClickEvent::class.java)
            .onEach {
                val caption = it.control?.caption ?: ""
                rocketInteractor.rocket.click(
                    RocketUiFactory.otherButtonSuperVpk(
                        rocketInteractor.initData.notification?.ruleId ?: -1,
                        rocketInteractor.initData.notification?.communicationType?.token,
                        caption
                    ),
                    rocketInteractor.provideRocketSection()
                )
                // The second button always closes the screen, and it does so before the action is
                // dispatched.
                navigator.closeCurrent()

                sendAction(it.control)
            },
        collector.ofType(CloseButtonClickEvent::class.java).onEach {
            // Background-image screens report "back", the rest report "cancel"
            if (screenState?.type ?: null == SvpkFinishType.BGIMG) {
                rocketInteractor.sendBackRocketEvent()
            } else {
                rocketInteractor.sendCancelRocketEvent()
            }
            navigator.closeCurrent()
        },
        collector.ofType(SvpkFullScreenWithVideoScreenEvents.VideoSurfaceEvent::class.java).onEach {
            // The surface is handed to the player on the UI thread, whatever thread the event is
            // collected on.
            // A destroyed surface (null) is not applied.
            ThreadUtils.runOnUiThread {
                it.surface?.let { surface -> embeddedPlayer.applySurface(surface) }
            }
        }
    )
}
