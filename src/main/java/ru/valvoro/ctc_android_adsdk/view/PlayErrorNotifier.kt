/*
 * Callable that, given one listener, reports an ad error on this view to it.
 */
package ru.valvoro.ctc_android_adsdk.view

import tv.valvoro.ads.listeners.AdViewListener

class PlayErrorNotifier(private val view: VASTVideoView) : (AdViewListener) -> Unit {
    override fun invoke(listener: AdViewListener) {
        listener.onAdError(view)
    }
}
