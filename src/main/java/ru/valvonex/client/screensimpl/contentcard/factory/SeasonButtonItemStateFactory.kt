/*
 * Returns true only for the four ButtonsType values listed in the when branch and false for any
 * other type.
 */
package ru.valvonex.client.screensimpl.contentcard.factory

import ru.valvonex.client.screensimpl.contentcard.interactor.buttons.ButtonsType

object SeasonButtonItemStateFactory {

    fun isHasButtonsWithType(type: ButtonsType) = when (type) {
        ButtonsType.BUY_SVOD_ONLY,
        ButtonsType.BUY_SVOD_TVOD_EST,
        ButtonsType.BUY_TVOD_EST_ONLY,
        ButtonsType.WATCH_SVOD_AVOD -> true
        else -> false
    }
}
