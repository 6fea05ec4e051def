package ru.valvonex.client.screensimpl.player

import ru.valvonex.client.arch.event.ScreenEvent

/**
 * Carries whether the player controls are shown.
 */
data class PlayerControlsVisibilityEvent(val isVisible: Boolean) : ScreenEvent()
