/*
 * Function object that reports to a given listener that the held view's ad has finished.
 */
package ru.valvoro.ctc_android_adsdk.view

import tv.valvoro.ads.listeners.AdViewListener

internal class AdFinishedNotifier(private val view: VASTVideoView) : (AdViewListener) -> Unit {
    override fun invoke(listener: AdViewListener) {
        listener.onAdFinished(view)
    }
}
