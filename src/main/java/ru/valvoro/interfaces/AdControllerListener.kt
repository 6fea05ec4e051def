package ru.valvoro.interfaces

import ru.valvoro.ctc_android_adsdk.AdController

/**
 * Hears from the ads controller; onAdControllerReady gives the content times (seconds) of its
 * mid-rolls and content-rolls once the ad answer is parsed.
 */
interface AdControllerListener {
    fun onAdControllerReady(controller: AdController, points: List<Double>)
}
