package ru.valvoro.tvis.views

/**
 * Executes an action and unsubscribes the action once
 */
internal class Once(private val targetTime: Double, private val action: () -> Unit) : TrackAction {
    override fun process(time: Double): Boolean {
        // Fires on the first tick at or past the target, even after a jump over it, then
        // unsubscribes.
        return if (time < targetTime) {
            true
        } else {
            action()
            false
        }
    }
}
