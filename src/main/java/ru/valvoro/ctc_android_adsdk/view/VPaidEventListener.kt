/*
 * Receives VPAID ad events that VPaidEventController relays from the WebView, with one callback
 * per subscribed event. Only click-through carries data, and its playerHandles arrives already
 * converted to a Boolean.
 */
package ru.valvoro.ctc_android_adsdk.view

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
    fun onAdVideoMidpoint()
    fun onAdVideoThirdQuartile()
    fun onAdVideoComplete()
    fun onAdUserAcceptInvitation()
    fun onAdUserMinimize()
    fun onAdExpandedChange()
    fun onAdDurationChange()
    fun onAdImpression()
    fun onAdVolumeChange()
    fun onAdRemainingTimeChanged()
}
