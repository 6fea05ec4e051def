/*
 * Screen event without fields; distinct instances are never equal to each other.
 */
package ru.valvonex.client.screensimpl.player

import ru.valvonex.client.arch.event.ScreenEvent

class CastClickEvent : ScreenEvent()
