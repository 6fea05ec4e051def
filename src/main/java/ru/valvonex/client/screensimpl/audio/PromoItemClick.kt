/*
 * Screen event carrying a promo item click's block, row position and index.
 */
package ru.valvonex.client.screensimpl.audio

import ru.valvonex.client.arch.event.ScreenEvent

data class PromoItemClick(
    val blockId: Int,
    val rowPos: Int,
    val index: Int,
) : ScreenEvent()
