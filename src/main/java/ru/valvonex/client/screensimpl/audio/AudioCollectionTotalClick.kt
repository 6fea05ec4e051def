/*
 * Screen event for a click on a block as a whole, with isTitle.
 */
package ru.valvonex.client.screensimpl.audio

import ru.valvonex.client.arch.event.ScreenEvent

internal data class AudioCollectionTotalClick(
    val blockId: Int,
    val rowPos: Int,
    val isTitle: Boolean,
) : ScreenEvent()
