/*
 * Callable that, given one listener, calls its midpoint callback with this view.
 */
package ru.valvoro.ctc_android_adsdk.view

import tv.valvoro.ads.listeners.AdViewListener

class MidpointNotifier(private val view : VASTVideoView) : (AdViewListener) -> Unit {
    override fun invoke(listener: AdViewListener) {
        listener.onAdMidpoint(view)
    }
}
