/*
 * Re-applies a requested screen orientation to an activity until it sticks.
 * setRequestedOrientation stores the target in the shared sCurrentOrientation. requestOrientation
 * cancels any pending post, resets the counter and posts the single OrientationRunnable to the
 * main handler after 100 ms. Each run sets the orientation again and reposts itself while the
 * activity still reports a different value, then releases the activity.
 */
package ru.valvonex.client.appcore.activity

import android.app.Activity
import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.utils.Assert
import ru.valvonex.utils.ThreadUtils

@StabilityInferred(parameters = 0)
class ActivityOrientationController {

    class OrientationRunnable : Runnable {
        var retryCounter: Int = 0
        var currentActivity: Activity? = null
        override fun run() {
            Assert.safelyRunTask {
                retryCounter++
                ThreadUtils.getMainThreadHandler().removeCallbacks(sOrientationRunnable)
                val activity: Activity? = currentActivity
                if (activity != null) {
                    val currentOrientation = activity.requestedOrientation
                    // retryCounter is incremented before this check, so runs 1 to 9 may repost and
                    // the 10th always stops.
                    if (currentOrientation != sCurrentOrientation && retryCounter < 10) {
                        activity.requestedOrientation = sCurrentOrientation
                        ThreadUtils.getMainThreadHandler().postDelayed(sOrientationRunnable, 100)
                    } else {
                        currentActivity = null
                    }
                }
            }
        }
    }

    companion object {
        private val sOrientationRunnable: OrientationRunnable = OrientationRunnable()

        var sCurrentOrientation = 0

        @JvmStatic
        fun clear() {
            sOrientationRunnable.retryCounter = 0
            sOrientationRunnable.currentActivity = null
        }

        @JvmStatic
        fun setRequestedOrientation(activity: Activity, orientation: Int) {
            sCurrentOrientation = orientation
            requestOrientation(activity)
        }

        fun requestOrientation(activity: Activity) {
            ThreadUtils.getMainThreadHandler().removeCallbacks(sOrientationRunnable)
            sOrientationRunnable.retryCounter = 0
            sOrientationRunnable.currentActivity = activity
            ThreadUtils.getMainThreadHandler().postDelayed(sOrientationRunnable, 100)
        }
    }
}
