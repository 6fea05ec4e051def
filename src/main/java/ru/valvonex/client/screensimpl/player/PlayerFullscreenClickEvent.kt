package ru.valvonex.client.screensimpl.player

import ru.valvonex.client.arch.event.ScreenEvent

/**
 * Carries the fullscreen state asked for and whether the user asked for it.
 */
data class PlayerFullscreenClickEvent(val isFullscreen: Boolean, val byUser: Boolean) : ScreenEvent()
