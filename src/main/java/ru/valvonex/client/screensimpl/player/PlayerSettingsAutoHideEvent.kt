package ru.valvonex.client.screensimpl.player

import ru.valvonex.client.arch.event.ScreenEvent

/**
 * Fired when the settings panel hides itself after a while without interaction.
 */
class PlayerSettingsAutoHideEvent : ScreenEvent()
