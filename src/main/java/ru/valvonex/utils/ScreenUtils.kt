/*
 * Answers screen-size and orientation questions from the Android Configuration and WindowManager.
 * Every width check ends in one of two Configuration-based methods, which report an undefined
 * value through Assert and then compare the dp value with 600. The overloads that take a Context,
 * Resources or ConfigurationProvider only fetch the configuration first. A screen counts as a
 * tablet by window width alone, so the answer can change with rotation or multi-window.
 * getScreenRotation combines the display rotation with the configured orientation to name the
 * physical orientation.
 */
package ru.valvonex.utils

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Point
import android.view.Surface
import android.view.WindowManager

object ScreenUtils {

    @JvmStatic
    fun isWindowWidth600dp(configuration: Configuration): Boolean {
        // screenWidthDp is the current window width, so it changes on rotation, and 0 means
        // undefined. For example, 599 gives false and 600 gives true.
        val screenWidthDp = configuration.screenWidthDp
        Assert.assertFalse(
            ("Screen width isn't accessible" + " from configuration of resources"),
            screenWidthDp <= 0
        )
        return screenWidthDp >= 600
    }

    @JvmStatic
    fun smallestSide600dp(configuration: Configuration): Boolean {
        // smallestScreenWidthDp is the shorter side of the screen and stays the same when the
        // device rotates.
        val smallestScreenWidthDp = configuration.smallestScreenWidthDp
        Assert.assertFalse(
            ("Screen width isn't accessible" + " from configuration of resources!"),
            smallestScreenWidthDp <= 0
        )
        return smallestScreenWidthDp >= 600
    }

    @JvmStatic
    fun isWindowWidth600dp(provider: ConfigurationProvider): Boolean {
        return isWindowWidth600dp(provider.getConfiguration())
    }

    @JvmStatic
    fun smallestSide600dp(context: Context): Boolean {
        return smallestSide600dp(context.resources.configuration)
    }

    @JvmStatic
    fun isWindowWidth600dp(resources: Resources): Boolean {
        return isWindowWidth600dp(resources.configuration)
    }

    @JvmStatic
    fun isTabletScreen(context: Context): Boolean {
        return isTabletScreen(context.resources)
    }

    @JvmStatic
    fun isTabletScreen(resources: Resources): Boolean {
        return isWindowWidth600dp(resources)
    }

    /** The whole display in pixels, as DeviceUtils.getDisplaySize reads it. */
    @JvmStatic
    fun getScreenSize(context: Context): Point {
        return DeviceUtils.getDisplaySize(context)
    }

    enum class ScreenRotation {
        UNKNOWN, PORTRAIT, LANDSCAPE, REVERSE_PORTRAIT, REVERSE_LANDSCAPE
    }

    @JvmStatic
    fun getScreenRotation(context: Context): ScreenRotation {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
        val configuration = context.resources.configuration
        if (windowManager != null && configuration != null) {
            // Rotation is measured from the display's natural orientation, so it names the
            // physical orientation only once that natural orientation is known.
            val rotation = windowManager.defaultDisplay.rotation

            // Device whose natural orientation is landscape
            if (((rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180)
                        && configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
                || ((rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270)
                        && configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
            ) {
                // On a device that is landscape by nature, ROTATION_0 with a landscape
                // configuration gives LANDSCAPE, and ROTATION_90 with a portrait configuration
                // gives REVERSE_PORTRAIT.
                return when (rotation) {
                    Surface.ROTATION_0 -> ScreenRotation.LANDSCAPE
                    Surface.ROTATION_90 -> ScreenRotation.REVERSE_PORTRAIT
                    Surface.ROTATION_180 -> ScreenRotation.REVERSE_LANDSCAPE
                    else -> ScreenRotation.PORTRAIT
                }
            } else {
                // On a device that is portrait by nature, ROTATION_90 gives LANDSCAPE.
                // ROTATION_270, and any other value, gives REVERSE_LANDSCAPE.
                return when (rotation) {
                    Surface.ROTATION_0 -> ScreenRotation.PORTRAIT
                    Surface.ROTATION_90 -> ScreenRotation.LANDSCAPE
                    Surface.ROTATION_180 -> ScreenRotation.REVERSE_PORTRAIT
                    else -> ScreenRotation.REVERSE_LANDSCAPE
                }
            }
        } else {
            // Reached when the window service is not a WindowManager.
            return ScreenRotation.UNKNOWN
        }
    }

    /**
     * Lets callers pass an object that supplies a Configuration instead of a Context or Resources.
     */
    interface ConfigurationProvider {
        fun getConfiguration(): Configuration
    }
}
