/*
 * Provides float interpolation and a dp-to-pixel conversion.
 */
package com.zenviren.pyrusservicedesk.utils

import android.content.res.Resources

internal object UiUtils {
    @JvmStatic
    fun calculateValue(stepPercentage: Float, startValue: Float, endValue: Float): Float {
        // The step is clamped to 0..1, so (0.5, 10, 20) gives 15, while a step of 1.5 gives 20.
        return startValue + stepPercentage.coerceIn(0f, 1f) * (endValue - startValue)
    }

    @JvmStatic
    fun dpToPx(dp: Float): Float {
        val r = Resources.getSystem()
        return dp * r.displayMetrics.density
    }
}
