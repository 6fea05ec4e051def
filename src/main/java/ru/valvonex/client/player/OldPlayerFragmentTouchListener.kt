/*
 * Handles touches on the player surface: pinch-to-zoom tracking, a gesture detector that toggles
 * the control panel, and a vertical swipe reported through the volume gesture handler's scroll
 * callbacks. The scale controller's mIsTouchingEnd flag couples the gestures, so a swipe is read
 * only once any pinch has ended. The second class reacts to the bottom sheet. It pauses playback
 * when the sheet opens, resumes when it closes and fades the loader while it slides.
 */
package ru.valvonex.client.player

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import ru.valvonex.player.view.IPlayerView
import ru.valvonex.tools.view.PlayerVolumeGestureHandler
import ru.valvonex.utils.Assert
import ru.valvonex.client.appivi.databinding.PlayerVideoPanelBinding
import ru.valvonex.client.media.PlayerBottomSheetController
import ru.valvonex.client.media.UserTouchListener
import ru.valvonex.client.media.VideoPanelController
import ru.valvonex.player.model.BottomPanelType
import ru.valvonex.player.view.PlayerViewPresenter
import ru.valvonex.utils.ViewUtils

class OldPlayerFragmentTouchListener(
    val controller: OldPlayerFragment,
    val toggleControlPanelGestureDetector: GestureDetector,
    private val mVolumeGestureHandler: PlayerVolumeGestureHandler,
) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // During an MRAID ad every event is left unconsumed.
        if (controller.mCurrentViewMode == IPlayerView.ViewMode.ADV_MRAID) return false
        // A missing fast seek controller counts as not visible.
        val isFastSeekVisible =
            controller.mFastSeekPanelController?.let { it.mFastSeekVisibleController.isAllVisible } ?: false
        if (!isFastSeekVisible) {
            // pinch-to-zoom tracking: remembers whether the scale gesture has ended
            val scalePlayerController = controller.mScalePlayerController
            val scaleDetector = scalePlayerController.mScaleDetector
            // The detector sees events only when scaling is enabled and mIsContentStage is set. It
            // clears mIsTouchingEnd while a pinch moves, and sets it again when the last pointer
            // lifts or the gesture is cancelled.
            if (scalePlayerController.isEnabled() && scalePlayerController.mIsContentStage) {
                scaleDetector.onTouchEvent(event)
                when (event.action) {
                    MotionEvent.ACTION_MOVE -> if (scaleDetector.isInProgress) {
                        scalePlayerController.mIsTouchingEnd = false
                    }
                    MotionEvent.ACTION_UP,
                    MotionEvent.ACTION_CANCEL -> if (event.pointerCount == 1) {
                        scalePlayerController.mIsTouchingEnd = true
                    }
                }
            }
        }

        val action = event.action
        // Any lift or cancel ends a long seek, wherever the finger was.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            val controlPanel = controller.mFastSeekPanelController
            controlPanel?.cancelLongSeek()
        }
        if (controller.mTouchableArea.contains(event.x.toInt(), event.y.toInt())) {
            val scaleAnimation = controller.mScalePlayerController
            // Events inside the touchable area are consumed only when no scale animation or pinch
            // is running. Otherwise, like events outside the area, they return false.
            if (!scaleAnimation.mIsAnimationInProgress && !scaleAnimation.mScaleDetector.isInProgress) {
                toggleControlPanelGestureDetector.onTouchEvent(event)
                // vertical swipe volume gesture
                if (!isFastSeekVisible && controller.mScalePlayerController.mIsTouchingEnd) {
                    val maxVelocity = mVolumeGestureHandler.mMaxVelocity
                    when (event.actionMasked) {
                        // A new press reuses the tracker after clearing it, or obtains one, and
                        // remembers rawY as the origin for the slop check.
                        MotionEvent.ACTION_DOWN -> {
                            mVolumeGestureHandler.mVelocityTracker?.clear()
                            if (mVolumeGestureHandler.mVelocityTracker == null) {
                                mVolumeGestureHandler.mVelocityTracker = VelocityTracker.obtain()
                            }
                            mVolumeGestureHandler.mVelocityTracker?.addMovement(event)
                            mVolumeGestureHandler.mLastTouchY = event.rawY
                        }
                        MotionEvent.ACTION_MOVE -> {
                            // A move without a tracker, for example after a cancel, is consumed
                            // but ignored.
                            if (mVolumeGestureHandler.mVelocityTracker == null) return true
                            mVolumeGestureHandler.mVelocityTracker!!.addMovement(event)
                            // Velocity is in pixels per second, capped at maxVelocity. For
                            // example, maxVelocity 8000 and velocityY -400 give absVelocityPercent
                            // 5.
                            mVolumeGestureHandler.mVelocityTracker!!.computeCurrentVelocity(1000, maxVelocity)
                            val activePointerId = event.getPointerId(event.actionIndex)
                            val velocityY = mVolumeGestureHandler.mVelocityTracker!!.getYVelocity(activePointerId)
                            val velocityX = mVolumeGestureHandler.mVelocityTracker!!.getXVelocity(activePointerId)
                            val absVelocityPercent = Math.abs(velocityY / maxVelocity * 100)
                            // A swipe fires only when all of these hold: not locked, its speed
                            // percentage lies in the threshold range, and the finger has moved
                            // vertically beyond the slop since the press. Horizontal speed must
                            // also stay under 2000 px/s with one pointer down.
                            if (!mVolumeGestureHandler.mIsTouchLock
                                && mVolumeGestureHandler.mVelocityThreshold.contains(absVelocityPercent)
                                && Math.abs(event.rawY - mVolumeGestureHandler.mLastTouchY) > mVolumeGestureHandler.mTouchSlop
                                && Math.abs(velocityX) < 2000f && event.pointerCount == 1) {
                                // The lock blocks further callbacks until mUnlockTouchRunnable
                                // runs after the delay. A positive velocityY means the finger
                                // moves down.
                                mVolumeGestureHandler.mIsTouchLock = true
                                if (velocityY > 0) {
                                    Assert.assertNotNull("don't forget setOnScrollDownListener", mVolumeGestureHandler.mOnScrollDown)
                                    mVolumeGestureHandler.mOnScrollDown?.invoke()
                                } else {
                                    Assert.assertNotNull("don't forget setOnScrollUpListener", mVolumeGestureHandler.mOnScrollUp)
                                    mVolumeGestureHandler.mOnScrollUp?.invoke()
                                }
                                // Between 0.6 and 1 percent, the unlock waits 20 ms.
                                val delay = when {
                                    absVelocityPercent > 0.6f && absVelocityPercent < 1f ->  20L
                                    else -> 1L / (1 + absVelocityPercent).toLong()
                                }
                                mVolumeGestureHandler.mHandler.postDelayed(mVolumeGestureHandler.mUnlockTouchRunnable, delay)
                            }
                        }
                        MotionEvent.ACTION_UP,
                        MotionEvent.ACTION_CANCEL -> {
                            // Recycling returns the tracker to the pool, and nulling it makes the
                            // next press obtain a fresh one.
                            mVolumeGestureHandler.mVelocityTracker?.recycle()
                            mVolumeGestureHandler.mVelocityTracker = null
                        }
                    }
                }
                // The event is consumed even when no volume gesture fired, so the surface keeps
                // receiving the rest of the gesture.
                return true
            }
        }
        return false
    }
}

/**
 * Each bottom sheet callback that needs the presenter does nothing when none is attached.
 */
internal class OldPlayerFragmentTouchListener1(private val fragment: OldPlayerFragment) : UserTouchListener {
    override fun onTouch() {}

    override fun onPauseTouch() {}

    override fun onBottomSheetSlide(progress: Float) {
        if (fragment.mPlayerViewPresenter == null) return

        // The loader shows only while loading and while the sheet is not fully open, fading with
        // progress; for example, 0.25 gives alpha 0.75.
        ViewUtils.setViewVisible(fragment.mLoaderView, (fragment.mPlayerViewPresenter as IviPlayerViewPresenter).isLoading() && progress < 1f)
        fragment.mLoaderView.setAlpha(1 - progress)
    }

    override fun bottomSheetOpened() {
        if (fragment.mPlayerViewPresenter != null) {
            (fragment.mPlayerViewPresenter as IviPlayerViewPresenter).autoPause()

            // An opening sheet stops a loader that is mid show animation and hides it at once.
            if (fragment.mLoaderAnimVisibleController.isInShowAnimation) {
                fragment.mLoaderAnimVisibleController.cancelAll()
                fragment.mLoaderAnimVisibleController.hideImmediately()
            }
        }
    }

    override fun bottomSheetCollapsed() {}

    override fun bottomSheetClosed(isManual: Boolean) {
        if (fragment.mPlayerViewPresenter != null) {
            (fragment.mPlayerViewPresenter as IviPlayerViewPresenter).resumeFromAutoPause()

            // Only a close by the user is reported, with the panel type and sheet title. With no
            // sheet controller, the type is NONE and the title is null.
            if (isManual && fragment.mVideoPanelController != null) {
                val presenter: PlayerViewPresenter = fragment.mPlayerViewPresenter as IviPlayerViewPresenter
                val videoPanelController: VideoPanelController = fragment.mVideoPanelController!!
                val bottomSheetController: PlayerBottomSheetController? = videoPanelController.mBottomSheetController
                // "See also" takes precedence over other episodes
                val type = when {
                    bottomSheetController == null -> BottomPanelType.NONE
                    bottomSheetController.mHasSeeAlso -> BottomPanelType.SEE_ALSO
                    bottomSheetController.mHasOtherEpisodes -> BottomPanelType.OTHER_EPISODES
                    else -> BottomPanelType.NONE
                }
                var title: String? = null
                if (bottomSheetController != null) {
                    val binding: PlayerVideoPanelBinding? = bottomSheetController.mVideoPanelBinding
                    title = binding!!.videoPanelBottom.bottomSheetTitle.text.toString()
                }
                presenter.onBottomPanelClosedByUser(type, title)
            }
        }
    }
}
