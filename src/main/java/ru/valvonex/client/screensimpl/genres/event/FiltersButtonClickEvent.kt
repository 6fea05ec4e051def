package ru.valvonex.client.screensimpl.genres.event

import ru.valvonex.client.arch.event.ScreenEvent

/**
 * Событие клика по "Фильтры".
 */
object FiltersButtonClickEvent : ScreenEvent()
