package ru.valvonex.pages.event

import ru.valvonex.client.arch.event.ScreenEvent

/**
 * Закрыть длинный FTUE тап
 *
 * @param position Номер кадра со стороны FTUE которое появилось
 */
data class CloseLongClickGuideScreenEvent(val position: Int) : ScreenEvent()
