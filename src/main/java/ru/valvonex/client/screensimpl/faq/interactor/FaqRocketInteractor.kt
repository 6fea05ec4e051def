/*
 * The rocket interactor for the FAQ screen, which supplies no page element of its own.
 */
package ru.valvonex.client.screensimpl.faq.interactor

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.screen.initdata.ScreenInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement

@BasePresenterScope
@StabilityInferred(parameters = 0)
class FaqRocketInteractor @Inject constructor(rocket: Rocket) :
        BaseScreenRocketInteractor<ScreenInitData>(rocket) {

    /**
     * Returns the shared EMPTY element on every call and builds no page description.
     */
    override fun provideRocketPage(): RocketUIElement = RocketUIElement.EMPTY
}
