package ru.valvonex.pages.event

import ru.valvonex.client.arch.event.ScreenEvent

/**
 * Fired when a block header is tapped; carries the block's adapter position.
 */
data class BlockClickEvent(val blockPosition: Int) : ScreenEvent()
