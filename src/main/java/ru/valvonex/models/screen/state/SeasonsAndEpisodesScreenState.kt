/*
 * Holds the seasons and episodes screen: season titles and episodes as initially empty arrays, a
 * nullable current episode, two nullable buttons, a season position starting at zero, and loading
 * and error flags with error texts.
 */
package ru.valvonex.models.screen.state

import ru.valvonex.models.screen.state.contentcard.ButtonItemState
import ru.valvonex.processor.Value

class SeasonsAndEpisodesScreenState : ScreenState() {

    @Value var currentEpisode: Int? = null

    @Value var firstButton: ButtonItemState? = null

    @Value var isError: Boolean = false

    @Value var isLoading: Boolean = false

    @Value var seasonPosition: Int = 0

    @Value var secondButton: ButtonItemState? = null

    @Value var seasonsTitles: Array<SeasonTitle> = arrayOf()

    @Value var episodes: Array<EpisodeItemScreenState> = arrayOf()

    @Value var errorTitle: String = ""

    @Value var errorSubtitle: String = ""
}
