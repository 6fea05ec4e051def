/*
 * Hosts the main screen and forwards its lifecycle, input and result events to an
 * ActivityCallbacksProvider that onCreate builds on a worker thread. Until that provider exists,
 * each forwarded event is queued in callbacks; the queue is drained in order on the UI thread when
 * the worker finishes, through postInit, or by the next schedule call that sees a provider.
 * Alongside this, the activity keeps the splash screen up for a time window, writes the current
 * lifecycle step to sMainActivityState, and records first-time create, start and stop timestamps
 * in PerformanceMeter. onDestroy then releases the main component held by AppComponentHolder.
 */
package ru.valvonex.client.activity

import ru.valvonex.client.R
import android.annotation.SuppressLint
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.JobIntentService
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import java.util.ArrayList
import java.util.Locale
import ru.valvonex.appcore.ActivityCallbacksProvider
import ru.valvonex.appcore.entity.Language
import ru.valvonex.appcore.entity.PerformanceMeter
import ru.valvonex.client.appcore.AppComponentHolder
import ru.valvonex.client.appcore.activity.ActivityOrientationController
import ru.valvonex.client.gcm.RemoteDeviceControllerImpl
import ru.valvonex.constants.GeneralConstants
import ru.valvonex.constants.StaticConfiguration.CurrentActivityState.LifecycleState
import ru.valvonex.constants.StaticConfiguration.CurrentActivityState.sFinishedByBackPressed
import ru.valvonex.constants.StaticConfiguration.CurrentActivityState.sMainActivityState
import ru.valvonex.logging.L
import ru.valvonex.modelutils.UITestsParametersHandler
import ru.valvonex.tools.PreferencesManager
import ru.valvonex.tools.AdvertisingIdService
import ru.valvonex.utils.Assert
import ru.valvonex.utils.LocaleUtils
import ru.valvonex.utils.LockedConfigurationContext
import ru.valvonex.utils.getLockedConfigurationContext
import ru.valvonex.utils.ScreenUtils
import ru.valvonex.utils.StatusBarHelper
import ru.valvonex.utils.ThreadUtils
import ru.valvonex.utils.Tracer
import ru.valvonex.utils.ViewUtils

@StabilityInferred(parameters = 0)
public abstract class BaseMainActivity : BaseTargetActivity() {

    public companion object {
        /**
         * Class simple name, used as the log tag in onTrimMemory.
         */
        public val TAG: String? = BaseMainActivity::class.simpleName

        // While true, the splash screen is kept up to its maximum duration.
        @Volatile
        @JvmStatic
        public var splashAnimNotReady: Boolean = true
    }

    /**
     * Not read or written anywhere in this class.
     */
    @Volatile
    var isInitializing = false
    @Volatile
    private var isDestroyed = false

    @Volatile
    var activityCallbacksProvider: ActivityCallbacksProvider? = null

    /**
     * Runnables queued by schedule while no provider exists, run in insertion order; only touched
     * from UI-thread paths such as lifecycle methods and the worker's runOnUiThread block.
     */
    private val callbacks = ArrayList<Runnable>()

    /**
     * Set true as the last step of onCreate and false at the end of onDestroy; onDestroy only does
     * its teardown while this is true.
     */
    @Volatile
    private var isAlive = false
    /**
     * Cached language key, read from preferences on the first onResume only, so later resumes
     * reuse it.
     */
    private var currentLanguage: String? = null

    /**
     * getResources later looks this wrapper up again through getLockedConfigurationContext on
     * baseContext.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LockedConfigurationContext(newBase))
    }

    /**
     * Lets the callbacks provider intercept the key event before the default dispatch.
     * @param event event
     * @return consumed
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Read once into a local so the whole dispatch sees one value even if the worker thread
        // assigns the volatile field midway.
        val provider = activityCallbacksProvider
        // Comparing the result with true makes any other result, including null, count as not
        // consumed.
        return Assert.safe {
            if (provider?.onInterceptKeyEvent(event) == true) true
            else try {
                super.dispatchKeyEvent(event)
            } catch (t: Throwable) {
                // This specific Compose IllegalStateException is only logged; every other
                // throwable goes to Assert.fail. Both cases report the event as not consumed.
                if (t is IllegalStateException && "when isAttached is true" in (t.message ?: "")) {
                    L.e("Won't fix: Compose failed at key event:$event ${t.message}")
                } else {
                    Assert.fail(t)
                }
                false
            }
        } == true
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Short-circuits: the default dispatch runs only when there is no provider or it declines
        // the event.
        return activityCallbacksProvider?.onInterceptTouchEvent(ev) == true
            || Assert.safe { super.dispatchTouchEvent(ev) } == true
    }

    override fun getResources(): Resources {
        (baseContext as Context).getLockedConfigurationContext()?.let {
            //init lazy field
            it.resources
        }
        return super.getResources()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results that arrive before the provider is built are queued and delivered later with the
        // same arguments.
        schedule(activityCallbacksProvider) { activityCallbacksProvider?.onActivityResult(requestCode, resultCode, data) }
    }

    override fun onBackPressed() {
        Assert.safelyRunTask {
            // When there is no main component or no navigator, the chain is null and the activity
            // finishes instead.
            AppComponentHolder.getInstance().mMainComponent?.navigator()?.onBackPressed()
                ?: finish()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        Assert.safelyRunTask { super.onConfigurationChanged(newConfig) }
        // Reapplies the forced locale from the current default language before configuration is
        // read, so the provider gets the configuration as it stands after that call.
        LocaleUtils.setForceLocale(this, Locale.getDefault().language)
        val configuration = resources.configuration
        schedule(activityCallbacksProvider) { activityCallbacksProvider?.onConfigurationChanged(configuration) }

        Assert.safelyRunTask {
            val staticSplashScreenView: View? = findViewById(R.id.static_splash_screen_view_compat)
            // A still-visible compat splash view is removed and activity_main_splash_screen is
            // inflated again into main_parent under the new configuration.
            if (ViewUtils.isVisible(staticSplashScreenView)) {
                findViewById<ConstraintLayout>(R.id.main_parent).apply {
                    removeView(staticSplashScreenView)
                    LayoutInflater.from(this@BaseMainActivity)
                        .inflate(R.layout.activity_main_splash_screen, this, true)
                }
            }
        }
    }

    @SuppressLint("InflateParams")
    override fun onCreate(savedInstanceState: Bundle?) {
        GeneralConstants.sActivityCreateCounter++
        val created = System.currentTimeMillis()
        val isFirstLaunch = GeneralConstants.sActivityCreateCounter == 0L
        val splashScreenMinimumDuration = if (isFirstLaunch) 2500L else 1000L
        val splashScreenMaximumDuration = if (isFirstLaunch) 8000L else 5000L
        // The condition is polled while the splash is up. With min 1000 and max 5000: at 700 ms it
        // stays; at 3000 ms it stays only while splashAnimNotReady is true; at 5000 ms it is
        // dismissed regardless.
        installSplashScreen().setKeepOnScreenCondition {
            val showSplashTime = System.currentTimeMillis() - created
            showSplashTime < splashScreenMinimumDuration || showSplashTime < splashScreenMaximumDuration && splashAnimNotReady
        }

        isDestroyed = false
        // Shared state is reset before super.onCreate, so code that runs during the superclass
        // call sees ON_CREATE and a cleared back-press flag.
        sMainActivityState = LifecycleState.ON_CREATE
        sFinishedByBackPressed = false
        // A start from the TV launcher is the TV interface (the old TV activity set its TV flag here too).
        GeneralConstants.sUsingAndroidTvUiNow = intent?.hasCategory(Intent.CATEGORY_LEANBACK_LAUNCHER) == true
        super.onCreate(savedInstanceState)

        // Zero means unset, so only the first created activity records its timestamp.
        PerformanceMeter.activityCreatedTs =
            if (PerformanceMeter.activityCreatedTs == 0L) System.currentTimeMillis()
            else PerformanceMeter.activityCreatedTs

        val rootView = layoutInflater.inflate(R.layout.activity_main, null, false)

        val intent = intent
        val appContext = applicationContext

        if (GeneralConstants.DevelopOptions.sIsUiTests) {
            val preferences = PreferenceManager.getDefaultSharedPreferences(appContext)
            UITestsParametersHandler.mPrefs = preferences
            // Only intent data whose text contains "ruiviclient" is handed to the UI-test handler,
            // with no-op callbacks.
            intent.data?.takeIf { it.toString().contains("ruiviclient") }?.let { data ->
                UITestsParametersHandler.handleUiTestParams(
                    data,
                    PreferencesManager.getInstance(),
                    {},
                    {},
                )
            }
        }

        if (GeneralConstants.DevelopOptions.sIsUiTests) {
            Tracer.logCallStack("LeakCanary is disabled for release build.")
            ViewUtils.setViewVisible(rootView.findViewById<View>(R.id.subscription_widget), false)
        }

        val deviceDefaultBackground =
            R.color.app_default_background

        window.setBackgroundDrawableResource(deviceDefaultBackground)

        ActivityOrientationController.setRequestedOrientation(
            this, when {
                // User-chosen rotation when smallestSide600dp holds for the current configuration,
                // portrait otherwise.
                ScreenUtils.smallestSide600dp(resources.configuration) -> ActivityInfo.SCREEN_ORIENTATION_USER
                else -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            },
        )

        RemoteDeviceControllerImpl.INSTANCE.createCastContext(this)

        setContentView(rootView)

        // Builds the main component off the UI thread, then runs the callbacks queued meanwhile
        ThreadUtils.runOnWorker({
            // Can be null if createMainComponent returns null; events then stay queued until a
            // later flush.
            activityCallbacksProvider = AppComponentHolder.getInstance()
                .createMainComponent(this, rootView)
                ?.activityCallbacksProvider()
            // The queue is drained on the UI thread, so it is never iterated from the worker.
            runOnUiThread {
                callbacks.forEach(Assert::safelyRunTask)
                callbacks.clear()
            }
        }, true)

        // Runs at once if the worker has already set the provider, otherwise it is queued and
        // later receives the intent current at run time.
        schedule(activityCallbacksProvider) {
            activityCallbacksProvider?.onCreate(
                this@BaseMainActivity.intent,
                savedInstanceState
            )
        }

        StatusBarHelper.setFullscreenMode(rootView)

        // Marks creation as complete; onDestroy treats a false value here as a call without a
        // finished onCreate.
        isAlive = true
    }

    /** Runs, on the UI thread, the callbacks queued while the main component was built. */
    fun postInit() {
        // Each queued runnable runs through Assert.safelyRunTask, then the queue is emptied.
        callbacks.forEach(Assert::safelyRunTask)
        callbacks.clear()
    }

    /**
     * The provider parameter decides only whether to queue or run; the runnables read the field
     * again when they execute.
     */
    fun schedule(provider: ActivityCallbacksProvider?, runnable: Runnable) {
        val callbacks = callbacks
        when (provider) {
            null -> callbacks.add(runnable)
            else -> {
                // Queued events run before the new one, so the provider receives events in the
                // order they happened.
                callbacks.forEach(Assert::safelyRunTask)
                callbacks.clear()
                Assert.safelyRunTask(runnable)
            }
        }
    }

    override fun onDestroy() {
        // A call without a completed onCreate, or a second call, is only reported and skips all
        // teardown.
        if (!isAlive) Assert.fail("called on destroy when not is alive")
        if (isAlive) {
            sMainActivityState = LifecycleState.ON_DESTROY
            isDestroyed = true
            // If the provider is still missing, this onDestroy is queued and delivered only if a
            // later flush happens.
            schedule(activityCallbacksProvider) { activityCallbacksProvider?.onDestroy() }
        }
        super.onDestroy()
        if (isAlive) {
            val holder = AppComponentHolder.getInstance()
            // Teardown after super.onDestroy: clears the shared main component, then counts down
            // the release latch. A missing latch is reported through Assert.fail.
            holder.mMainComponent = null
            holder.mAwaitDaggerRelease?.countDown() ?: Assert.fail("awaitDaggerRelease is not initialized")
        }
        isAlive = false
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Escape acts as Back and is always consumed.
        if (keyCode == KeyEvent.KEYCODE_ESCAPE) {
            onBackPressed()
            return true
        }
        val provider = activityCallbacksProvider
        return Assert.safe {
            // The provider sees the key first; the default handling runs only when it does not
            // consume it.
            provider?.onKeyDown(keyCode, event) == true || super.onKeyDown(keyCode, event)
        } == true
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        return Assert.safe { super.onKeyUp(keyCode, event) } == true
    }

    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean) {
        schedule(activityCallbacksProvider) { activityCallbacksProvider?.onMultiWindowModeChanged(isInMultiWindowMode) }
        super.onMultiWindowModeChanged(isInMultiWindowMode)
    }

    override fun onNewIntent(intent: Intent) {
        // Replaces the stored intent so later intent reads, such as the queued onCreate
        // forwarding, see this one.
        setIntent(intent)
        schedule(activityCallbacksProvider) { activityCallbacksProvider?.onNewIntent(intent) }
    }

    override fun onPause() {
        sMainActivityState = LifecycleState.ON_PAUSE
        schedule(activityCallbacksProvider) { activityCallbacksProvider?.onPause() }
        super.onPause()
    }

    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration
    ) {
        schedule(activityCallbacksProvider) { activityCallbacksProvider?.onPictureInPictureModeChanged(isInPictureInPictureMode) }
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        schedule(activityCallbacksProvider) {
            activityCallbacksProvider?.onRequestPermissionsResult(
                requestCode,
                permissions,
                grantResults
            )
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        super.onRestoreInstanceState(savedInstanceState)
        schedule(activityCallbacksProvider) { activityCallbacksProvider?.onRestoreInstanceState(savedInstanceState) }
    }

    override fun onResume() {
        sMainActivityState = LifecycleState.ON_RESUME
        // Splash theme selection only runs on Android 12 and above. The language comes from
        // "DefaultLanguageKey", defaulting to Language.Russian.key. Turkish picks
        // SplashScreenThemeTurkish, every other key the default theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (currentLanguage == null) {
                val pref = PreferenceManager.getDefaultSharedPreferences(applicationContext)
                currentLanguage = pref.getString("DefaultLanguageKey", null) ?: Language.Russian.key
            }
            if (currentLanguage == Language.Turkish.key) {
                splashScreen.setSplashScreenTheme(R.style.SplashScreenThemeTurkish)
            } else {
                splashScreen.setSplashScreenTheme(R.style.SplashScreenTheme)
            }
        }
        super.onResume()
        schedule(activityCallbacksProvider) { activityCallbacksProvider?.onResume() }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        schedule(activityCallbacksProvider) { activityCallbacksProvider?.onSaveInstanceState(outState) }
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        sMainActivityState = LifecycleState.ON_START
        // Kept at its first nonzero value, so only the first start is recorded.
        PerformanceMeter.activityStartedTs =
            if (PerformanceMeter.activityStartedTs == 0L) System.currentTimeMillis()
            else PerformanceMeter.activityStartedTs

        schedule(activityCallbacksProvider) { activityCallbacksProvider?.onStart() }
        super.onStart()

        ThreadUtils.runOnWorker({
            val baseContext = baseContext
            // The job id is the class name's hash, so every enqueue uses the same id for this
            // service. Enqueue failures are reported, not rethrown.
            fun enqueueWork(context: Context, work: Intent) {
                try {
                    JobIntentService.enqueueWork(
                        context, AdvertisingIdService::class.java,
                        AdvertisingIdService::class.java.name.hashCode(), work
                    )
                } catch (e: Throwable) {
                    Assert.fail(e)
                }
            }
            enqueueWork(baseContext, Intent(baseContext, AdvertisingIdService::class.java))
        }, true)
    }

    override fun onStop() {
        sMainActivityState = LifecycleState.ON_STOP
        // Same record-once rule as the create and start timestamps.
        if (PerformanceMeter.activityStoppedTs == 0L) PerformanceMeter.activityStoppedTs = System.currentTimeMillis()
        schedule(activityCallbacksProvider) { activityCallbacksProvider?.onStop() }
        super.onStop()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // Only logs the level by name; levels not listed are logged as "???".
        when (level) {
            ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL -> L.l2(
                TAG,
                "onTrimMemory",
                "TRIM_MEMORY_RUNNING_CRITICAL",
                "level=$level"
            )
            ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW -> L.l2(
                TAG,
                "onTrimMemory",
                "TRIM_MEMORY_RUNNING_LOW",
                "level=$level"
            )
            ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN -> L.l2(
                TAG, "onTrimMemory", "TRIM_MEMORY_UI_HIDDEN", "level=$level"
            )
            ComponentCallbacks2.TRIM_MEMORY_BACKGROUND -> L.l2(
                TAG,
                "onTrimMemory",
                "TRIM_MEMORY_BACKGROUND",
                "level=$level"
            )
            ComponentCallbacks2.TRIM_MEMORY_COMPLETE -> L.l2(
                TAG,
                "onTrimMemory",
                "TRIM_MEMORY_COMPLETE",
                "level=$level"
            )
            else -> L.l2(TAG, "onTrimMemory", "???", "level=$level")
        }
    }

    override fun onUserLeaveHint() {
        // Forwarded, or queued if the provider is not built yet, before the default handling.
        schedule(activityCallbacksProvider) { activityCallbacksProvider?.onUserLeaveHint() }
        super.onUserLeaveHint()
    }


}
