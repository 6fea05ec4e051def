package ru.valvoro.ctc_android_adsdk.adSettings

import ru.valvoro.ctc_android_adsdk.mraid.mraidProperties.MraidState
import ru.valvoro.ctc_android_adsdk.mraid.mraidProperties.PlacementType
import ru.valvoro.ctc_android_adsdk.mraid.mraidProperties.SupportedNativeFeature

/**
 * Settings of MRAID ads: the features offered to the ad, its state and placement, and the handlers
 * of what it asks for.
 */
interface MraidSettings : AdSettings {
    val activityContext: ActivityContext
    val supportedFeature: Array<SupportedNativeFeature>
    var adState: MraidState
    var forceFullScreen: Boolean
    var placementType: PlacementType
    val showUrlHandler: ShowUrlHandler
    val playVideoHandler: PlayVideoHandler
}
