/*
 * Screen event carrying a block id and row position, compared by value.
 */
package ru.valvonex.client.screensimpl.infinity

import ru.valvonex.client.arch.event.ScreenEvent

public data class MiniDramaBadgeClick(
    val blockId: Int,
    val rowPos: Int,
) : ScreenEvent()
