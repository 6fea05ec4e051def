/*
 * Screen event naming a block and its row position, compared by value.
 */
package ru.valvonex.client.screensimpl.infinity

import ru.valvonex.client.arch.event.ScreenEvent

public data class MiniDramaEndScreenVisible(
    val blockId: Int,
    val rowPos: Int,
) : ScreenEvent()
