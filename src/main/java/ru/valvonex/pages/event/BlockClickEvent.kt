package ru.valvonex.pages.event

import ru.valvonex.client.arch.event.ScreenEvent

/**
 * Fired when a block header is tapped; carries the block's adapter position, and the button
 * inside the block when one was tapped.
 */
data class BlockClickEvent(val blockPosition: Int, val buttonId: ButtonId? = null) : ScreenEvent()
