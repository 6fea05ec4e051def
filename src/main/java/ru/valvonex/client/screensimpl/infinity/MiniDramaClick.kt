/*
 * Screen event with block, item index, row position and an end-screen flag.
 */
package ru.valvonex.client.screensimpl.infinity

import ru.valvonex.client.arch.event.ScreenEvent

public data class MiniDramaClick(
    val blockId: Int,
    val itemIndex: Int,
    val rowPos: Int,
    val fromEndScreen: Boolean,
) : ScreenEvent()
