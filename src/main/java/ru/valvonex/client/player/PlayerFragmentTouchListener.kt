/*
 * Routes touches on the player surface between pinch scaling, fast seek, general gestures and
 * volume swipes. In MRAID ad mode it does nothing. Otherwise the scale detector sees events unless
 * the fast-seek panel is fully visible, an up or cancel stops any pending long seek, and events
 * inside the touchable area go to the gesture detector and, when allowed, to the volume handler.
 * Only events passed to the gesture detector are consumed.
 */
package ru.valvonex.client.player

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import ru.valvonex.player.view.IPlayerView
import ru.valvonex.tools.view.PlayerVolumeGestureHandler

class PlayerFragmentTouchListener(val fragment: PlayerFragment, private val gestureDetector: GestureDetector,
                                  private val volumeGestureHandler: PlayerVolumeGestureHandler) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        if (fragment.mCurrentViewMode === IPlayerView.ViewMode.ADV_MRAID) {
            return false
        }

        val fastSeekController = fragment.mFastSeekPanelController
        // Fast seek counts as active only when its panel controller exists and every part of the
        // panel is visible.
        val isFastSeekEnabled = fastSeekController != null && fastSeekController.mFastSeekVisibleController.isAllVisible
        if (!isFastSeekEnabled) {
            val scalePlayerController = fragment.mScalePlayerController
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
                        // mIsTouchingEnd turns true when the last finger lifts and false while a
                        // pinch moves, and it gates the volume swipes below.
                        if (event.pointerCount == 1) {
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
                // Cancels the long-seek task so that lifting the finger stops seeking.
                handler.removeCallbacks(runnable)
            }
        }
        val xPos = event.x.toInt()
        val yPos = event.y.toInt()
        // mTouchableArea is the inset rect filled by PlayerFragmentRunnable code 0. Touches
        // outside it, or during a scale animation or pinch, return false.
        if (fragment.mTouchableArea.contains(xPos, yPos) && !fragment.mScalePlayerController!!.mIsAnimationInProgress && !fragment.mScalePlayerController!!.mScaleDetector.isInProgress) {
            gestureDetector.onTouchEvent(event)
            if (!isFastSeekEnabled && fragment.mScalePlayerController!!.mIsTouchingEnd) {
                // vertical swipe detection for volume change
                volumeGestureHandler.dispatchTouchEvent(event)
            }
            return true
        }
        return false
    }

}
