package ru.valvonex.client.screensimpl.player

import ru.valvonex.client.arch.event.ScreenEvent

/**
 * Fired when the player screen enters picture-in-picture.
 */
class PipEnterEvent : ScreenEvent()
