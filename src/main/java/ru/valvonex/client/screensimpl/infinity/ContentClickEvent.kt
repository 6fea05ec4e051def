/*
 * Screen event for a content tap; objectId and kind may be null, while the block and row are
 * always set.
 */
package ru.valvonex.client.screensimpl.infinity

import ru.valvonex.client.arch.event.ScreenEvent

data class ContentClickEvent(
    val blockId: Int,
    val objectId: Int?,
    val kind: Int?,
    val rowPos: Int,
) : ScreenEvent()
