/*
 * Converts a raw volume level into a percentage of the maximum, then maps that percentage onto one
 * of four volume-control levels.
 */
package ru.valvonex.client.utils

import ru.valvonex.uikit.UiKitVolumeControl
import ru.valvonex.utils.Assert

object PlayerVolumeUtils {

    @JvmStatic
    fun getVolumePercent(volumeLevel: Int, maxVolume: Int): Float {
        return if (maxVolume == 0) {
            Assert.fail("max value can't be zero")
            0f
        } else {
            volumeLevel.toFloat() / maxVolume * 100
        }
    }

    @JvmStatic
    fun getVolumeControlState(volumePercentLevel: Float): UiKitVolumeControl.Level {
        val level = volumePercentLevel.toInt()

        // Branches are tried in order, so 0 gives OFF, 1 to 20 give MIN, 21 to 40 give MID, and
        // anything else gives MAX; 20.9 truncates to 20, which gives MIN.
        return when (level) {
            0 -> UiKitVolumeControl.Level.OFF
            in 0..20 -> UiKitVolumeControl.Level.MIN
            in 20..40 -> UiKitVolumeControl.Level.MID
            else -> UiKitVolumeControl.Level.MAX
        }
    }

}
