/*
 * Gives the rocket interactor base class the page element for the about screen.
 */
package ru.valvonex.client.screensimpl.about

import javax.inject.Inject
import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.screen.initdata.ScreenInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType

@BasePresenterScope
class AboutScreenRocketInteractor @Inject constructor(
    rocket: Rocket,
) : BaseScreenRocketInteractor<ScreenInitData>(rocket) {
    /**
     * A new element is built on each call, and the factory receives only the about UI type.
     */
    override fun provideRocketPage(): RocketUIElement = RocketUiFactory.justType(UIType.about)
}
