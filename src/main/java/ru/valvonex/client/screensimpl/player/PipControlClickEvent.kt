package ru.valvonex.client.screensimpl.player

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.player.PiPControls

/**
 * Carries the picture-in-picture control the user tapped.
 */
data class PipControlClickEvent(val control: PiPControls) : ScreenEvent()
