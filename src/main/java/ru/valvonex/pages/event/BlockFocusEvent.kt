/*
 * Event carrying a block's adapter position and a column index.
 */
package ru.valvonex.pages.event

import ru.valvonex.client.arch.event.ScreenEvent

data class BlockFocusEvent(
    val blockPosition: Int,
    val column: Int,
) : ScreenEvent()
