/*
 * Fires its action once the time lies within delta of targetTime, bounds inclusive, then returns
 * false; otherwise it returns true to stay subscribed.
 */
package ru.valvoro.tvis.views

internal class OncePrecise(private val targetTime: Double, private val delta: Double, private val action: () -> Unit) : TrackAction {
    override fun process(time: Double): Boolean {
        return if (targetTime > time + delta || targetTime < time - delta) {
            true
        } else {
            action()
            false
        }
    }
}
