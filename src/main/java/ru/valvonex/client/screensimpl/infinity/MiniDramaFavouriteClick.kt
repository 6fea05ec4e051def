/*
 * Screen event carrying block, row position and the isInFavourite flag, compared by value.
 */
package ru.valvonex.client.screensimpl.infinity

import ru.valvonex.client.arch.event.ScreenEvent

public data class MiniDramaFavouriteClick(
    val blockId: Int,
    val rowPos: Int,
    val isInFavourite: Boolean,
) : ScreenEvent()
