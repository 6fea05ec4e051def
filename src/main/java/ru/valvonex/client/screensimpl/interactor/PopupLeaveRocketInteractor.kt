/*
 * Supplies the popup's rocket page as a bare UI element of type general_popup, built by
 * RocketUiFactory.justType. The injected Rocket is also passed to the base interactor.
 */
package ru.valvonex.client.screensimpl.interactor

import javax.inject.Inject

import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.screen.initdata.ScreenInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class PopupLeaveRocketInteractor @Inject constructor(
    val mRocket: Rocket,
    val mStrings: StringResourceWrapper
) : BaseScreenRocketInteractor<ScreenInitData>(mRocket) {

    override fun provideRocketPage(): RocketUIElement = RocketUiFactory.justType(UIType.general_popup)

}
