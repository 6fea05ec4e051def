/*
 * Logs a vibe poster click to rocket analytics, but only when the current state is a
 * VibeResultState whose item at the click's global index is a VibeContentCard.
 */
package ru.valvonex.client.screensimpl.vibesearch

import ru.valvonex.models.screen.state.vibesearch.VibeContentCard
import ru.valvonex.models.screen.state.vibesearch.VibeResultState

internal class VibePosterRocketLogger(
    private val presenter: VibeSearchScreenPresenter,
) {
    operator fun invoke(click: VibeSearchScreenEvents.VibePosterClick) {
        val vibeResultState = presenter.vibeStateController.currentState() as? VibeResultState
        // globalIndex finds the item in the whole result list, while position is what gets
        // reported on the rocket item.
        val item = vibeResultState?.items?.takeIf {
            click.globalIndex <= it.lastIndex
        }?.getOrNull(click.globalIndex)
        if (item is VibeContentCard) {
            val rocketInteractor = presenter.rocketInteractor
            rocketInteractor.rocket.click(
                VibeSearchRocketInteractor.item(item, click.position),
                rocketInteractor.getPage(),
                rocketInteractor.provideRocketSection(),
            )
        }
    }
}
