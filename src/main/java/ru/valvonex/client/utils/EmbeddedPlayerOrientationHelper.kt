/*
 * Tracks the physical turning of the device for a stream player and sets the activity's requested
 * orientation for fullscreen. The last known orientation starts from getOrientation's reading of
 * the activity; the sensor callback then updates it and notifies the listener. Sensor callbacks
 * arrive only between start and stop.
 */
package ru.valvonex.client.utils

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Point
import android.os.Build
import android.provider.Settings
import android.view.OrientationEventListener
import android.view.WindowManager
import javax.inject.Inject
import ru.valvonex.client.appcore.activity.ActivityOrientationController

/**
 * Этот класс для стрима, чтобы отлавливать переключение ориентации устройства
 */
class EmbeddedPlayerOrientationHelper @Inject constructor(
    val mActivity: Activity,
) {

    sealed class Orientation {
        data object Portrait : Orientation()
        data object Landscape : Orientation()
    }

    /**
     * Null means changes still update the stored orientation but nobody is told.
     */
    @Volatile
    var mDeviceOrientationChangedListener: EmbeddedDeviceOrientationChangedListener? = null
    /**
     * Compared on every sensor reading so the listener hears only switches, not each reading.
     */
    var mPreviousDeviceOrientation: Orientation = getOrientation(mActivity)

    val mOrientationEventListener = object : OrientationEventListener(mActivity) {
        override fun onOrientationChanged(orientation: Int) {
            // Separate bands give hysteresis: from landscape, angles above 340, below 20 or within
            // 160..200 count as portrait; from portrait, 70..110 or 250..290 count as landscape.
            // Angles between the bands, such as 45, change nothing, so a tilted device does not
            // flip back and forth.
            if (mPreviousDeviceOrientation is Orientation.Landscape && (orientation > 340 || orientation < 20 || orientation in 160..200)) {
                mDeviceOrientationChangedListener?.onDeviceOrientationChanged(Orientation.Portrait)
                mPreviousDeviceOrientation = Orientation.Portrait
            } else if (mPreviousDeviceOrientation is Orientation.Portrait && (orientation in 250..290 || orientation in 70..110)) {
                mDeviceOrientationChangedListener?.onDeviceOrientationChanged(Orientation.Landscape)
                mPreviousDeviceOrientation = Orientation.Landscape
            }
        }
    }

    /** The activity whose orientation the players ask getOrientation for. */
    val activity: Activity
        get() = mActivity

    /** True while the system's auto-rotate setting is on. */
    val isAutoRotateEnabled: Boolean
        get() = Settings.System.getInt(mActivity.contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0) == 1

    /**
     * Fullscreen asks for the sensor landscape orientation and windowed mode for sensor portrait,
     * the two orientations that [getOrientation] reads back.
     */
    fun setFullscreen(isFullscreen: Boolean) {
        ActivityOrientationController.setRequestedOrientation(
            mActivity,
            if (isFullscreen) ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        )
    }

    /**
     * Passing null detaches the current listener.
     */
    fun setDeviceOrientationChangedListener(listener: EmbeddedDeviceOrientationChangedListener?) {
        mDeviceOrientationChangedListener = listener
    }

    /** Starts listening to the device's orientation sensor (the listener hears the changes). */
    fun start() {
        mOrientationEventListener.enable()
    }

    /**
     * Disables the sensor listener; no orientation callbacks follow until start is called again.
     */
    fun stop() {
        mOrientationEventListener.disable()
    }

    companion object {
        fun getOrientation(activity: Activity): Orientation {
            val requestedOrientation = activity.requestedOrientation
            // For SCREEN_ORIENTATION_USER the window's measured size decides, a square counting as
            // portrait; the API 30 branch reads window metrics, older versions the default display
            // size.
            return when {
                requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_USER -> {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        val bounds = activity.windowManager.currentWindowMetrics.bounds
                        if (bounds.width() > bounds.height()) Orientation.Landscape else Orientation.Portrait
                    } else {
                        val windowManager =
                            activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                        val display = windowManager.defaultDisplay
                        val size = Point()
                        display?.getSize(size)
                        if (size.x > size.y) Orientation.Landscape else Orientation.Portrait
                    }
                }
                // Only sensor landscape reads as landscape; any other requested value, sensor
                // portrait included, reads as portrait.
                requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE -> Orientation.Landscape
                else -> Orientation.Portrait
            }
        }
    }
}
