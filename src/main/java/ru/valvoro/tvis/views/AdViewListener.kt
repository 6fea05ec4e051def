package ru.valvoro.tvis.views

import ru.valvoro.tvis.interfaces.AdView

/**
 * Callbacks for ad playback stages, quartiles, completion and errors; each has an empty default
 * body, so implementers override only what they need.
 */
interface AdViewListener {
    fun onTvisStart(view: AdView) {}
    fun onAdStart(view: AdView) {}
    fun onAdFirstQuartile(view: AdView) {}
    fun onAdMidpoint(view: AdView) {}
    fun onAdThirdQuartile(view: AdView) {}
    fun onAdFinished(view: AdView) {}
    fun onTvisFinished(view: AdView) {}
    fun onAdError(view: AdView) {}
}
