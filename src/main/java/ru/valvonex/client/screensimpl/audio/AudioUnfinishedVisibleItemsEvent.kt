/*
 * Screen event giving the range of item indices seen in a block at a row.
 */
package ru.valvonex.client.screensimpl.audio

import kotlin.ranges.IntRange

import ru.valvonex.client.arch.event.ScreenEvent

internal data class AudioUnfinishedVisibleItemsEvent(
    val blockId: Int,
    val range: IntRange,
    val rowPos: Int,
) : ScreenEvent()
