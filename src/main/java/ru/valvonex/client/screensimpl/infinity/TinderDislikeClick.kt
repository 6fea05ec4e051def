/*
 * Same fields as TinderLikeClick, but a distinct type, so the two never compare equal.
 */
package ru.valvonex.client.screensimpl.infinity

import ru.valvonex.client.arch.event.ScreenEvent

public data class TinderDislikeClick(
    val blockId: Int,
    val itemIndex: Int,
    val rowPos: Int,
) : ScreenEvent()
