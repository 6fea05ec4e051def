/*
 * Context menu rate screen event; a singleton with no data.
 */
package ru.valvonex.client.screensimpl.infinity

import ru.valvonex.client.arch.event.ScreenEvent

object ContextMenuRateEvent : ScreenEvent()
