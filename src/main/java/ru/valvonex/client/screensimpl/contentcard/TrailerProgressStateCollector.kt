/*
 * Forwards the progress value of each TrailerProgressState to the trailer layout's progress view,
 * with no scaling or clamping here.
 */
package ru.valvonex.client.screensimpl.contentcard

import java.util.function.Consumer
import ru.valvonex.models.screen.state.contentcard.TrailerProgressState

internal class TrailerProgressStateCollector(private val controller: TrailerViewController) : Consumer<TrailerProgressState> {
    override fun accept(state: TrailerProgressState) {
        val binding = controller.mLayoutBinding
        binding.progress.setProgress(state.progress)
    }
}
