/*
 * Builds the player's splash inside the view held by the base controller and sets how long it
 * stays up. The constructor inflates the layout at once. Inflating replaces any children of the
 * splash view, looks up the smoking warning, background and logo, and sets their visibility from
 * the two flags as they stand at that moment. setMarathonModeActive picks the timing pair that
 * showSplash later reads, so it should run before showSplash for its choice to apply. showSplash
 * either hides at once when the showing time is zero, or marks the splash as showing and schedules
 * the show, a sanity check and the hide on the shared handler.
 */
package ru.valvonex.client.player.splash

import ru.valvonex.client.R
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ru.valvonex.logging.L
import ru.valvonex.player.flow.PlayerSplashController
import ru.valvonex.player.view.SplashController
import ru.valvonex.uikit.UiKitTextView
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.ViewUtils

class IviSplashControllerImpl(splashView: View) : SplashController(splashView),
    IviSplashController {
    var mSmokingWarning: UiKitTextView? = null
    var mSplashBackground: View? = null
    var mSplashLogo: View? = null

    /**
     * In the shown code these flags are read only while inflating, so a change shows after
     * inflateLayout runs again.
     */
    var mIsSmokeWarningVisible = false
    var mIsBackgroundAndLogoVisible = false

    init {
        inflateLayout()
    }

    override fun inflateLayout() {
        val splashHolder = mSplashView
        val context: Context = splashHolder.getContext()
        // The splash view must be a ViewGroup, or this cast throws ClassCastException.
        val holder = splashHolder as ViewGroup
        // Clearing first keeps a second inflate from stacking another copy of the layout.
        holder.removeAllViews()
        LayoutInflater.from(context).inflate(R.layout.view_iv_player_splash, holder, true)
        mSmokingWarning = holder.findViewById(R.id.view_splash_smoking_warning)
        mSplashBackground = holder.findViewById(R.id.view_splash_background)
        mSplashLogo = holder.findViewById(R.id.view_splash_logo)

        ViewUtils.setViewVisible(mSmokingWarning, mIsSmokeWarningVisible)
        ViewUtils.setViewVisible(mSplashBackground, mIsBackgroundAndLogoVisible)
        ViewUtils.setViewVisible(mSplashLogo, mIsBackgroundAndLogoVisible)
    }

    override fun setMarathonModeActive(isActive: Boolean) {
        // Marathon mode has no minimum time and a 2000 ms show. Otherwise the splash stays at
        // least 1500 ms and shows for 3000 ms.
        mIsMarathonEnabled = isActive
        if (isActive) {
            mMinShowingTimeMillis = 0
            mShowingTimeMillis = 2000
        } else {
            mMinShowingTimeMillis = 1500
            mShowingTimeMillis = 3000
        }
    }

    override fun showSplash(splashListener: PlayerSplashController.OnSplashListener?) {
        L.l4(false)
        L.l4(splashListener, mIsShowing, mShowingTimeMillis)
        // With a zero showing time the splash is hidden at once, the listener hears so, and the
        // queued after-show tasks run immediately. The tasks are copied and the list is cleared
        // before any runs, so a task that queues another is not run in this pass.
        if (mShowingTimeMillis == 0L) {
            ViewUtils.setViewVisible(mSplashView, false)
            splashListener?.onSplashHid()
            L.l4(mSplashListener)
            val runnables = ArrayUtils.toArray(Runnable::class.java, mAfterShowTasks)
            mAfterShowTasks.clear()
            runnables!!.forEach { it?.run() }
        } else {
            // The listener is stored before the check below, so a call made while the splash is
            // already showing still replaces it but schedules nothing new.
            mSplashListener = splashListener
            if (mIsShowing.compareAndSet(false, true)) {
                // The sanity check fires after 4250 ms in marathon mode and after 7000 ms
                // otherwise, in both cases later than the matching showing time.
                mHandler.postDelayed(
                    mAnimationSanityCheck,
                    (if (mIsMarathonEnabled) 4250 else 7000).toLong()
                )
                mHandler.post(mSplashShowing)
                // Drops any pending run of the after-hide scheduler from an earlier hide, so it
                // cannot fire while this show is under way.
                mHandler.removeCallbacks(mTasksAfterHideScheduler)
                hideSplash(mShowingTimeMillis)
            }
        }
    }
}
