/*
 * Starts a vibe search from a GoToVibeSearch event. It logs a rocket click, then requests results
 * and starts polling. A non-empty custom query replaces the stored query and clears live results.
 * Otherwise the stored query is used if it is non-empty. With neither, nothing happens.
 */
package ru.valvonex.client.screensimpl.vibesearch

import ru.valvonex.client.screensimpl.vibesearch.VibeSearchScreenEvents.GoToVibeSearch
import ru.valvonex.rocket.RocketUiFactory

internal class GoToVibeSearchHandler(
    private val presenter: VibeSearchScreenPresenter
) : suspend (GoToVibeSearch) -> Unit {
    override suspend fun invoke(event: GoToVibeSearch) {
        with(presenter) {
            val customQuery = event.customQuery
            when {
                // A custom query takes priority over the typed text, and the click is logged as a
                // suggest button that carries that query.
                !customQuery.isNullOrEmpty() -> {
                    vibeStateController.query = customQuery
                    liveSearchInteractor.fullClear()
                    rocketInteractor.rocket.click(
                        RocketUiFactory.otherButton("suggest", customQuery),
                        rocketInteractor.getPage(),
                        rocketInteractor.provideRocketSection()
                    )
                    makeVibeSearchRequestAndStartPolling()
                }

                vibeStateController.query.isNotEmpty() -> {
                    // event.fromInput picks which of the two primary-button names the click is
                    // logged under.
                    rocketInteractor.rocket.click(
                        RocketUiFactory.primaryButton(
                            if (event.fromInput) "vibe_search_input" else "vibe_search_cta"
                        ),
                        rocketInteractor.getPage(),
                        rocketInteractor.provideRocketSection()
                    )
                    makeVibeSearchRequestAndStartPolling()
                }
            }
        }
    }
}
