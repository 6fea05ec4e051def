/*
 * Function object that calls onAdFinished on a given listener with the held view.
 */
package ru.valvoro.ctc_android_adsdk.view

import tv.valvoro.ads.listeners.AdViewListener

internal class SkipFinishedCallback(private val view: VASTVideoView) : (AdViewListener) -> Unit {
    override fun invoke(listener: AdViewListener) {
        listener.onAdFinished(view)
    }

}
