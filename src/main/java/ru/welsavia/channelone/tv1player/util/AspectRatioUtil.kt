/*
 * Computes the longer side divided by the shorter one, rounded to two decimals; for example, 1920
 * by 1080 gives 1.78.
 */
package ru.welsavia.channelone.tv1player.util

import kotlin.math.roundToInt

internal class AspectRatioUtil {
    companion object {
        fun getAspectRatio(height: Int, width: Int): Double {
            return if (height > width) {
                ((height.toDouble() / width) * 100).roundToInt() / 100.0
            } else {
                ((width.toDouble() / height) * 100).roundToInt() / 100.0
            }
        }
    }
}
