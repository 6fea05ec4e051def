package ru.valvonex.client.arch.event

/**
 * Событие нажатия кнопки "Назад"
 */
class BackEvent : ScreenEvent()
