package ru.valvoro.tvis.views

/**
 * An action on the ad's play time; process returns false once it is done and can be dropped.
 */
internal interface TrackAction {
    fun process(time: Double): Boolean
}
