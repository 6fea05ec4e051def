package ru.valvonex.client.screensimpl.pages.event

import ru.valvonex.client.screens.event.ScreenEvent

/**
 * Нажатие на кнопку выбора фильтров каталога.
 *
 */
class OpenSetFilterEvent : ScreenEvent()
