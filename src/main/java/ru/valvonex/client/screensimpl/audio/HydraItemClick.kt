/*
 * Screen event naming one clicked item by block id, row and index.
 */
package ru.valvonex.client.screensimpl.audio

import ru.valvonex.client.arch.event.ScreenEvent

internal data class HydraItemClick(
    val blockId: Int,
    val rowPos: Int,
    val index: Int,
) : ScreenEvent()
