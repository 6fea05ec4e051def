package ru.welsavia.channelone.tv1player.util

import android.content.pm.PackageManager
import ru.welsavia.channelone.tv1player.ValvoroSDK

/**
 * What kind of device the player runs on: a TV (leanback) device or a mobile one. Before the SDK
 * has its application the device counts as mobile.
 */
object DeviceChecker {
    fun isTv(): Boolean =
        ValvoroSDK.instance?.packageManager?.hasSystemFeature(PackageManager.FEATURE_LEANBACK) == true
}
