/*
 * Swaps the mute button's icon to match each TrailerMuteState it receives.
 */
package ru.valvonex.client.screensimpl.contentcard

import java.util.function.Consumer
import ru.valvonex.models.screen.state.contentcard.TrailerMuteState

internal class TrailerMuteStateCollector(private val controller: TrailerViewController) : Consumer<TrailerMuteState> {
    override fun accept(state: TrailerMuteState) {
        val isMuted = state.isMuted
        // Drawable resources for the muted and unmuted icons
        val iconRes = if (isMuted) R.drawable.trailer_muted_icon else R.drawable.trailer_unmuted_icon
        // setImageResource replaces the whole drawable, so each state fully overwrites whatever
        // icon an earlier call set.
        controller.mLayoutBinding.muteButton.setImageResource(iconRes)
    }
}
