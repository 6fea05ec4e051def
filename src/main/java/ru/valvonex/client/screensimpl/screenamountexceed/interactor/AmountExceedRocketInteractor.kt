/*
 * Binds the Rocket base interactor to AmountExceedInitData, one instance per presenter scope, and
 * reports an empty Rocket page for this screen.
 */
package ru.valvonex.client.screensimpl.screenamountexceed.interactor

import javax.inject.Inject
import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.screen.initdata.AmountExceedInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement

@BasePresenterScope
class AmountExceedRocketInteractor @Inject constructor(
    @JvmField val mRocket: Rocket
) : BaseScreenRocketInteractor<AmountExceedInitData>(mRocket) {

    override fun provideRocketPage(): RocketUIElement? {
        // Returns the EMPTY constant rather than null, although the declared type allows null.
        return RocketUIElement.EMPTY
    }

}
