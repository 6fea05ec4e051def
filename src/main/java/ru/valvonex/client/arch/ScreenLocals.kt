package ru.valvonex.client.arch

import ru.valvonex.client.arch.event.ScreenEvent

/**
 * Контейнер, объединяющий все функции для вызова одной композиции
 */
interface ScreenLocals {
    /**
     * Функция отправки событий экрана
     */
    fun event(event: ScreenEvent): Unit

    /**
     * Функция перевода значения в локализованный строковой вид
     */
    fun format(text: String): String

    /** The same as [event]. */
    fun fireEvent(event: ScreenEvent) = event(event)

    /** The same as [event]. */
    fun fire(event: ScreenEvent) = event(event)
}
