/*
 * Holds one of three deferred actions in a single `Runnable`. The constructor that is called fixes
 * `classId` and stores its arguments in the shared `target`, `first`, `second` and `extra` fields,
 * and `run` casts them back. Id 0 forwards an activity result to a lifecycle listener, and id 1
 * calls the rear-display session consumer helper. Any other id pushes a duration and current time
 * into a player view.
 */
package ru.valvonex

import android.content.Intent
import androidx.window.area.WindowAreaControllerImpl
import ru.valvonex.client.player.PlayerViewPresenterImpl
import ru.valvonex.player.view.IPlayerView
import ru.valvonex.tools.lifecycle.ActivityLifecycleListener

/** Runnable shared by several call sites; [classId] selects the action. */
class CallbackRunnable : Runnable {
    /**
     * Set only by the constructors, to 0, 1 or 2. `run` treats every value other than 0 and 1 as
     * the player case.
     */
    private val classId: Int
    private val target: Any?
    private val first: Int
    private val second: Int
    private val extra: Any?

    override fun run() {
        when (this.classId) {
            0 -> (target as ActivityLifecycleListener).onActivityResult(first, second, extra as Intent?)
            1 -> WindowAreaControllerImpl.RearDisplayPresentationSessionConsumer.`accept$lambda$0`(
                first,
                second,
                target as WindowAreaControllerImpl.RearDisplayPresentationSessionConsumer,
                extra as WindowAreaControllerImpl
            )

            else -> {
                val playerViewPresenterImpl = target as PlayerViewPresenterImpl
                val iPlayerView = extra as IPlayerView
                val previewTrickPlayController = playerViewPresenterImpl.mPreviewTrickPlayController
                val duration = first
                // When the trick-play controller is null, only the view is updated.
                if (previewTrickPlayController != null) {
                    previewTrickPlayController.refreshRequestsIfNeeded(duration)
                }
                // A duration of zero or less leaves the duration text as it is. The seekbar,
                // pause-screen time and controls are still updated.
                if (duration > 0) {
                    iPlayerView.applyDurationText(duration)
                }
                val currentTime = second
                iPlayerView.applySeekbarPos(currentTime)
                iPlayerView.applyPauseScreenTime(currentTime, duration)
                playerViewPresenterImpl.enableControls(iPlayerView)
            }
        }
    }

    constructor(activityLifecycleListener: ActivityLifecycleListener, requestCode: Int, resultCode: Int, intent: Intent?) {
        this.classId = 0
        this.target = activityLifecycleListener
        this.first = requestCode
        this.second = resultCode
        this.extra = intent
    }

    constructor(first: Int, second: Int, rearDisplayPresentationSessionConsumer: WindowAreaControllerImpl.RearDisplayPresentationSessionConsumer, windowAreaControllerImpl: WindowAreaControllerImpl) {
        this.classId = 1
        this.first = first
        this.second = second
        this.target = rearDisplayPresentationSessionConsumer
        this.extra = windowAreaControllerImpl
    }

    /**
     * Argument order differs from storage order. `duration` goes into `first`, and `currentTime`,
     * the last parameter, goes into `second`. The `String` and the fifth `Int` are not stored.
     */
    constructor(playerViewPresenterImpl: PlayerViewPresenterImpl, duration: Int, iPlayerView: IPlayerView, unusedText: String, unusedValue: Int, currentTime: Int) {
        this.classId = 2
        this.target = playerViewPresenterImpl
        this.first = duration
        this.second = currentTime
        this.extra = iPlayerView
    }
}
