/*
 * Screen event carrying a from and to range plus a block's title and type.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard

import ru.valvonex.client.arch.event.ScreenEvent

data class BlockVisibleEvent(
    val from: Int,
    val to: Int,
    val title: String,
    val type: LiveStreamBlockType,
) : ScreenEvent()
