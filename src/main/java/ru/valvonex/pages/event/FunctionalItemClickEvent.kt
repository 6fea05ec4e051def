package ru.valvonex.pages.event

import ru.valvonex.client.arch.event.ScreenEvent

/**
 * Fired when a functional (non-content) item of a block is tapped.
 *
 * @param blockPosition Номер блока в странице
 * @param position Номер элемента в блоке
 */
data class FunctionalItemClickEvent(val blockPosition: Int, val position: Int) : ScreenEvent()
