/*
 * Gives the base rocket interactor this screen's page element, built by
 * RocketUiFactory.profilePage from a fixed key. The base class is typed with UserDevicesInitData
 * as this screen's init data.
 */
package ru.valvonex.client.screensimpl.verimatrixprofile.interactor

import javax.inject.Inject
import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.screen.initdata.UserDevicesInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class VerimatrixProfileRocketInteractor @Inject constructor(
    @JvmField val mStrings: StringResourceWrapper,
    @JvmField val mRocket: Rocket
) : BaseScreenRocketInteractor<UserDevicesInitData>(mRocket) {

    /**
     * The page key is a literal, so it is the same for every instance and call.
     */
    override fun provideRocketPage(): RocketUIElement {
        return RocketUiFactory.profilePage("main_profile")
    }
}
