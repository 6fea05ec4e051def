package ru.valvoro.ctc_android_adsdk

import ru.valvoro.ctc_android_adsdk.adSettings.AdSettings
import ru.valvoro.ctc_android_adsdk.view.TrackAction
import ru.valvoro.interfaces.Player

// Keeps only the track actions that are still pending after processing them at the given time
private fun MutableList<TrackAction>.process(time: Double) {
    // Drops every action whose process(time) returns false, changing the list in place.
    retainAll { it.process(time) }
}

/**
 * Each call builds a new controller for the given player and settings.
 */
fun AdController.Companion.defaultAdController(player: Player,adSettings: AdSettings): AdController {
    return VideoAdsControllerImpl(player, adSettings)
}
