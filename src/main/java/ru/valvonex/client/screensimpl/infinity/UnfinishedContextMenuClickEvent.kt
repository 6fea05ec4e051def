/*
 * Screen event with block, item and row positions; content id and view properties are null when
 * omitted.
 */
package ru.valvonex.client.screensimpl.infinity

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.models.ViewProperties

public data class UnfinishedContextMenuClickEvent(
    val blockId: Int,
    val itemPos: Int,
    val rowPos: Int,
    val unfinishedContentId: Int? = null,
    val viewProperties: ViewProperties? = null,
) : ScreenEvent()
