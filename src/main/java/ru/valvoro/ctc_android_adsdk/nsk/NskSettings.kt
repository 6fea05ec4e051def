/*
 * Groups identifiers, ad type, device kind, an optional Android Bundle and optional Everest
 * settings into one immutable value.
 */
package ru.valvoro.ctc_android_adsdk.nsk

import android.os.Bundle

/**
 * bundleId, streamId, adType, uid and everestSettings have no defaults and must be passed;
 * everestSettings may be null but cannot be omitted, while deviceType defaults to Mobile and lmt
 * to "0".
 */
data class NskSettings(
    val bundleId: String,
    val streamId: String,
    val adType: AdType,
    val deviceType: NskDeviceType = NskDeviceType.Mobile,
    val uid: String,
    val huaweiId: String = "",
    val lmt: String = "0",
    val bundle: Bundle? = null,
    val upid: Int? = null,
    val everestSettings: EverestSettings?
)
