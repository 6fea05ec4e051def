/*
 * Supplies the rocket UI element for the access-restricted popup screen, typed to
 * AccessRestrictedInitData through the base interactor. It is scoped per presenter and injected
 * with a Rocket and a string wrapper, and the Rocket is handed to the base class.
 */
package ru.valvonex.client.screensimpl.screenpopupaccessrestricted.interactor

import javax.inject.Inject

import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.screen.initdata.AccessRestrictedInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class PopupAccessRestrictedRocketInteractor @Inject constructor(
    private val mRocket: Rocket,
    private val mStrings: StringResourceWrapper
) : BaseScreenRocketInteractor<AccessRestrictedInitData>(mRocket) {

    /**
     * Built from the UI type alone, with no source name and no section override, unlike the simple
     * loader interactor.
     */
    override fun provideRocketPage(): RocketUIElement =
        RocketUiFactory.justType(UIType.general_popup)


}
