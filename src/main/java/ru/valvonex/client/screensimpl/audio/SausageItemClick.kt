/*
 * Screen event carrying a sausage item click's block, row position and index.
 */
package ru.valvonex.client.screensimpl.audio

import ru.valvonex.client.arch.event.ScreenEvent

data class SausageItemClick(
    val blockId: Int,
    val rowPos: Int,
    val index: Int,
) : ScreenEvent()
