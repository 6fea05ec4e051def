/*
 * Payload-free screen event; as a plain class, distinct instances are never equal.
 */
package ru.valvonex.client.screensimpl.player

import ru.valvonex.client.arch.event.ScreenEvent

class PlayPauseClickEvent : ScreenEvent()
