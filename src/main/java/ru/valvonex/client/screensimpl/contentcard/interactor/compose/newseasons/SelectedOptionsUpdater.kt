/*
 * Changes the selected season and episode page, and on request clears the shown season and
 * episodes.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.compose.newseasons

import ru.valvonex.models.screen.state.contentcard.NewSeasonsBlockState
import ru.valvonex.models.screen.state.contentcard.SeasonItemState

class SelectedOptionsUpdater(
    private val currentSeason: Int,
    private val currentEpisodePage: Int,
    private val resetEpisodesAndSeason: Boolean
) : (NewSeasonsBlockState) -> Unit {
    override fun invoke(blockState: NewSeasonsBlockState) {
        // Same rule as OptionsUpdater: -1 unless there is more than one option, so the options
        // must be filled first.
        blockState.selectedSeason = if (blockState.seasonOptions.size > 1) currentSeason else -1
        blockState.selectedEpisode = if (blockState.episodeOptions.size > 1) currentEpisodePage else -1
        if (resetEpisodesAndSeason) {
            // A default season item and an empty array are kept until updateEpisodes fills them
            // again.
            blockState.season = SeasonItemState()
            blockState.episodes = emptyArray()
        }
    }
}
