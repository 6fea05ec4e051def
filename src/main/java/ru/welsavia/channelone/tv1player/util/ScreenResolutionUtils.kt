/*
 * Reports an activity's display size in pixels, preferring the real display size over the metrics
 * size. A null activity gives 0 by 0.
 */
package ru.welsavia.channelone.tv1player.util

import android.app.Activity
import android.graphics.Point
import android.util.DisplayMetrics
import android.view.Display
import android.view.WindowManager

/**
 * Хранилище методов для получения разрешения дисплея
 */
object ScreenResolutionUtils {

    data class ScreenResolution(val widthPixels: Int, val heightPixels: Int)

    /**
     * Get screen resolution
     */
    fun detectScreenResolution(activity: Activity?): ScreenResolution {
        val windowManager: WindowManager = activity?.windowManager ?: return ScreenResolution(0, 0)

        val display: Display = windowManager.defaultDisplay
        val displayMetrics = DisplayMetrics()
        /**
         * These metrics values remain the result if the reflective call below fails.
         */
        display.getMetrics(displayMetrics)
        var widthPixels = displayMetrics.widthPixels
        var heightPixels = displayMetrics.heightPixels
        try {
            val realSize = Point()
            // getRealSize is invoked through reflection; any failure, such as the method being
            // absent, is caught and only logged.
            Display::class.java.getMethod("getRealSize", Point::class.java).invoke(
                display,
                realSize
            )
            widthPixels = realSize.x
            heightPixels = realSize.y
        } catch (e: Exception) {
            Loggi.w("SCREEN_RESOLUTION", "Get screen resolution error. Because ${e.cause}")
        }
        return ScreenResolution(widthPixels, heightPixels)
    }
}
