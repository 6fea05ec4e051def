package ru.valvonex.client.arch.event

/**
 * Событие смены страницы в пейджере
 * @param pagePos позиция новой страницы
 */
class ViewPagerChangeEvent @JvmOverloads constructor(
    val pagePos: Int,
    val shouldFireNewState: Boolean = false,
) : ScreenEvent()
