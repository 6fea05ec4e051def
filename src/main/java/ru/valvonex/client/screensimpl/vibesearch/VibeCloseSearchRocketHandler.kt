/*
 * Records a close-search event as a rocket click on the "cancel_search" other-button, passing the
 * current query from the state controller together with the interactor's page and section.
 */
package ru.valvonex.client.screensimpl.vibesearch

import ru.valvonex.rocket.RocketUiFactory

internal class VibeCloseSearchRocketHandler(private val presenter: VibeSearchScreenPresenter) {

    suspend operator fun invoke(event: VibeSearchScreenEvents.CloseSearch) {
        val rocketInteractor = presenter.rocketInteractor
        rocketInteractor.rocket.click(
            RocketUiFactory.otherButton(
                "cancel_search",
                presenter.vibeStateController.query
            ), rocketInteractor.getPage(), rocketInteractor.provideRocketSection()
        )
    }

}
