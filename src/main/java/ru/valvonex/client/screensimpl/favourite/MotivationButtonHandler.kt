/*
 * Handles a press on a block's motivation button on the favourite screen by reporting a
 * "go_to_catalog" click and then opening the catalog screen outside the tabs. The click names the
 * block the button sits in, built from the block's position and its localized block name. The
 * click report is awaited first, so navigation starts only after the report call returns.
 */
package ru.valvonex.client.screensimpl.favourite

import ru.valvonex.client.R

import ru.valvonex.models.screen.FavouriteBlockType
import ru.valvonex.rocket.RocketUiFactory

internal class MotivationButtonHandler(
    private val presenter: FavouriteScreenPresenter
) {
    suspend operator fun invoke(event: FavouriteScreenEvents.MotivationButton) = with(presenter) {
        val position = event.type.getBlockPosition()
        // Block types other than the four listed fall back to the downloads element, so they are
        // reported as downloads.
        rocketInteractor.rocket.click(RocketUiFactory.otherButton("go_to_catalog"), RocketUiFactory.favouritePage(), when (event.type) {
            FavouriteBlockType.DOWNLOADS -> RocketUiFactory.downloads(position, rocketInteractor.strings.getString(R.string.rocket_block_downloads_name))
            FavouriteBlockType.WATCH_LATER -> RocketUiFactory.favourites(position, rocketInteractor.strings.getString(R.string.rocket_block_motivation_favorites_name))
            FavouriteBlockType.PURCHASES   -> RocketUiFactory.purchases(position, rocketInteractor.strings.getString(R.string.rocket_block_mymovies_name))
            FavouriteBlockType.HISTORY     -> RocketUiFactory.history(position, rocketInteractor.strings.getString(R.string.rocket_block_history_name))
            else                           -> RocketUiFactory.downloads(position, rocketInteractor.strings.getString(R.string.rocket_block_downloads_name))
        })
        navigator.showCatalogScreenNotInTab()
    }
}
