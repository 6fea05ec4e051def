package ru.valvonex.client.screensimpl.vibesearch.events

import ru.valvonex.client.arch.event.ScreenEvent

/**
 * The range of cards visible in a block changed.
 */
data class VibeItemsVisibleEvent(val firstVisible: Int, val lastVisible: Int) : ScreenEvent()
