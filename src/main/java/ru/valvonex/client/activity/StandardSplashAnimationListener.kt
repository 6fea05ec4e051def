/*
 * Clears BaseMainActivity.splashAnimNotReady on every animator event. When the animation starts,
 * it also resets LaunchSplashController's start time and runs the activity's edge-to-edge check.
 */
package ru.valvonex.client.activity

import android.animation.Animator
import android.app.Activity
import ru.valvonex.utils.checkForEdgeToEdge

/**
 * Marks the splash animation as ready on any animation event
 */
class StandardSplashAnimationListener(private val activity: Activity) : Animator.AnimatorListener {
    override fun onAnimationCancel(animation: Animator) {
        BaseMainActivity.splashAnimNotReady = false
    }

    override fun onAnimationEnd(animation: Animator) {
        BaseMainActivity.splashAnimNotReady = false
    }

    override fun onAnimationRepeat(animation: Animator) {
        BaseMainActivity.splashAnimNotReady = false
    }

    override fun onAnimationStart(animation: Animator) {
        // Resetting startTs here makes the minimum splash time count from the animation start, not
        // from when the controller was built.
        LaunchSplashController.startTs = System.currentTimeMillis()
        BaseMainActivity.splashAnimNotReady = false
        activity.checkForEdgeToEdge()
    }
}
