/*
 * Tracks device tilt through an OrientationEventListener and keeps a coarse portrait or landscape
 * state that is separate from the activity's requested orientation. When the tilt moves into the
 * other band, the registered listener is told. changeOrientation forces sensor portrait or sensor
 * landscape through ActivityOrientationController's shared static orientation. Once the device is
 * held the way it was forced and the force-horizontal preference is off, a coroutine waits 700 ms.
 * If system auto-rotate is on, it then hands the activity back to user orientation. The listener
 * reports nothing until enable() is called on it.
 */
package ru.valvonex.client.media

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Point
import android.os.Build
import android.provider.Settings
import android.view.OrientationEventListener
import android.view.WindowManager
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.valvonex.appcore.entity.AliveRunner
import ru.valvonex.client.appcore.activity.ActivityOrientationController
import ru.valvonex.tools.PreferencesManager
import ru.valvonex.utils.Assert

class PlayerOrientationHelper @Inject constructor(
    @JvmField val mActivity: Activity,
    private val mPreferencesManager: PreferencesManager,
    aliveRunner: AliveRunner
) {
    /**
     * One two-state type describes both the activity's current layout and the device tilt.
     */
    sealed class Orientation {
        object Portrait : Orientation()
        object Landscape : Orientation()
    }

    /**
     * Written by the owner and read from inside the sensor callback, so writes need to be visible
     * across threads.
     */
    @Volatile
    @JvmField
    var mDeviceOrientationChangedListener: DeviceOrientationChangedListener? = null

    @JvmField
    var mJob: Job? = null
    private val mMainCoroutineScope = aliveRunner.newAliveMainCoroutineScope()
    /**
     * Lets only one restore job be pending at a time: getAndSet(true) claims it, and the job
     * clears it when it finishes.
     */
    private val mIsJobRunning = AtomicBoolean(false)
    /**
     * Seeded from the activity's orientation at construction, so the first notification comes only
     * once the tilt enters the other band.
     */
    private var mPreviousDeviceOrientation: Orientation = getOrientation(mActivity)

    @JvmField
    val mOrientationEventListener = object : OrientationEventListener(mActivity) {
        override fun onOrientationChanged(newOrientation: Int) {
            // Only angles divisible by 5 are handled, which thins out callbacks;
            // ORIENTATION_UNKNOWN (-1) gives -1 % 5 = -1 and is skipped too.
            if (newOrientation % 5 == 0) {
                val currentOrientation = mActivity.requestedOrientation
                // device held upright or upside down
                if (mPreviousDeviceOrientation is Orientation.Landscape
                    && (newOrientation > 340 || newOrientation < 20
                            || 160 <= newOrientation && newOrientation < 201)
                ) {
                    mPreviousDeviceOrientation = Orientation.Portrait
                    mDeviceOrientationChangedListener?.onDeviceOrientationChanged()
                } else if (mPreviousDeviceOrientation is Orientation.Portrait
                    && (250 <= newOrientation && newOrientation < 291
                            || 70 <= newOrientation && newOrientation < 111)
                ) {
                    mPreviousDeviceOrientation = Orientation.Landscape
                    mDeviceOrientationChangedListener?.onDeviceOrientationChanged()
                }
                // True only when the tilt is in the portrait band and the activity was requested
                // as sensor portrait, which is what changeOrientation sets; deviceIsOnHorizontal
                // is the same for landscape.
                val deviceIsOnHead = (newOrientation > 340 || newOrientation < 20
                        || 160 <= newOrientation && newOrientation < 201)
                        && currentOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                val deviceIsOnHorizontal = (250 <= newOrientation && newOrientation < 291
                        || 70 <= newOrientation && newOrientation < 111)
                        && currentOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                val forcePlayerHorizontal = mPreferencesManager.get("pref_player_force_horizontal_orientation", false)
                // once the device matches the forced orientation, hand rotation back to the user setting
                if ((deviceIsOnHead || deviceIsOnHorizontal) && !forcePlayerHorizontal && !mIsJobRunning.getAndSet(true)) {
                    // The handle is kept in mJob; the scope comes from AliveRunner.
                    mJob = mMainCoroutineScope.launch {
                        delay(700L)
                        val autoRotate = try {
                            // accelerometer_rotation is 1 when auto-rotate is on; a missing
                            // setting is reported and treated as off.
                            Settings.System.getInt(mActivity.contentResolver, "accelerometer_rotation") == 1
                        } catch (e: Settings.SettingNotFoundException) {
                            Assert.fail("failed to get auto rotate setting from system", e)
                            false
                        }
                        if (autoRotate) {
                            // Writes the shared static before applying it, in the same order as
                            // changeOrientation.
                            ActivityOrientationController.sCurrentOrientation = ActivityInfo.SCREEN_ORIENTATION_USER
                            ActivityOrientationController.requestOrientation(mActivity)
                        }
                        mIsJobRunning.set(false)
                    }
                }
            }
        }
    }

    fun changeOrientation() {
        // Flips based on the current layout: landscape requests sensor portrait and portrait
        // requests sensor landscape, so the sensor still picks between the two ends of that
        // orientation.
        ActivityOrientationController.sCurrentOrientation = when (getOrientation(mActivity)) {
            is Orientation.Landscape -> ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
            is Orientation.Portrait -> ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        }
        ActivityOrientationController.requestOrientation(mActivity)
    }

    companion object {
        @JvmStatic
        fun getOrientation(activity: Activity): Orientation {
            // USER orientation is resolved by measuring the window, SENSOR_LANDSCAPE counts as
            // Landscape, and any other value counts as Portrait.
            val currentOrientation = activity.requestedOrientation
            if (currentOrientation == ActivityInfo.SCREEN_ORIENTATION_USER) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // On API 30 and up, wider bounds mean Landscape; otherwise control falls
                    // through to Portrait. Example: 2400x1080 gives Landscape.
                    if (activity.windowManager.currentWindowMetrics.bounds.let { bounds ->
                            bounds.width() > bounds.height()
                        }) {
                        return Orientation.Landscape
                    }
                } else {
                    // Before API 30 the display size is used; if the display is null, the point
                    // stays 0x0 and the result is Portrait.
                    val display = (activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
                    val currentPoint = Point()
                    @Suppress("DEPRECATION")
                    display?.getSize(currentPoint)
                    return if (currentPoint.x > currentPoint.y) Orientation.Landscape else Orientation.Portrait
                }
            } else if (currentOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
                return Orientation.Landscape
            }
            return Orientation.Portrait
        }
    }
}
