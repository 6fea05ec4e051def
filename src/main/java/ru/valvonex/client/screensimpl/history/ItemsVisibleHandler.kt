/*
 * Reports impressions for the history items that came into view, taking the visible position span
 * from the event and the items from the presenter's loaded contents.
 */
package ru.valvonex.client.screensimpl.history

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.arch.event.ItemsVisibleScreenEvent
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.utils.getRange

internal class ItemsVisibleHandler(
        private val presenter: HistoryScreenPresenter
) : FlowCollector<ItemsVisibleScreenEvent> {
    override suspend fun emit(value: ItemsVisibleScreenEvent) {
        // The range is inclusive at both ends, so fromPosition 3 and toPosition 5 cover three
        // positions, and 3 is later sent as the starting index.
        val range = (value.fromPosition..value.toPosition)
        val visibleItems = presenter.mHistoryItemsInteractor.mContents.getRange(range)

        if (visibleItems.isNotEmpty()) {
            val element = RocketUiFactory.history(presenter.mRocketInteractor.pageTitle)
            presenter.mProfileRocketInteractor.sectionImpressionItems(visibleItems, range.first, element, presenter.mRocketInteractor.getPage())
        }
    }
}
