/*
 * Screen event with block id, position and row position, compared by value.
 */
package ru.valvonex.client.screensimpl.infinity

import ru.valvonex.client.arch.event.ScreenEvent

public data class TinderCollectionClick(
    val blockId: Int,
    val pos: Int,
    val rowPos: Int,
) : ScreenEvent()
