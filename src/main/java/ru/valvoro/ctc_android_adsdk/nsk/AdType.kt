package ru.valvoro.ctc_android_adsdk.nsk

/**
 * Ad break the NSK ads view is set up for (NskSettings.adType).
 */
enum class AdType {
    PREROLL,
    MIDROLL,
    PAUSEROLL,
}
