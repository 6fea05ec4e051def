/*
 * One instance per presenter scope holds the player-errors init data, which starts null and can be
 * set, beside an injected string resource wrapper.
 */
package ru.valvonex.client.screensimpl.screenplayererrors.interactor

import javax.inject.Inject

import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.screen.initdata.PlayerScreenErrorsInitData
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class PlayerErrorsRocketInteractor @Inject constructor(
    val mStringResourceWrapper: StringResourceWrapper
) {
    var mInitData: PlayerScreenErrorsInitData? = null
}
