/*
 * Maps a player volume, truncated to an integer, to an icon level: 0 is OFF, up to 20 is MIN, up
 * to 40 is MID, and above 40 is MAX; boundaries go to the lower level, so 20.9 gives MIN.
 */
package ru.valvonex.uikit.utils

import ru.valvonex.uikit.UiKitVolumeControl

object PlayerVolumeUtils {
    fun getVolumeControlState(volume: Float): UiKitVolumeControl.Level {
        val volumeInt = volume.toInt()

        return when {
            volumeInt == 0 -> UiKitVolumeControl.Level.OFF
            volumeInt in 0..20 -> UiKitVolumeControl.Level.MIN
            volumeInt in 20..40 -> UiKitVolumeControl.Level.MID
            else -> UiKitVolumeControl.Level.MAX
        }
    }
}
