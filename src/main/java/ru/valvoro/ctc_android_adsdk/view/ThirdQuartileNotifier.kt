/*
 * Callable that, given one listener, calls its third-quartile callback with this view.
 */
package ru.valvoro.ctc_android_adsdk.view

import tv.valvoro.ads.listeners.AdViewListener

class ThirdQuartileNotifier(private val view : VASTVideoView) : (AdViewListener) -> Unit {
    override fun invoke(listener: AdViewListener) {
        listener.onAdThirdQuartile(view)
    }
}
