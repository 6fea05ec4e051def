package ru.valvonex.tools.view

import android.content.Context
import android.view.VelocityTracker
import android.view.ViewConfiguration

import ru.valvonex.utils.ThreadUtils

/**
 * Обработчик жестов изменения громкости.
 */
class PlayerVolumeGestureHandler(context: Context) {
    /**
     * Slop and maximum fling velocity are scaled to the screen density by ViewConfiguration.
     */
    val mTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
    val mMaxVelocity = ViewConfiguration.get(context).scaledMaximumFlingVelocity.toFloat()
    val mVelocityThreshold = 0.6f..55f

    var mLastTouchY: Float = 0f
    var mIsTouchLock: Boolean = false
    var mVelocityTracker: VelocityTracker? = null

    var mOnScrollDown: (() -> Unit)? = null
    var mOnScrollUp: (() -> Unit)? = null

    val mHandler = ThreadUtils.getMainThreadHandler()
    /**
     * Clears mIsTouchLock; when posted through mHandler it runs on the main thread.
     */
    val mUnlockTouchRunnable = Runnable {
        mIsTouchLock = false
    }

    companion object
}
