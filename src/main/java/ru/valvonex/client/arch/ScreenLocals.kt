package ru.valvonex.client.arch

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.models.screen.state.ScreenState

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

    /** The screen's states of klass; none where the locals belong to no screen. */
    fun <T : ScreenState> states(klass: Class<T>): Flow<T?> = emptyFlow()
}
