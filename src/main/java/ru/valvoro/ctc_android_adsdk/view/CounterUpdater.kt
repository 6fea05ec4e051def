/*
 * Callable fed the elapsed playback time; passes it, with the model's creative duration, to the
 * view's counter update.
 */
package ru.valvoro.ctc_android_adsdk.view

import ru.valvoro.models.VastVideoModel

class CounterUpdater(private val view : VASTVideoView, private val model : VastVideoModel) : (Double) -> Unit {
    override fun invoke(elapsed: Double) {
        view.updateCounter(
            elapsed,
            model.creativeDuration
        )
    }
}
