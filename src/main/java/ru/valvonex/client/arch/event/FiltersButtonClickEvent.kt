package ru.valvonex.client.arch.event

/**
 * Событие нажатия на кнопку фильтра лент и списков на экранах
 */
object FiltersButtonClickEvent : ScreenEvent()
