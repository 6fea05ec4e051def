/*
 * Gives the developer options screen a rocket interactor that reuses the base class's rocket
 * handling but supplies no page of its own.
 */
package ru.valvonex.client.screensimpl.developeroptions

import javax.inject.Inject

import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.screen.initdata.DeveloperOptionsInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement

@BasePresenterScope
class DeveloperOptionsRocketInteractor @Inject constructor(
    val rocket: Rocket,
) : BaseScreenRocketInteractor<DeveloperOptionsInitData>(rocket) {

    override fun provideRocketPage(): RocketUIElement {
        // Returns the shared EMPTY element instead of building a page for this screen.
        return RocketUIElement.EMPTY
    }
}
