package ru.valvoro.ctc_android_adsdk.adSettings

/**
 * Where on the overlay the viewer asked to go to the advertiser: its label or the full-screen tap.
 */
enum class VastViewGoToContext {
    Label,
    Fullscreen,
}
