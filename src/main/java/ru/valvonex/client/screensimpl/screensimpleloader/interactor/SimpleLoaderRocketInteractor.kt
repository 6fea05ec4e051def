/*
 * Rocket interactor for the simple loader, scoped per presenter and typed to SimpleLoaderInitData.
 * The page and the section are both built as a general popup with the same source string, so both
 * come from identical arguments.
 */
package ru.valvonex.client.screensimpl.screensimpleloader.interactor

import javax.inject.Inject

import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.screen.initdata.SimpleLoaderInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

@BasePresenterScope
class SimpleLoaderRocketInteractor @Inject constructor(rocket: Rocket) :
        BaseScreenRocketInteractor<SimpleLoaderInitData>(rocket) {

    /**
     * Shared source name for the page and the section, so changing it changes both.
     */
    private val mwSource = "simple_loader"

    override fun provideRocketPage() =
        RocketUiFactory.generalPopup(mwSource)

    override fun provideRocketSection() =
        RocketUiFactory.generalPopup(mwSource)
}
