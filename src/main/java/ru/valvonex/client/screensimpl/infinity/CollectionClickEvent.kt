/*
 * Screen event for a tap on one item, located by its block, position and row.
 */
package ru.valvonex.client.screensimpl.infinity

import ru.valvonex.client.arch.event.ScreenEvent

data class CollectionClickEvent(
    val blockId: Int,
    val pos: Int,
    val rowPos: Int,
) : ScreenEvent()
