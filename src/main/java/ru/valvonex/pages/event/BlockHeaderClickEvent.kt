package ru.valvonex.pages.event

import ru.valvonex.client.arch.event.ScreenEvent

/**
 * Fired when the header of a one-column block is tapped; carries the block's position.
 */
data class BlockHeaderClickEvent(val blockPosition: Int) : ScreenEvent()
