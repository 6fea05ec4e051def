package ru.valvoro.tvis.views

/**
 * The VPAID creative's events as VPaidEventController hands them on from the page's script
 * (VPaidView is the listener).
 */
interface VPaidEventListener {
    fun onAdClickThru(url: String?, id: String?, playerHandles: Boolean)
    fun onAdLoaded()
    fun onAdError()
    fun onAdStarted()
    fun onAdStopped()
    fun onAdSkipped()
    fun onAdPaused()
    fun onAdPlaying()
    fun onAdUserClose()
    fun onAdVideoFirstQuartile()
    fun onAdVideoMidPoint()
    fun onAdVideoThirdQuartile()
    fun onAdVideoComplete()
    fun onAdUserAcceptInvitation()
    fun onAdUserMinimize()
    fun onAdExpandedChange()
    fun onAdDurationChange()
    fun onAdImpression()
    fun onAdVolumeChange()
    fun onAdInteractiveShow()
    fun onAdInteractiveHide()
}
