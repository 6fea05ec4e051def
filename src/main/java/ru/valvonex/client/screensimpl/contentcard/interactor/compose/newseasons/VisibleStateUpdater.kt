/*
 * Sets the titles of the visible block: the season and episode picker headers and the tab name.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.compose.newseasons

import ru.valvonex.models.screen.state.contentcard.NewSeasonsBlockState
import ru.valvonex.screencontentcard.R

class VisibleStateUpdater(
    private val interactor: NewSeasonsStateInteractor
) : (NewSeasonsBlockState) -> Unit {
    override fun invoke(blockState: NewSeasonsBlockState) {
        blockState.seasonOptionsTitle = interactor.strings.getString(R.string.tv_seasons_options_season)
        blockState.episodeOptionsTitle = interactor.strings.getString(R.string.tv_seasons_options_episode)
        // Same tab title as the loading state, so the tab name stays the same when the block turns
        // visible.
        blockState.tabName = interactor.strings.getString(R.string.new_seasons_title)
    }
}
