/*
 * Watch-later screen event for the context menu; carries the inWatchLater flag.
 */
package ru.valvonex.client.screensimpl.infinity

import ru.valvonex.client.arch.event.ScreenEvent

data class ContextMenuWatchLaterEvent(val inWatchLater: Boolean) : ScreenEvent()
