/*
 * Reports a row's visible position range to the screen. The flag fixed at construction decides
 * whether the range is sent as live-search items or as recommendation items.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.client.screensimpl.searchcatalog.events.LiveSearchItemsVisibleEvent
import ru.valvonex.client.screensimpl.searchcatalog.events.RecommendationsItemsVisibleEvent

internal class SearchScreenScreen81(
    private val isSearchItems: Boolean,
    private val screen: SearchScreen,
) : Function2<Int, Int, Unit> {
    override fun invoke(
        first: Int,
        last: Int,
    ) {
        // The bounds pass through unchanged: for example, first 3 and last 7 become fromPosition 3
        // and toPosition 7.
        if (isSearchItems) {
            screen.fireEvent(LiveSearchItemsVisibleEvent(
                    fromPosition = first,
                    toPosition = last,
                ),
            )
        } else {
            screen.fireEvent(RecommendationsItemsVisibleEvent(
                    fromPosition = first,
                    toPosition = last,
                ),
            )
        }
    }
}
