/*
 * Dims and disables the expand-trailer button when the received state turns expanding off, and
 * restores it otherwise.
 */
package ru.valvonex.client.screensimpl.contentcard

import java.util.function.Consumer
import ru.valvonex.models.screen.state.contentcard.TrailerExpandTrailerEnabledState

internal class TrailerExpandStateCollector(private val controller: TrailerViewController) : Consumer<TrailerExpandTrailerEnabledState> {
    override fun accept(state: TrailerExpandTrailerEnabledState) {
        val isEnabled = state.isEnabled
        // Disabled gives 0.32 opacity (32f / 100f), enabled gives full opacity at 1.
        val alpha = if (isEnabled) 1f else 32f / 100f
        val binding = controller.mLayoutBinding
        binding.expandTrailerButton.alpha = alpha
        binding.expandTrailerButton.isEnabled = isEnabled
    }
}
