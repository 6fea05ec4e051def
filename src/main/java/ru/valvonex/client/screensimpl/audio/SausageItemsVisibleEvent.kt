/*
 * Sausage visibility event that reports a whole index range, not one item.
 */
package ru.valvonex.client.screensimpl.audio

import ru.valvonex.client.arch.event.ScreenEvent

data class SausageItemsVisibleEvent(
    val blockId: Int,
    val range: IntRange,
    val rowPos: Int,
) : ScreenEvent()
