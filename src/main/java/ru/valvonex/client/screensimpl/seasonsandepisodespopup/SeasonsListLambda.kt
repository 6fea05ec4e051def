/*
 * Dispatches on classId: 0 turns a clicked season position into a SeasonClick event, and any other
 * value fills a lazy list with the state's episodes. Both paths read the
 * SeasonsAndEpisodesScreenState captured at construction, so reflecting a newer state requires a
 * new instance.
 */
package ru.valvonex.client.screensimpl.seasonsandepisodespopup

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import ru.valvonex.client.screensimpl.seasonsandepisodespopup.event.SeasonsAndEpisodesPopupScreenEvents
import ru.valvonex.models.screen.state.SeasonsAndEpisodesScreenState

internal class SeasonsListLambda(
    private val screen: SeasonsAndEpisodesPopupScreen,
    private val state: SeasonsAndEpisodesScreenState,
    private val classId: Int,
) : Function1<Any, Unit> {
    override fun invoke(
        arg: Any,
    ) {
        when (this.classId) {
            0 -> {
                val seasonIndex = arg as Int
                // The event carries the season's seasonNum, not its position. For example,
                // position 0 whose title has seasonNum 3 sends SeasonClick(3). A position beyond
                // seasonsTitles throws.
                screen.fireEvent(
                    SeasonsAndEpisodesPopupScreenEvents.SeasonClick(
                        seasonNum = this.state.seasonsTitles[
                            seasonIndex,
                        ].seasonNum,
                    ),
                )
            }
            else -> {
                val scope = arg as LazyListScope
                val episodes = this.state.episodes
                // The count, the content type and each item all read the same episodes array, so
                // every index the list requests exists. No key is given, so rows are keyed by
                // position.
                scope.items(
                    count = episodes.size,
                    contentType = IndexedItemContentType(items = episodes),
                    itemContent = composableLambdaInstance(
                        1763000017,
                        true,
                        IndexedEpisodeItem(
                            items = episodes,
                            screen = screen,
                        ),
                    ),
                )
            }
        }
    }
}
