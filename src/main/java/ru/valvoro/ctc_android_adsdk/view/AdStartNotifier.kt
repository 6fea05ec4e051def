/*
 * Callable that, given a listener, tells it that this view's ad has started.
 */
package ru.valvoro.ctc_android_adsdk.view

import tv.valvoro.ads.listeners.AdViewListener

class AdStartNotifier(private val view : VASTVideoView) : (AdViewListener) -> Unit {
    override fun invoke(listener: AdViewListener) {
        listener.onAdStart(view)
    }
}
