/*
 * Declares a ScreenEvent subclass that carries no data; only its type identifies it.
 */
package ru.valvonex.client.screensimpl.broadcast.events

import ru.valvonex.client.arch.event.ScreenEvent

class ElseItemsInvisibleScreenEvent : ScreenEvent()
