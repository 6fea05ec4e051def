package ru.valvonex.client.player

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import ru.valvonex.player.view.IPlayerView
import ru.valvonex.tools.view.PlayerVolumeGestureHandler
import ru.valvonex.utils.Assert

class PlayerFragmentTouchListener(val fragment: PlayerFragment, private val gestureDetector: GestureDetector,
                                  private val volumeGestureHandler: PlayerVolumeGestureHandler) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        // Not consumed, so the touch goes on to the ad view.
        if (fragment.mCurrentViewMode === IPlayerView.ViewMode.ADV_MRAID) {
            return false
        }

        val fastSeekController = fragment.mFastSeekPanelController
        val isFastSeekEnabled = fastSeekController != null && fastSeekController.mFastSeekVisibleController.isAllVisible
        if (!isFastSeekEnabled) {
            val scalePlayerController = fragment.mScalePlayerController
            // Pinch scaling is fed events only while the fast-seek panel is not fully shown.
            if (scalePlayerController!!.isEnabled && scalePlayerController.mIsContentStage) {
                val scaleDetector = scalePlayerController!!.mScaleDetector
                scaleDetector.onTouchEvent(event)
                when (event.action) {
                    MotionEvent.ACTION_MOVE -> {
                        if (scaleDetector.isInProgress) {
                            scalePlayerController!!.mIsTouchingEnd = false
                        }
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        if (event.pointerCount == 1) {
                            // A single-pointer release marks the pinch as over; volume swipes wait
                            // for this.
                            scalePlayerController!!.mIsTouchingEnd = true
                        }
                    }
                }
            }
        }
        val isUpOrCancel = event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL
        val fastSeekPanelController = fragment.mFastSeekPanelController
        if (isUpOrCancel) {
            if (fastSeekPanelController != null) {
                val handler = fastSeekPanelController.mLongSeekHandler
                val runnable = fastSeekPanelController.mLongSeekRunnable
                // Any pending long-seek callback is cancelled once the touch ends.
                handler.removeCallbacks(runnable)
            }
        }
        val xPos = event.x.toInt()
        val yPos = event.y.toInt()
        // Gestures count only inside the touchable area and never while scaling animates or a
        // pinch runs.
        if (fragment.mTouchableArea.contains(xPos, yPos) && !fragment.mScalePlayerController!!.mIsAnimationInProgress && !fragment.mScalePlayerController!!.mScaleDetector.isInProgress) {
            gestureDetector.onTouchEvent(event)
            if (!isFastSeekEnabled && fragment.mScalePlayerController!!.mIsTouchingEnd) {
                // vertical swipe detection for volume change
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        volumeGestureHandler.mVelocityTracker?.clear()
                        // The tracker is kept between touches and cleared, or obtained when null.
                        val tracker = volumeGestureHandler.mVelocityTracker ?: VelocityTracker.obtain()
                        volumeGestureHandler.mVelocityTracker = tracker
                        tracker?.addMovement(event)
                        volumeGestureHandler.mLastTouchY = event.rawY
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val tracker = volumeGestureHandler.mVelocityTracker
                        if (tracker != null) {
                            tracker.addMovement(event)
                            val maxVelocity = volumeGestureHandler.mMaxVelocity
                            // Pixels per second, capped at mMaxVelocity.
                            tracker.computeCurrentVelocity(1000, maxVelocity)
                            val pointerId = event.getPointerId(event.actionIndex)
                            val yVelocity = tracker.getYVelocity(pointerId)
                            val xVelocity = tracker.getXVelocity(pointerId)
                            // vertical velocity as a percentage of the maximum
                            val velocityPercent = Math.abs(yVelocity / maxVelocity * 100)
                            if (!volumeGestureHandler.mIsTouchLock
                                    && volumeGestureHandler.mVelocityThreshold.contains(velocityPercent)
                                    && Math.abs(event.rawY - volumeGestureHandler.mLastTouchY) > volumeGestureHandler.mTouchSlop
                                    && Math.abs(xVelocity) < 2000.0f
                                    && event.pointerCount == 1) {
                                // The lock allows one volume step until mUnlockTouchRunnable
                                // clears it.
                                volumeGestureHandler.mIsTouchLock = true
                                // Screen y grows downward, so positive velocity is a downward
                                // swipe.
                                if (yVelocity > 0.0f) {
                                    Assert.assertNotNull("don't forget setOnScrollDownListener", volumeGestureHandler.mOnScrollDown)
                                    volumeGestureHandler.mOnScrollDown?.invoke()
                                } else {
                                    Assert.assertNotNull("don't forget setOnScrollUpListener", volumeGestureHandler.mOnScrollUp)
                                    volumeGestureHandler.mOnScrollUp?.invoke()
                                }
                                val delay = if (velocityPercent > 0.6f && velocityPercent < 1.0f) 20L else 1L / (1 + velocityPercent).toLong()
                                volumeGestureHandler.mHandler.postDelayed(volumeGestureHandler.mUnlockTouchRunnable, delay)
                            }
                        }
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        volumeGestureHandler.mVelocityTracker?.recycle()
                        // Recycled and nulled so the next ACTION_DOWN obtains a new tracker.
                        volumeGestureHandler.mVelocityTracker = null
                    }
                }
            }
            return true
        }
        return false
    }

}
