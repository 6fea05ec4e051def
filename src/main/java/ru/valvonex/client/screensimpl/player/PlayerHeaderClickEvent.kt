package ru.valvonex.client.screensimpl.player

import ru.valvonex.client.arch.event.ScreenEvent

/**
 * Fired on a tap on the player header (title and subtitle).
 */
class PlayerHeaderClickEvent : ScreenEvent()
