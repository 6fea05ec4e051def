package ru.valvonex.pages.event

import ru.valvonex.client.arch.event.ScreenEvent

/**
 * Показать длинный FTUE тап
 *
 * @param position Номер кадра со стороны FTUE которое появилось
 */
data class ShowLongClickGuideScreenEvent(val position: Int) : ScreenEvent()
