/*
 * Ties the base Rocket interactor to plain ScreenInitData for this screen.
 */
package ru.valvonex.client.screensimpl.screenproblemcategories.interactor

import javax.inject.Inject

import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.screen.initdata.ScreenInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement

@BasePresenterScope
class ProblemCategoriesRocketInteractor @Inject constructor(
    rocket: Rocket
) : BaseScreenRocketInteractor<ScreenInitData>(rocket) {
    /**
     * Reports the empty element as its page instead of a page specific to this screen.
     */
    override fun provideRocketPage(): RocketUIElement = RocketUIElement.EMPTY
}
