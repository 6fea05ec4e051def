package ru.valvoro.tvis.views

/**
 * Executes an action for every passed time
 */
internal class Any(private val action: (time: Double) -> Unit) : TrackAction {
    /**
     * Returning true keeps this action subscribed, so it runs on every tick.
     */
    override fun process(time: Double): Boolean {
        action(time)
        return true
    }
}
