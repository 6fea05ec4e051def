/*
 * Watch-all click event; isFromTitle defaults to true, position to 0, and blockPosition is
 * required.
 */
package ru.valvonex.pages.event.old

import ru.valvonex.client.screens.event.ScreenEvent

data class CollectionWatchAllClickEvent(val isFromTitle: Boolean = true, val position: Int = 0, val blockPosition: Int) : ScreenEvent()
