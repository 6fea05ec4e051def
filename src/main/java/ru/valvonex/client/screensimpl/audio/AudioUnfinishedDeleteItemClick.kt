/*
 * Screen event naming the item to delete by block id, row and index.
 */
package ru.valvonex.client.screensimpl.audio

import ru.valvonex.client.arch.event.ScreenEvent

internal data class AudioUnfinishedDeleteItemClick(
    val blockId: Int,
    val rowPos: Int,
    val index: Int,
) : ScreenEvent()
