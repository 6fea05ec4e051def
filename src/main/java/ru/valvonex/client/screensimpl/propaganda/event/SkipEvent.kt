package ru.valvonex.client.screensimpl.propaganda.event

import ru.valvonex.client.screens.event.ScreenEvent

/**
 * Нажатие на кнопку пропуска пропаганды
 */
class SkipEvent: ScreenEvent()
