/*
 * Callback interface for ad playback events on an AdView; every method defaults to doing nothing.
 */
package ru.valvoro.ctc_android_adsdk.view

import ru.valvoro.interfaces.AdView

public interface AdViewListener {
    /**
     * Implementers override only the events they need.
     */
    public fun onAdStart(adView: AdView): Unit = Unit
    public fun onAdError(adView: AdView): Unit = Unit
    public fun onAdFirstQuartile(adView: AdView): Unit = Unit
    public fun onAdMidpoint(adView: AdView): Unit = Unit
    public fun onAdThirdQuartile(adView: AdView): Unit = Unit
    public fun onAdFinished(adView: AdView): Unit = Unit
}
