/*
 * Handles a favourite toggle on a vibe search item. It looks up the content at the clicked
 * position, records a rocket click, asks the favourites repository to flip the flag, and runs the
 * result through VibeFavouriteMapFlow as a VibeState use case. A click whose position has no
 * content does nothing.
 */
package ru.valvonex.client.screensimpl.vibesearch

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import ru.valvonex.models.screen.state.vibesearch.VibeState
import ru.valvonex.rocket.RocketUiFactory

internal class VibeFavouriteClickHandler(private val presenter: VibeSearchScreenPresenter) {

    suspend operator fun invoke(click: VibeSearchScreenEvents.VibeAddToFavouriteClick) {
        // getOrNull yields null when contents is null or the position is out of range, for example
        // position 5 in a three-item list, so such clicks stop here.
        val targetContent = presenter.vibeInteractor.contents?.getOrNull(click.position)
        if (targetContent != null) {
            val rocketInteractor = presenter.rocketInteractor
            // The button records the requested value, which is the opposite of the card's current
            // isFavourite.
            rocketInteractor.rocket.click(
                RocketUiFactory.addToFavoritesButton(!click.isFavourite),
                rocketInteractor.getPage(),
                rocketInteractor.provideRocketSection()
            )
            val flow: Flow<Boolean> = if (targetContent != null) {
                val content = targetContent.toContent()
                // A successful change (true) gives the requested value; a failed one keeps the
                // current flag.
                presenter.vibeInteractor.favouritesRepository.changeFavourite(
                    content,
                    !click.isFavourite
                ).map { changed -> if (changed) !click.isFavourite else click.isFavourite }
            } else flowOf(!click.isFavourite)
            // Each flag the repository flow yields becomes an updated screen state through
            // VibeFavouriteMapFlow and VibeFavouriteMapCollector.
            presenter.tryFireUseCase(
                VibeFavouriteMapFlow(
                    flow,
                    presenter,
                    click
                ), VibeState::class.java, VibeState::class.java
            )
        }
    }

}
