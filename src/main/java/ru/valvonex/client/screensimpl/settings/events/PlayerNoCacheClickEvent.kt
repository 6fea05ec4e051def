/*
 * A ScreenEvent subclass with no payload, identified only by its type.
 */
package ru.valvonex.client.screensimpl.settings.events

import ru.valvonex.client.arch.event.ScreenEvent

class PlayerNoCacheClickEvent : ScreenEvent()
