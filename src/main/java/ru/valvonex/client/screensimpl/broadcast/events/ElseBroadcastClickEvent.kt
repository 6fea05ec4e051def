/*
 * Declares a ScreenEvent subclass whose only payload is an integer position fixed at construction.
 */
package ru.valvonex.client.screensimpl.broadcast.events

import ru.valvonex.client.arch.event.ScreenEvent

class ElseBroadcastClickEvent(val position: Int) : ScreenEvent()
