/*
 * Turns a fast single-finger vertical drag into discrete volume steps. Each event goes through
 * dispatchTouchEvent, which feeds a VelocityTracker from ACTION_DOWN until ACTION_UP or
 * ACTION_CANCEL, and calls mOnScrollDown or mOnScrollUp when a move qualifies. After a step,
 * mIsTouchLock blocks further steps until mUnlockTouchRunnable, posted on the main-thread handler,
 * clears it.
 */
package ru.valvonex.tools.view

import android.content.Context
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.ViewConfiguration

import ru.valvonex.utils.Assert
import ru.valvonex.utils.ThreadUtils

/**
 * Обработчик жестов изменения громкости.
 */
class PlayerVolumeGestureHandler(context: Context) {
    val mTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
    val mMaxVelocity = ViewConfiguration.get(context).scaledMaximumFlingVelocity.toFloat()
    /**
     * Accepted vertical speed as a percent of mMaxVelocity; e.g. with a maximum of 8000 px/s, 400
     * px/s is 5 percent and passes.
     */
    val mVelocityThreshold = 0.6f..55f

    var mLastTouchY: Float = 0f
    /**
     * Set when a step fires; ACTION_UP does not clear it, only mUnlockTouchRunnable does.
     */
    var mIsTouchLock: Boolean = false
    var mVelocityTracker: VelocityTracker? = null

    var mOnScrollDown: (() -> Unit)? = null
    var mOnScrollUp: (() -> Unit)? = null

    val mHandler = ThreadUtils.getMainThreadHandler()
    val mUnlockTouchRunnable = Runnable {
        mIsTouchLock = false
    }

    /**
     * Vertical swipe detection for volume change, for the player's touch listener and layout: a vertical
     * single-finger swipe past the touch slop, at a speed within mVelocityThreshold (percent of
     * mMaxVelocity), gives one volume step until mUnlockTouchRunnable runs.
     *
     * @return true when the event gave a volume step
     */
    fun dispatchTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // A tracker left from an earlier gesture is cleared and reused; otherwise a new
                // one is obtained.
                mVelocityTracker?.clear()
                val tracker = mVelocityTracker ?: VelocityTracker.obtain()
                mVelocityTracker = tracker
                tracker.addMovement(event)
                // mLastTouchY is not updated on moves, so the slop check measures the distance
                // from the down point.
                mLastTouchY = event.rawY
            }
            MotionEvent.ACTION_MOVE -> {
                // Moves with no tracker, i.e. without a preceding ACTION_DOWN, are ignored.
                val tracker = mVelocityTracker ?: return false
                tracker.addMovement(event)
                // Units of 1000 give pixels per second, capped at mMaxVelocity, so velocityPercent
                // never exceeds 100.
                tracker.computeCurrentVelocity(1000, mMaxVelocity)
                val pointerId = event.getPointerId(event.actionIndex)
                val yVelocity = tracker.getYVelocity(pointerId)
                val xVelocity = tracker.getXVelocity(pointerId)
                val velocityPercent = Math.abs(yVelocity / mMaxVelocity * 100)
                if (!mIsTouchLock
                        && mVelocityThreshold.contains(velocityPercent)
                        && Math.abs(event.rawY - mLastTouchY) > mTouchSlop
                        && Math.abs(xVelocity) < 2000.0f
                        && event.pointerCount == 1) {
                    mIsTouchLock = true
                    if (yVelocity > 0.0f) {
                        Assert.assertNotNull("don't forget setOnScrollDownListener", mOnScrollDown)
                        mOnScrollDown?.invoke()
                    } else {
                        Assert.assertNotNull("don't forget setOnScrollUpListener", mOnScrollUp)
                        mOnScrollUp?.invoke()
                    }
                    // This uses Long division. Between 0.6 and 1 percent the unlock waits 20 ms.
                    // At 5 percent, (1+5).toLong() is 6 and 1/6 is 0, so the unlock is posted with
                    // no delay.
                    val delay = if (velocityPercent > 0.6f && velocityPercent < 1.0f) 20L else 1L / (1 + velocityPercent).toLong()
                    mHandler.postDelayed(mUnlockTouchRunnable, delay)
                    return true
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                mVelocityTracker?.recycle()
                mVelocityTracker = null
            }
        }
        return false
    }

    companion object
}
