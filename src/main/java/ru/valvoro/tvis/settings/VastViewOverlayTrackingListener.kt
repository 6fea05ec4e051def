package ru.valvoro.tvis.settings

/**
 * Events of an ad overlay (VPAID or VAST view) that the TVIS SDK reports to its host: playback,
 * buffering, time, skip/close, expanding, resizing (positions and sizes in percent of the player)
 * and going to the advertiser.
 */
interface VastViewOverlayTrackingListener {
    fun onPlay()
    fun onSkip()
    fun onClose()
    fun onExpanded()
    fun onBuffering(isBuffered: Boolean)
    fun onTimeUpdate(durationSec: Int)
    fun onSizeChanged(xPercent: Double, yPercent: Double, wPercent: Double, hPercent: Double)
    fun goTo()
}
