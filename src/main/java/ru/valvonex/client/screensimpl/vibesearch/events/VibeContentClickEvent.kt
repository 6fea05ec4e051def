package ru.valvonex.client.screensimpl.vibesearch.events

import ru.valvonex.client.arch.event.ScreenEvent

/**
 * The card at position in the block at blockPosition was clicked.
 */
data class VibeContentClickEvent(val position: Int, val blockPosition: Int) : ScreenEvent()
