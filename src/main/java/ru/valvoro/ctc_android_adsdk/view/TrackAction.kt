package ru.valvoro.ctc_android_adsdk.view

/**
 * An action on the ad's play time; process returns false once it is done and can be dropped.
 */
interface TrackAction {
    fun process(time: Double): Boolean
}
