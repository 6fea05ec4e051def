/*
 * Holds the state of an EPISODES content-card block: the seasons, the episodes currently held, the
 * selected season and episode by index, a loading flag, and optional subscribe and paid buttons.
 */
package ru.valvonex.models.screen.state.newcontentcard.episodes

import androidx.compose.runtime.Immutable
import ru.valvonex.models.screen.state.contentcard.ButtonItemState
import ru.valvonex.models.screen.state.contentcard.EpisodesBlockItemState
import ru.valvonex.models.screen.state.contentcard.SeasonItemState
import ru.valvonex.models.screen.state.newcontentcard.BaseContentCardBlockState
import ru.valvonex.models.screen.state.newcontentcard.ContentCardBlockType
import ru.valvonex.processor.Value

@Immutable
public class NewEpisodesBlockState : BaseContentCardBlockState() {

    override val type: ContentCardBlockType = ContentCardBlockType.EPISODES

    override val recomposeKey: Any = "EpisodesBlock"

    @Value
    public var subscribeButton: ButtonItemState? = null

    @Value
    public var seasons: List<SeasonItemState> = emptyList()

    /**
     * This starts true, so a new state reports the current season as loading before any episodes
     * are assigned.
     */
    @Value
    public var isCurrentSeasonLoading: Boolean = true

    @Value
    public var episodes: List<EpisodesBlockItemState> = emptyList()

    @Value
    public var isAllEpisodesButtonVisible: Boolean = false

    /**
     * Both indexes start at 0 while seasons and episodes start empty, so index 0 refers to no
     * element until the lists are filled. Readers should check the bounds first.
     */
    @Value
    public var currentSeasonIndex: Int = 0

    @Value
    public var currentEpisodeIndex: Int = 0

    /**
     * Both paid buttons default to null, so neither slot is filled until assigned.
     */
    @Value
    public var episodesFirstPaidButton: ButtonItemState? = null

    @Value
    public var episodesSecondPaidButton: ButtonItemState? = null
}
