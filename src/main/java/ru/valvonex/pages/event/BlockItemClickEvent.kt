package ru.valvonex.pages.event

import ru.valvonex.client.arch.event.ScreenEvent

/**
 * @param blockPosition Номер блока в странице
 * @param position Номер кадра в блоке
 */
data class BlockItemClickEvent(val blockPosition: Int, val position: Int) : ScreenEvent()
