/*
 * Screen event carrying the index, title and type of a clicked block.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard

import ru.valvonex.client.arch.event.ScreenEvent

data class BlockClickEvent(
    val index: Int,
    val title: String,
    val type: LiveStreamBlockType,
) : ScreenEvent()
