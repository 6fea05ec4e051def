package ru.valvonex.client.screensimpl.verticalseries.player.episodes

import androidx.compose.runtime.Immutable
import ru.valvonex.models.screen.state.ModalScreenState
import ru.valvonex.processor.Value
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.isNullOrEmpty

@Immutable
class VerticalSeriesPlayerEpisodesListScreenState(
    override val title: String
) : ModalScreenState() {

    @Value
    var tabsWithEpisodes: ImmutableArray<EpisodesTabState>? = null

    /** Set when the episodes request failed with an API error. */
    @Value
    var isError: Boolean = false

    /**
     * Null and an empty array both count as empty, so an unloaded list reads the same as one with
     * no tabs; an error state is not empty, so the screen shows its error body.
     */
    override fun isContentEmpty(): Boolean = !isError && tabsWithEpisodes.isNullOrEmpty()
}
