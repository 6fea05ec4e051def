/*
 * Reports that a history item's swipe delete button became visible: the item at the event position
 * is looked up and, when present, passed to sectionImpressionItemRemoveButton with the same
 * arguments the delete-click handler builds.
 */
package ru.valvonex.client.screensimpl.history

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.UserlistSwipeVisibleEvent
import ru.valvonex.models.content.WatchHistoryContent
import ru.valvonex.rocket.RocketUiFactory

internal class UserlistSwipeVisibleHandler(
        private val presenter: HistoryScreenPresenter
) : FlowCollector<UserlistSwipeVisibleEvent> {
    override suspend fun emit(value: UserlistSwipeVisibleEvent) {
        val watchHistoryContent = presenter.mHistoryItemsInteractor.getAtPosition(value.position)
        // Nothing is sent when the lookup is empty.
        if (watchHistoryContent.isPresent()) {
            // The stored value must be a WatchHistoryContent, or the cast throws.
            val content = watchHistoryContent.mValue as WatchHistoryContent
            val removeString = presenter.mStrings.getString(2131954920)
            val page = presenter.mRocketInteractor.getPage()
            val element = RocketUiFactory.history(presenter.mRocketInteractor.pageTitle)
            presenter.mProfileRocketInteractor.sectionImpressionItemRemoveButton(content, value.position, removeString, page, element)
        }
    }
}
