/*
 * Classifies the device as TV, tablet or mobile, with TV taking precedence.
 */
package ru.welsavia.channelone.tv1player.util

import android.content.Context
import android.content.pm.PackageManager

import ru.welsavia.channelone.tv1player.R
import ru.welsavia.channelone.tv1player.entities.DeviceType

internal object DeviceUtils {
    var isTvModeEnabled = false

    fun getType(context: Context?): DeviceType {
        // A device that reports no touchscreen counts as TV. A null context skips that check,
        // leaving only the isTvModeEnabled override.
        val isTv =
            context?.packageManager?.hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN) == false || isTvModeEnabled
        val isTablet =
            context?.resources?.getBoolean(R.bool.is_tablet) == true
        return when {
            isTv -> DeviceType.TV
            isTablet -> DeviceType.TABLET
            else -> DeviceType.MOBILE
        }
    }
}
