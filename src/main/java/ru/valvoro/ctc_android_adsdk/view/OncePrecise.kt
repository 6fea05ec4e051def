/*
 * Fires its action when a processed time lands within delta of targetTime.
 */
package ru.valvoro.ctc_android_adsdk.view

class OncePrecise(
    private val targetTime: Double,
    private val delta: Double,
    private val action: () -> Unit
) : TrackAction {

    override fun process(time: Double): Boolean {
        // The window is inclusive: target 5 and delta 0.5 fire for times 4.5 to 5.5, and times
        // that skip past the window never fire.
        if (targetTime > time + delta || targetTime < time - delta) {
            return true
        }
        action()
        return false
    }
}
