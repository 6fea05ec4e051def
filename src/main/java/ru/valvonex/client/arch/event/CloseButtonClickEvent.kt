package ru.valvonex.client.arch.event

/**
 * Событие нажатия на кнопку сворачивания
 */
class CloseButtonClickEvent : ScreenEvent()
