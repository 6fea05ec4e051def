/*
 * Hides the launch logo once it has been on screen for a minimum time, counted from a shared start
 * timestamp, and can show the logo again before a restart. Both public methods launch on the
 * main-thread scope and call hideSplash. hideSplash waits, hides the logo view and raises
 * SPLASH_HIDDEN only if the logo had been visible.
 */
package ru.valvonex.client.activity

import ru.valvonex.client.R
import android.view.View
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.max
import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.valvonex.analytics.Analytics
import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.constants.GeneralConstants
import ru.valvonex.entity.AliveRunner
import ru.valvonex.logging.L
import ru.valvonex.utils.isVisible
import ru.valvonex.utils.setViewVisible

@Singleton
class LaunchSplashController @Inject constructor(
    val appStatesGraph: AppStatesGraph,
    val contentView: View,
    val analytics: Analytics,
    aliveRunner: AliveRunner
) {

    /**
     * Every launch in this class runs on this scope, which comes from AliveRunner.
     */
    val mainThreadScope: CoroutineScope = aliveRunner.newImmediateMainThreadCoroutineScope()

    init {
        // Resets the shared start time when the controller is built. The splash animation listener
        // overwrites it later, when the animation starts.
        startTs = System.currentTimeMillis()
    }


    companion object {
        /**
         * Kept static so the animation listener can set it without an instance. It is volatile so
         * a write is seen by readers on other threads.
         */
        @JvmField
        @Volatile var startTs = System.currentTimeMillis()
    }

    private suspend fun hideSplash(timeout: Long) {
        delay(timeout)
        val iviLogo = contentView.findViewById<View>(R.id.iv_splash)
        // Visibility is read before hiding. When a tap hides the logo first, the later timed call
        // finds it hidden and does not raise the event a second time.
        val splashEnabled = iviLogo.isVisible()
        iviLogo.setViewVisible(false)
        if (splashEnabled) {
            appStatesGraph.notifyEvent(AppStatesGraph.Type.SPLASH_HIDDEN)
            L.d("Set splash to GONE")
        }
    }

    fun hideSplashImmediately() {
        mainThreadScope.launch {
            contentView.findViewById<View>(R.id.offline_indicator).setViewVisible(true)
            analytics.customEvent("hide_splash")
            // The minimum show time is 2500 ms while the create counter is 0 and 2000 ms
            // otherwise. For example, a 2000 ms target with a start 1200 ms ago gives an 800 ms
            // delay. A start 3000 ms ago gives -1000, which max(0, …) turns into an immediate
            // hide.
            val shownTs = if (GeneralConstants.sActivityCreateCounter == 0L) 2500L else 2000L
            val delay = shownTs - (System.currentTimeMillis() - startTs)
            // This is registered before the timed hide starts. A tap then hides the logo at
            // once.
            contentView.findViewById<View>(R.id.iv_splash).setOnClickListener {
                mainThreadScope.launch {
                    hideSplash(0)
                }
            }
            hideSplash(max(0, delay))
        }
    }

    fun showFirstScreenImmediatelyBeforeAppRestart() {
        mainThreadScope.launch {
            // Hides at once, then shows the splash again.
            hideSplash(0)
            // Hide the first-screen overlay views before showing the splash again
            contentView.findViewById<View>(R.id.skeleton_tab_bar).visibility = View.GONE
            contentView.findViewById<View>(R.id.skeleton_screen).visibility = View.GONE
            contentView.findViewById<View>(R.id.iv_splash).setViewVisible(true)
        }
    }

}
