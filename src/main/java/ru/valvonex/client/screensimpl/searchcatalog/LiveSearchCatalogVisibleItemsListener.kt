/*
 * Turns a list's visible-range callback into a screen event carrying the first and last visible
 * positions. The event type depends on classId, so one class can report for several lists.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.client.arch.event.ItemsVisibleScreenEvent
import ru.valvonex.client.screensimpl.searchcatalog.events.LiveSearchItemsVisibleEvent
import ru.valvonex.client.screensimpl.searchcatalog.events.RecommendationsItemsVisibleEvent
import ru.valvonex.uikit.recycler.OnVisibleItemsListener

class LiveSearchCatalogVisibleItemsListener(
    val screen: LiveSearchCatalogScreen,
    val classId: Int
) : OnVisibleItemsListener {
    // classId picks the list this listener reports for
    override fun onVisibleItemsChanged(
        firstElementPosition: Int,
        lastElementPosition: Int,
        preloadingEvent: Boolean
    ) {
        // 0 maps to recommendations, 1 to live search, and every other value to the generic
        // ItemsVisibleScreenEvent; e.g. classId 2 with range 3..7 fires ItemsVisibleScreenEvent(3,
        // 7).
        when (this.classId) {
            0 -> this.screen.fireEvent(
                RecommendationsItemsVisibleEvent(
                    firstElementPosition,
                    lastElementPosition
                )
            )

            1 -> this.screen.fireEvent(
                LiveSearchItemsVisibleEvent(
                    firstElementPosition,
                    lastElementPosition
                )
            )

            else -> this.screen.fireEvent(
                ItemsVisibleScreenEvent(
                    firstElementPosition,
                    lastElementPosition
                )
            )
        }
    }
}
