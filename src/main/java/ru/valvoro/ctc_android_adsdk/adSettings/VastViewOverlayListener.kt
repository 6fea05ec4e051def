package ru.valvoro.ctc_android_adsdk.adSettings

/**
 * The ad view's side of the overlay: what the viewer pressed.
 */
interface VastViewOverlayListener {
    fun onPlay()

    fun onSkip()

    fun onClose()

    fun onGoto(context: VastViewGoToContext)
}
