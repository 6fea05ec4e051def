package ru.valvonex.pages.event

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.pages.interactor.navigation.BaseNavigationPagesInteractor

/**
 * @param blockPosition Номер блока в странице
 * @param position Номер кадра/подборки в блоке
 */
data class BlockItemActionClickEvent(
    val blockPosition: Int,
    val position: Int,
    val actionType: BaseNavigationPagesInteractor.ActionType? = null,
) : ScreenEvent()
