/*
 * Manages the main activity's screen elements during startup and navigation: the splash overlay,
 * the requested screen orientation, the soft keyboard, the cast controls and the download
 * informer. Construction registers an activity lifecycle listener. Its onCreate hooks a Navigator
 * listener whose callbacks compare the outgoing and incoming screens on each fragment change and
 * then set orientation and view visibility. One runnable posted on the main handler hides the
 * splash overlay. It is posted as a ten-second fallback from init, or on a shorter schedule from
 * hideSplashImmediately, and is timed against the shared start timestamp. Rx subscriptions on app
 * state events, held by the app-lifetime disposable, show the splash again on a language change
 * and choose a static or an animated splash.
 */
package ru.valvonex.client.activity

import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.RenderMode
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.functions.Functions
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.max
import ru.valvonex.appcore.ActivityCallbacksProvider
import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.entity.AliveRunner
import ru.valvonex.appcore.events.turkdizi.TurkDiziStateChangeEvent
import ru.valvonex.client.appcore.activity.ActivityOrientationController
import ru.valvonex.client.appcore.entity.AdjustResizeController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.appcore.entity.UiKitInformerController
import ru.valvonex.client.appivi.R
import ru.valvonex.client.fragment.CommonFragmentContract
import ru.valvonex.client.model.ContentDownloader
import ru.valvonex.client.player.PlayerFragment
import ru.valvonex.client.screensimpl.remotewarning.RemoteWarningScreen
import ru.valvonex.client.screensimpl.screenplayererrors.PlayerErrorsScreen
import ru.valvonex.client.utils.NavigationHelper
import ru.valvonex.client.view.DownloadsInformerController
import ru.valvonex.client.viewmodel.SharedRecycledViewPool
import ru.valvonex.constants.GeneralConstants
import ru.valvonex.download.offlinecatalog.OfflineCatalogManager
import ru.valvonex.download.process.DownloadsQueue
import ru.valvonex.logging.L
import ru.valvonex.mapi.RxUtils
import ru.valvonex.tools.PreferencesManager
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.tools.lifecycle.ActivityLifecycleListener
import ru.valvonex.tools.lifecycle.SimpleActivityLifecycleListener
import ru.valvonex.utils.Analytics
import ru.valvonex.utils.ScreenUtils
import ru.valvonex.utils.ThreadUtils
import ru.valvonex.utils.ViewUtils.isVisible
import ru.valvonex.utils.ViewUtils.setViewVisible

@Singleton
class ActivityViewControllerImpl @Inject constructor(
    private val mActivity: Activity,
    private val mLifecycleProvider: ActivityCallbacksProvider,
    private val mAdjustResizeController: AdjustResizeController,
    appLifetimeComponent: AliveRunner,
    private val mAppStatesGraph: AppStatesGraph,
    downloader: ContentDownloader,
    downloadsQueue: DownloadsQueue,
    private val mNavigator: Navigator,
    offlineCatalogManager: OfflineCatalogManager,
    private val mPreferencesManager: PreferencesManager,
    stringResourceWrapper: StringResourceWrapper,
    informerController: UiKitInformerController,
    @JvmField val mContentView: View,
) : ActivityViewController() {
    /**
     * True when ScreenUtils.smallestSide600dp reports a tablet-sized screen. It is evaluated once,
     * and for the life of this instance it picks USER over PORTRAIT as the default orientation.
     */
    private val mIsTablet: Boolean = ScreenUtils.smallestSide600dp(mActivity)
    @JvmField val mMainThreadHandler: Handler = ThreadUtils.getMainThreadHandler()
    private val mDownloadsInformerController: DownloadsInformerController

    /**
     * Hides the full-screen overlay, either from a delayed post or directly from a tap on the
     * overlay. It first removes any pending post of itself so that it does not fire again later.
     * It emits SPLASH_HIDDEN only when the overlay was visible, so repeated runs send the event
     * once per showing.
     */
    @JvmField val mHideSplashRunner: Runnable = object : Runnable {
        override fun run() {
            mMainThreadHandler.removeCallbacks(this)
            val view = mContentView.findViewById<View>(R.id.main_fullscreen_overlay)
            val wasVisible = isVisible(view)
            setViewVisible(view, false)
            if (wasVisible) {
                mAppStatesGraph.notifyEvent(AppStatesGraph.Type.SPLASH_HIDDEN)
                L.d("Set splash to GONE")
            }
        }
    }

    /**
     * Registered in init, so the Navigator listener is hooked only if the activity's onCreate
     * arrives after this controller is built. onDestroy undoes what init and onCreate set up,
     * including removing this listener from the provider.
     */
    private val mLifecycleListener: ActivityLifecycleListener = object : SimpleActivityLifecycleListener() {
        override fun onCreate(intent: Intent, savedInstanceState: Bundle?) {
            super.onCreate(intent, savedInstanceState)
            mNavigator.registerFragmentChangedListener(mFragmentsChangedListener)
        }

        override fun onDestroy() {
            mNavigator.unRegisterFragmentChangedListener(mFragmentsChangedListener)
            SharedRecycledViewPool.clearRecyclerViewsPool()
            mDownloadsInformerController.release()
            ActivityOrientationController.clear()
            mLifecycleProvider.unregister(this)
            // Drops any queued splash hide so it does not run after destroy.
            mMainThreadHandler.removeCallbacks(mHideSplashRunner)
            // Clears the click listener set by hideSplashImmediately, which captures this
            // controller.
            mContentView.findViewById<View>(R.id.main_fullscreen_overlay).setOnClickListener(null)
            releaseReplays()
        }

        override fun onConfigurationChanged(newConfig: Configuration) {
            super.onConfigurationChanged(newConfig)
            ActivityOrientationController.requestOrientation(mActivity)
        }
    }

    /**
     * Counted as player screens: leaving all of them restores the default orientation, and
     * returning to one from elsewhere restores the player orientation.
     */
    private val mPlayerScreens: Array<Class<*>> = arrayOf(
        PlayerFragment::class.java,
        PlayerErrorsScreen::class.java,
        RemoteWarningScreen::class.java
    )

    private val mScreensWithCurrentOrientation = arrayOf<Class<*>>(
    )

    private val mFragmentsChangedListener: Navigator.FragmentsChangedListener =
        object : Navigator.FragmentsChangedListener {
            override fun beforeNewFragment(oldFragment: Fragment?, newFragment: Fragment?) {
                // Entering the player applies the player orientation: SENSOR_LANDSCAPE when
                // pref_player_force_horizontal_orientation is on, otherwise USER.
                if (newFragment is PlayerFragment)
                    applyOrientationPlayerFragment()

                val oldScreenClass = NavigationHelper.getClass(oldFragment)
                val newScreenClass = NavigationHelper.getClass(newFragment)
                // Example: going from PlayerFragment to a catalog screen passes all three checks
                // and forces the default orientation. Going from PlayerFragment to
                // PlayerErrorsScreen fails the second check and keeps the player orientation.
                if (mPlayerScreens.any { it == oldScreenClass }
                    && !mPlayerScreens.any { it == newScreenClass }
                    && !mScreensWithCurrentOrientation.any { it == newScreenClass }
                ) {
                    applyOrientation(true)
                }
            }

            override fun beforeCloseFragment(oldFragment: Fragment?, newFragment: Fragment?) {
                // Closing the player restores the default orientation. Its class is in
                // mPlayerScreens, so the branch below cannot also fire for this case.
                if (oldFragment is PlayerFragment)
                    applyOrientation(true)


                val oldScreenClass = NavigationHelper.getClass(oldFragment)
                val newScreenClass = NavigationHelper.getClass(newFragment)
                // Popping from a non-player screen back to a player screen reapplies the player
                // orientation, using the same preference as applyOrientationPlayerFragment.
                if (!mPlayerScreens.any { it == oldScreenClass }
                    && mPlayerScreens.any { it == newScreenClass }
                ) {
                    val value = if (mPreferencesManager.get(
                            "pref_player_force_horizontal_orientation",
                            false
                        )
                    ) ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_USER
                    ActivityOrientationController.setRequestedOrientation(mActivity, value)
                }
            }

            override fun onNewFragment(newFragment: Fragment?) {
                val activity = mActivity
                if (activity != null) {
                    if (NavigationHelper.included(newFragment, NavigationHelper.ALLOW_APPLY_ORIENTATION)) {
                        ActivityOrientationController.setRequestedOrientation(mActivity, if (mIsTablet) ActivityInfo.SCREEN_ORIENTATION_USER else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    }
                    // Uses the focused view's window token, or the decor view's when nothing has
                    // focus, to hide the soft keyboard on every fragment change.
                    val view = activity.currentFocus ?: activity.window.decorView
                    val windowToken = view.windowToken
                    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                    imm!!.hideSoftInputFromWindow(windowToken, 0)

                    // The first argument says whether the new fragment has a navigation view. The
                    // second says whether it is absent from EXCLUDED_FIX_ADJUST_RESIZE.
                    mAdjustResizeController.fragmentChanged(
                        NavigationHelper.hasNavigationView(newFragment), NavigationHelper.notExcluded(newFragment, NavigationHelper.EXCLUDED_FIX_ADJUST_RESIZE)
                    )

                    // Cast controls are shown unless the fragment is in EXCLUDED_CAST_CONTROLS or
                    // is a CommonFragmentContract whose init data marks it as a popup. Null init
                    // data counts as not a popup.
                    val controllerVisible = (NavigationHelper.notExcluded(newFragment, NavigationHelper.EXCLUDED_CAST_CONTROLS) &&
                        (newFragment !is CommonFragmentContract || newFragment.getInitData()?.isPopup != true))
                    setViewVisible(mContentView.findViewById(R.id.cast_controls), controllerVisible)
                    setViewVisible(mContentView.findViewById(R.id.cast_mini_controller), controllerVisible)

                    if (NavigationHelper.included(newFragment, NavigationHelper.REMOVE_DOWNLOAD_INFORMER)) {
                        mDownloadsInformerController.removeInformer()
                    }
                }
            }

        }

    init {
        sStartTs = System.currentTimeMillis()
        // In this class, the lifecycle listener is what later registers mFragmentsChangedListener,
        // so the Navigator callbacks depend on this registration.
        mLifecycleProvider.register(mLifecycleListener)
        mDownloadsInformerController = DownloadsInformerController(
            downloader, downloadsQueue, informerController,
            stringResourceWrapper, offlineCatalogManager, mNavigator
        )

        if (GeneralConstants.DevelopOptions.sReplay)
            initReplays(mContentView)

        // Fallback: the overlay is hidden after 10 * 1000 = 10000 ms even if hideSplashImmediately
        // is not called. That call replaces this post with a shorter one.
        mMainThreadHandler.postDelayed(mHideSplashRunner, (ALLOW_HIDE_SPLASH_FORCE_TIME * 1000).toLong())

        appLifetimeComponent.mAliveDisposable.add(
            mAppStatesGraph.eventsOfType(AppStatesGraph.Type.RESTART_UI)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ },
                    RxUtils.assertOnError(), Functions.EMPTY_ACTION)
        )

        // A language change shows the overlay again with the animated and static splash views
        // gone, and re-arms the 10000 ms fallback hide. Handling happens on the main thread
        // because it touches views.
        appLifetimeComponent.mAliveDisposable.add(
            mAppStatesGraph.eventsOfType(AppStatesGraph.Type.ON_SET_LANGUAGE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mMainThreadHandler.postDelayed(mHideSplashRunner, (ALLOW_HIDE_SPLASH_FORCE_TIME * 1000).toLong())

                    mContentView.findViewById<View>(R.id.main_img_turk_dizi_anim).visibility = View.GONE
                    mContentView.findViewById<View>(R.id.main_img_splash_title).visibility = View.GONE

                    setViewVisible(mContentView.findViewById(R.id.main_fullscreen_overlay), true)

                }, RxUtils.assertOnError(), Functions.EMPTY_ACTION)
        )

        appLifetimeComponent.mAliveDisposable.add(
            mAppStatesGraph
                .eventsOfTypeWithData(AppStatesGraph.Type.TURK_DIZI_STATE_CHANGED, TurkDiziStateChangeEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Enabled shows the static splash background and sets the navigation bar
                    // colour at once. Disabled plays the looping Lottie splash and sets the colour
                    // when the animation starts.
                    val enabled = it.isEnabled
                    if (enabled) {
                        val background = mContentView.findViewById<ImageView>(R.id.main_img_splash_title)
                        background.setImageResource(ru.valvonex.uikit.R.drawable.bg_tv_splash)
                        val window = mActivity.window
                        window.navigationBarColor = ContextCompat.getColor(mActivity, R.color.ivi_bg_strong)
                        BaseMainActivity.splashAnimNotReady = false
                    } else {
                        val splashTitle = mContentView.findViewById<LottieAnimationView>(R.id.main_img_turk_dizi_anim)

                        // UI test runs force software rendering of the animation.
                        if (GeneralConstants.DevelopOptions.sIsUiTests) {
                            splashTitle
                                .setRenderMode(RenderMode.SOFTWARE)
                        }
                        splashTitle
                            .setAnimation(R.raw.ivi_splash_tds)

                        splashTitle.addAnimatorListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {
                                // Resetting the timestamp here makes hideSplashImmediately measure
                                // its 4000 or 5000 ms from the start of the animation rather than
                                // from construction.
                                sStartTs = System.currentTimeMillis()
                                BaseMainActivity.splashAnimNotReady = false

                                val window = mActivity.window
                                window.navigationBarColor = ContextCompat.getColor(mActivity, R.color.ivi_bg_strong)
                            }

                            override fun onAnimationRepeat(animation: Animator) {
                                BaseMainActivity.splashAnimNotReady = false
                            }

                            override fun onAnimationCancel(animation: Animator) {
                                BaseMainActivity.splashAnimNotReady = false
                            }

                            override fun onAnimationEnd(animation: Animator) {
                                BaseMainActivity.splashAnimNotReady = false
                            }
                        })
                        // A value of -1 repeats without end, so the animation keeps looping until
                        // the overlay is hidden.
                        splashTitle.repeatCount = -1
                        splashTitle.playAnimation()
                    }
                }, RxUtils.assertOnError(), Functions.EMPTY_ACTION)
        )
    }

    private fun applyOrientationPlayerFragment() {
        val value = if (mPreferencesManager.get("pref_player_force_horizontal_orientation", false))
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_USER
        ActivityOrientationController.setRequestedOrientation(mActivity, value)
    }

    private fun applyOrientation(apply: Boolean) {
        // With apply false, the default orientation is set only when the navigator is in neither
        // the player, the TV player nor the cast expanded controller. With apply true, it is
        // always set.
        if (apply || (!mNavigator.isInPlayer && !mNavigator.isInTvPlayer && !mNavigator.hasCastExpandedController())) {
            val orientation = if (mIsTablet) ActivityInfo.SCREEN_ORIENTATION_USER else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            ActivityOrientationController.setRequestedOrientation(mActivity, orientation)
        }
    }

    /**
     * Shows the fragment container behind the overlay at once, but keeps the overlay up until its
     * minimum display time has passed since sStartTs.
     */
    override fun hideSplashImmediately() {
        applyOrientation(false)

        showFragmentContainer()

        Analytics.customEvent("hide_splash")

        // The minimum time is 5000 ms when sActivityCreateCounter is 0 and 4000 ms otherwise.
        // Example: 1200 ms after sStartTs with 5000 gives a 3800 ms delay. After 6000 ms the
        // result is -1000, which is clamped to 0, so the hide runs on the next handler pass.
        val time = if (GeneralConstants.sActivityCreateCounter == 0L) 5000L else 4000L
        val delayMs = time - (System.currentTimeMillis() - sStartTs)
        // Replaces the 10000 ms fallback, or an earlier call's post, so that only one hide is
        // pending.
        mMainThreadHandler.removeCallbacks(mHideSplashRunner)
        mMainThreadHandler.postDelayed(mHideSplashRunner, max(0L, delayMs))

        // Tapping the overlay hides it at once, and the runnable then cancels its own pending
        // post.
        mContentView.findViewById<View>(R.id.main_fullscreen_overlay)
            .setOnClickListener { mHideSplashRunner.run() }
    }

    override fun showFragmentContainer() {
        setViewVisible(mContentView.findViewById(R.id.main_fragments_container), true)
    }

    companion object {
        private val ALLOW_HIDE_SPLASH_FORCE_TIME: Long = 10

        /**
         * Held in the companion, so every instance shares it. Volatile makes a write from init or
         * the animator callback visible to later reads on other threads.
         */
        @Volatile
        private var sStartTs: Long = System.currentTimeMillis()
    }
}
