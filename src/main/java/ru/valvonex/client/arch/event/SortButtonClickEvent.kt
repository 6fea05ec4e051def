package ru.valvonex.client.arch.event

/**
 * Событие нажатия на кнопку сортировки лент и списков на экранах
 */
object SortButtonClickEvent : ScreenEvent()
