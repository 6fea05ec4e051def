/*
 * Supplies the Rocket page element for this presenter scope, built as the profile page keyed
 * "my_devices". The generic argument ties the base interactor to UserDevicesInitData.
 */
package ru.valvonex.client.screensimpl.userdevices.interactor

import javax.inject.Inject

import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.screen.initdata.UserDevicesInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class UserDevicesRocketInteractor @Inject constructor(
    val mStrings: StringResourceWrapper,
    val mRocket: Rocket
) : BaseScreenRocketInteractor<UserDevicesInitData>(mRocket) {

    /**
     * Builds the element through RocketUiFactory on every call, so this class keeps no copy of it.
     */
    override fun provideRocketPage(): RocketUIElement {
        return RocketUiFactory.profilePage("my_devices")
    }
}
