/*
 * Fills the season and episode page pickers. Season numbers become the season labels, and episode
 * numbers are split into pages labelled by their range. It also sets both selections and whether
 * each picker shows arrows.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.compose.newseasons

import ru.valvonex.models.content.ContentCardSeason
import ru.valvonex.models.screen.state.contentcard.NewSeasonsBlockState

class OptionsUpdater(
    private val seasons: List<ContentCardSeason>,
    private val interactor: NewSeasonsStateInteractor,
    private val episodesCount: Int,
    private val reverseOrder: Boolean,
    private val currentSeason: Int,
    private val currentEpisodePage: Int
) : (NewSeasonsBlockState) -> Unit {
    override fun invoke(blockState: NewSeasonsBlockState) {
        blockState.seasonOptions = seasons.map { it.number.toString() }.toTypedArray()
        // Episode pages labelled as "first-last" ranges of episode numbers
        val episodePageOptions = (1..episodesCount)
            .chunked(NewSeasonsStateInteractor.EPISODES_PAGE_SIZE)
            .map(EpisodeRangeFormatter(reverseOrder))
            .let { if (reverseOrder) it.reversed() else it }
        blockState.episodeOptions = episodePageOptions.toTypedArray()
        // A picker with one option or none has nothing to choose between, so its selection is -1.
        blockState.selectedSeason = if (blockState.seasonOptions.size > 1) currentSeason else -1
        blockState.selectedEpisode = if (blockState.episodeOptions.size > 1) currentEpisodePage else -1

        // Arrows are turned on only when a picker has more than 8 options.
        blockState.seasonOptionsWithArrows = blockState.seasonOptions.size > 8
        blockState.episodeOptionsWithArrows = blockState.episodeOptions.size > 8
    }
}
