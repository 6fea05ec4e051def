package ru.valvonex.client.arch.event

/**
 * Событие нажатия на кнопку "Назад"
 */
class ToolBarBackClickEvent : ScreenEvent()
