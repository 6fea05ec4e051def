/*
 * Logs a rocket click on the catalogue button for the ShowCatalog event.
 */
package ru.valvonex.client.screensimpl.vibesearch

import ru.valvonex.rocket.RocketUiFactory

internal class ShowCatalogRocketHandler(private val presenter: VibeSearchScreenPresenter) {
    /**
     * This is not declared as an operator, so callers must write invoke explicitly.
     */
    suspend fun invoke(event: VibeSearchScreenEvents.ShowCatalog) {
        val rocketInteractor = presenter.rocketInteractor
        rocketInteractor.rocket.click(
            RocketUiFactory.otherButton("main_catalogue"),
            rocketInteractor.getPage(),
            rocketInteractor.provideRocketSection()
        )
    }
}
