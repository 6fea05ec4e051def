/*
 * Pushes each TrailerBlockState it receives into the trailer controller's layout binding, reading
 * the binding anew on every call.
 */
package ru.valvonex.client.screensimpl.contentcard

import java.util.function.Consumer
import ru.valvonex.models.screen.state.contentcard.TrailerBlockState

internal class TrailerBlockStateCollector(private val controller: TrailerViewController) : Consumer<TrailerBlockState> {
    override fun accept(state: TrailerBlockState) {
        val binding = controller.mLayoutBinding
        binding.setState(state)
    }
}
