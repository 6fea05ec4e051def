/*
 * Manages the player screen's device-level concerns: orientation and full-screen mode, keeping the
 * screen on, tracking mute from volume changes, and forwarding player UI events to the presenter
 * delegate. The call order is onInited to register listeners, then onEnter and onLeave around each
 * visit, then onDestroy to unregister. onEnter starts the observers, reads the force-landscape
 * preference and picks the starting mode; onLeave stops the observers. Rotations, mode clicks and
 * onEnter all pass through toggleOrientation, which sends PlayerModeInteractor its parameters and
 * restarts keepScreenController. isVolumeIncreasing and isMuted are shared between the key
 * listener and the volume listener.
 */
package ru.valvonex.client.screensimpl.player

import android.app.Activity
import android.media.AudioManager
import android.view.KeyEvent

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach

import ru.valvonex.ActivityCallbacksProvider
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.client.appcore.entity.KeepScreenController
import ru.valvonex.client.arch.event.BackEvent
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.screens.interactor.PlayerModeInteractor
import ru.valvonex.client.screensimpl.player.tipguide.TipGuideScreenEvent
import ru.valvonex.client.utils.EmbeddedDeviceOrientationChangedListener
import ru.valvonex.client.utils.EmbeddedPlayerOrientationHelper
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.models.screen.state.player.PlayerLockScreenState
import ru.valvonex.preference.PreferencesManager
import ru.valvonex.tools.SystemVolumeChangedObserver
import ru.valvonex.tools.lifecycle.SimpleActivityLifecycleListener

internal class PlayerInfrastructureInteractor @Inject constructor(
    private val activityCallbacksProvider: ActivityCallbacksProvider,
    private val playerModeInteractor: PlayerModeInteractor,
    private val keepScreenController: KeepScreenController,
    private val embeddedPlayerOrientationHelper: EmbeddedPlayerOrientationHelper,
    private val screenResultProvider: ScreenResultProvider,
    private val preferencesManager: PreferencesManager,
    activity: Activity
) : PlayerInfrastructureInteractorContract {

    private val volumeService = activity.getSystemService(AudioManager::class.java)
    private val volumeChangedObserver = SystemVolumeChangedObserver(activity)

    /**
     * Stays null until setPlayerPresenterContract is called; every use goes through a safe call,
     * so events that arrive while it is null are silently dropped.
     */
    private var playerPresenterContract: PlayerPresenterContract? = null
    /**
     * Re-read from preferences on every onEnter, defaulting to false; it forces landscape on
     * device rotation and on mode clicks.
     */
    private var isForceLandscapeFromSettings = false
    /**
     * Reflects the last volume key pressed: it stays true after volume-up until a volume-down key
     * arrives.
     */
    private var isVolumeIncreasing = false
    private var isMuted = false

    private val activityLifecycleListener =
        object : SimpleActivityLifecycleListener() {
            override fun onDestroy() {
                activityCallbacksProvider.unregister(this)
            }

            // Returning false leaves the key unconsumed, so the system still changes the volume.
            override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
                when (keyCode) {
                    KeyEvent.KEYCODE_VOLUME_UP -> isVolumeIncreasing = true
                    KeyEvent.KEYCODE_VOLUME_DOWN -> isVolumeIncreasing = false
                }
                return false
            }
        }

    private val volumeChangedListener: SystemVolumeChangedObserver.OnSystemVolumeChangedListener =
        object : SystemVolumeChangedObserver.OnSystemVolumeChangedListener {
            override fun onVolumeLevelChanged(volumeType: Int) {}

            // If muted and the volume rises to 0.2, mute clears. If not muted, the last key was
            // volume-down and the volume reaches 0, mute is set. If the last key was volume-up,
            // reaching 0 does not set mute.
            override fun onSystemVolumeChanged(volumeValueNormalized: Float) {
                if (isMuted && volumeValueNormalized > 0) {
                    isMuted = false
                } else if (!isVolumeIncreasing && volumeValueNormalized == 0f) {
                    isMuted = true
                }
            }
        }

    private fun toggleOrientation(
        needForceLandscape: Boolean = false,
        needForcePortrait: Boolean = false,
        needForceByUserSelect: Boolean = false,
    ) {
        // The sensor decides orientation only when neither landscape nor portrait is forced.
        val shouldLockOrientations = !needForceLandscape && !needForcePortrait

        val isAutoRotate = embeddedPlayerOrientationHelper.isAutoRotateEnabled
        val isForcePref = isForceLandscapeFromSettings
        // needForce becomes the full-screen flag. With auto-rotate on and the preference off it is
        // true. With auto-rotate on and the preference on it is false. With auto-rotate off it is
        // true only for user-selected changes.
        val needForce = (isAutoRotate && !isForcePref) ||
                (!isAutoRotate && needForceByUserSelect)
        playerModeInteractor.doBusinessLogic(
            // The interactor's declared (Java) form: full mode, orientation change, sensor
            // orientation while nothing is forced, portrait when the device turned portrait, and
            // the initial system UI back for the incoming player when it is not full.
            PlayerModeInteractor.Parameters(
                /* isFullScreen = */ needForce,
                /* shouldChangeOrientation = */ true,
                /* setOrientationBySensor = */ shouldLockOrientations,
                /* setPortrait = */ needForcePortrait,
                /* isShowInital = */ true
            )
        )
        // Runs after every mode change, whatever mode was chosen.
        keepScreenController.start()
    }

    private val deviceOrientationChangedListener =
        object : EmbeddedDeviceOrientationChangedListener {
            override fun onDeviceOrientationChanged(orientation: EmbeddedPlayerOrientationHelper.Orientation) {
                //если пришла реальная смена ориентации (например, пользователь самостоятельно
                // повернул устройство, то закрываем всплывашки)

                playerPresenterContract
                    ?.playerScreenControllerDelegate
                    ?.onTipGuideScreenEvent(TipGuideScreenEvent.TerminateAll)

                val needForcePortrait =
                    orientation is EmbeddedPlayerOrientationHelper.Orientation.Portrait
                // Any non-portrait orientation forces landscape. With the preference on, a
                // portrait turn sets both force flags. needForceByUserSelect stays false here, so
                // with auto-rotate off a device turn never goes full screen.
                toggleOrientation(
                    needForceLandscape = !needForcePortrait || isForceLandscapeFromSettings,
                    needForcePortrait = needForcePortrait
                )
            }
        }

    override fun onInited() {
        activityCallbacksProvider.register(activityLifecycleListener)
        volumeChangedObserver.registerListener(volumeChangedListener)
        // The helper holds a single listener field, so assigning it replaces any earlier listener;
        // onDestroy clears it.
        embeddedPlayerOrientationHelper.mDeviceOrientationChangedListener = deviceOrientationChangedListener
    }

    override fun onEnter() {
        volumeChangedObserver.start(true)
        embeddedPlayerOrientationHelper.start()

        isForceLandscapeFromSettings = preferencesManager.get(
            PREF_PLAYER_FORCE_HORIZONTAL_ORIENTATION,
            false
        )

        // Once mute is set it survives re-entry; only a volume change above zero clears it.
        isMuted = volumeChangedObserver.currentVolumeLevel == 0 || isMuted

        // a pending reload request is consumed and dropped
        screenResultProvider.consumeScreenResult<Any>(ScreenResultKeys.PLAYER_TRY_RELOAD)

        // Only the presence of the result counts, not its Boolean value. Consuming it means it
        // affects this one entry only.
        val needExitFullscreenAfterReturnFromHorizontalWithoutForce =
            screenResultProvider.consumeScreenResult<Boolean>(
                ScreenResultKeys.PLAYER_SHOULD_EXIT_FULLSCREEN
            ) != null
        if (needExitFullscreenAfterReturnFromHorizontalWithoutForce) {
            // Both force flags are false, so the sensor sets the orientation. Marking it as a user
            // selection makes it full screen when auto-rotate is off.
            toggleOrientation(needForceLandscape = false, needForcePortrait = false, needForceByUserSelect = true)
        } else {
            toggleOrientation(needForceLandscape = isForceLandscapeFromSettings)
        }
    }

    override fun onLeave() {
        volumeChangedObserver.stop(true)
        embeddedPlayerOrientationHelper.stop()
        // Uses the three-argument Parameters form: full screen with an orientation change but
        // without the initial system UI, unlike toggleOrientation.
        playerModeInteractor.doBusinessLogic(
            PlayerModeInteractor.Parameters(
                /* isFullScreen = */ true,
                /* shouldChangeOrientation = */ true,
                /* isShowInital = */ false
            )
        )
    }

    override fun onDestroy() {
        activityCallbacksProvider.unregister(activityLifecycleListener)
        volumeChangedObserver.unregisterListener(volumeChangedListener)
        embeddedPlayerOrientationHelper.mDeviceOrientationChangedListener = null
    }

    /**
     * Every value other than Portrait counts as horizontal.
     */
    override val isCurrentOrientationHorizontal: Boolean
        get() {
            val orientation = EmbeddedPlayerOrientationHelper.getOrientation(embeddedPlayerOrientationHelper.activity)
            return orientation != EmbeddedPlayerOrientationHelper.Orientation.Portrait
        }

    /**
     * Keeps the screen on only for surface updates that are not the main content.
     */
    override fun onSurfaceViewUpdated(isMainContent: Boolean) {
        if (!isMainContent) {
            keepScreenController.start()
        }
    }

    override fun setPlayerPresenterContract(playerPresenterContract: PlayerPresenterContract?) {
        this.playerPresenterContract = playerPresenterContract
    }

    override fun constructScreenEventSubscribers(collector: SharedFlowsHolder.Collector): Array<Flow<*>> {
        // Landscape is forced by the event or the preference unless the event asks for portrait.
        // The analytics event below reports only event.forceLandscape, not the preference.
        val changeModeClickEvent = collector.ofType<ChangeModeClickEvent>()
            .onEach { event ->
                toggleOrientation(
                    needForceLandscape = (event.forceLandscape || isForceLandscapeFromSettings) && !event.forcePortrait,
                    needForcePortrait = event.forcePortrait,
                    needForceByUserSelect = true
                )

                // Sent after the orientation change, so it is skipped when no presenter is set.
                playerPresenterContract?.let {
                    it.playerScreenControllerDelegate.sendSwitchOrientationRocketEvent(
                        isLandscape = event.forceLandscape
                    )
                }
            }
            .flowOn(Dispatchers.Main)

        val pictureInPictureEvent = collector.ofType<PictureInPictureEvent>().onEach {
            // picture-in-picture events are not handled here
        }

        // Locks the controls and publishes the lock state from the same flag, so the two cannot
        // disagree.
        val lockScreenEvent = collector.ofType<LockScreenClickEvent>().onEach { event ->
            playerPresenterContract?.let {
                it.playerScreenControllerDelegate.lockOrUnlockControls(isLock = event.isLock)
                it.fireState(PlayerLockScreenState(isLocked = event.isLock))
            }
        }

        val castClickEvent = collector.ofType<CastClickEvent>().onEach {
            playerPresenterContract?.let {
                it.playerScreenControllerDelegate.sendCastClickRocketEvent()
            }
        }

        val castButtonShownEvent = collector.ofType<CastBtnShownEvent>().onEach {
            playerPresenterContract?.let {
                it.playerScreenControllerDelegate.sendCastBtnShownRocketEvent()
            }
        }

        val backTapEvent = collector.ofType<BackEvent>().onEach {
            playerPresenterContract?.let {
                it.playerScreenControllerDelegate.sendBackRocketEvent()
            }
        }

        // Only changeModeClickEvent is pinned to the Main dispatcher; the other flows run on the
        // collector's context.
        return arrayOf(
            changeModeClickEvent,
            pictureInPictureEvent,
            lockScreenEvent,
            castClickEvent,
            castButtonShownEvent,
            backTapEvent
        )
    }

    companion object {
        /**
         * When the key is absent, onEnter reads it as false.
         */
        private const val PREF_PLAYER_FORCE_HORIZONTAL_ORIENTATION = "pref_player_force_horizontal_orientation"
    }
}
