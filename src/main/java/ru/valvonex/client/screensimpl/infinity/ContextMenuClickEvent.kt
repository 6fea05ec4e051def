/*
 * Screen event carrying an item's identity and display details for a context menu; only title,
 * blockId and rowPos are guaranteed non-null.
 */
package ru.valvonex.client.screensimpl.infinity

import ru.valvonex.client.arch.event.ScreenEvent

data class ContextMenuClickEvent(
    val objectId: Int?,
    val kind: Int?,
    val blockId: Int,
    val title: String,
    val rating: Float?,
    val metaText: String?,
    val posterUrl: String?,
    val shareLink: String?,
    val rowPos: Int,
) : ScreenEvent()
