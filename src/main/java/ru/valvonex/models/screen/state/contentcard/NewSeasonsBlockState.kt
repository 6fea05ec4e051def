/*
 * Holds a seasons tab block's state: season and episode option lists with titles, selected indices
 * and arrow flags, plus the current season, its episode items and a flag on episode focus.
 */
package ru.valvonex.models.screen.state.contentcard

import androidx.compose.runtime.Stable

import ru.valvonex.processor.Value

@Stable
class NewSeasonsBlockState : PapirusTabBlockState() {
    @Value
    var episodeOptionsWithArrows: Boolean = false

    @Value
    var seasonOptionsWithArrows: Boolean = false

    @Value
    var seasonOptions: Array<String> = arrayOf()

    @Value
    var seasonOptionsTitle: String = ""

    /**
     * Starts at -1, which indexes no entry of seasonOptions.
     */
    @Value
    var selectedSeason: Int = -1

    @Value
    var episodeOptions: Array<String> = arrayOf()

    @Value
    var episodeOptionsTitle: String = ""

    @Value
    var selectedEpisode: Int = -1

    @Value
    var season: SeasonItemState = SeasonItemState()

    @Value
    var episodes: Array<EpisodesBlockItemState> = arrayOf()

    @Value
    var canEpisodesFocus: Boolean = true
}
