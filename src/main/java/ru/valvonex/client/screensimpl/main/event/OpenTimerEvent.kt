package ru.valvonex.client.screensimpl.main.event

import ru.valvonex.client.screens.event.ScreenEvent

/**
 * Нажатие на кнопку таймера отключения экрана.
 *
 */
class OpenTimerEvent : ScreenEvent()
