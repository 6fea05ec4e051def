/*
 * Converts the local device kind into the nsk library's DeviceType enum.
 */
@file:JvmName("NskDeviceTypeKt")

package ru.valvoro.ctc_android_adsdk.nsk

import nsk.ads.sdk.library.configurator.enums.DeviceType

/**
 * The when is exhaustive over the sealed class: Mobile maps to mobile and Tv to stb, and a new
 * subtype will not compile until it is mapped here.
 */
fun NskDeviceType.deviceTypeMapper(): DeviceType =
    when (this) {
        is NskDeviceType.Mobile -> DeviceType.mobile
        is NskDeviceType.Tv -> DeviceType.stb
    }
