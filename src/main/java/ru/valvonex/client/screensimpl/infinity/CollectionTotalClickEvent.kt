/*
 * Screen event for a collection total tap; uiTitle and itemPos may be null.
 */
package ru.valvonex.client.screensimpl.infinity

import ru.valvonex.client.arch.event.ScreenEvent

data class CollectionTotalClickEvent(
    val blockId: Int,
    val collectionId: Int,
    val rowPos: Int,
    val uiTitle: String?,
    val itemPos: Int?,
) : ScreenEvent()
