package ru.valvonex.client.screensimpl.player

import ru.valvonex.client.arch.event.ScreenEvent

/**
 * Carries the seconds the pause info has been shown.
 */
data class PlayerPauseInfoShownEvent(val seconds: Int) : ScreenEvent()
