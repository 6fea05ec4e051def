/*
 * Maps each pending inline ad from vastAds to a playback coroutine.
 */
package ru.valvoro.ctc_android_adsdk.view

private fun VASTView.playAds() = vastAds.map(playAdsAsync())
