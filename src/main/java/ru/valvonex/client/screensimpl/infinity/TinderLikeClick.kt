/*
 * Screen event with block id, item index and row position, compared by value.
 */
package ru.valvonex.client.screensimpl.infinity

import ru.valvonex.client.arch.event.ScreenEvent

public data class TinderLikeClick(
    val blockId: Int,
    val itemIndex: Int,
    val rowPos: Int,
) : ScreenEvent()
