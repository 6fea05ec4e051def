package ru.valvonex.client.screensimpl.vibesearch.events

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.models.screen.state.vibesearch.VibeContentCard

/**
 * The favourite toggle of card, at position in the block at blockPosition, was clicked.
 */
data class VibeFavouriteClickEvent(val position: Int, val blockPosition: Int, val card: VibeContentCard) : ScreenEvent()
