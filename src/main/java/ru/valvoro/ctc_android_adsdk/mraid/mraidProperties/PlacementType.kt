package ru.valvoro.ctc_android_adsdk.mraid.mraidProperties

/**
 * MRAID placement types; the string form is the MRAID name.
 */
@Suppress("EnumEntryName")
enum class PlacementType {
    inline,
    interstitial,
}
