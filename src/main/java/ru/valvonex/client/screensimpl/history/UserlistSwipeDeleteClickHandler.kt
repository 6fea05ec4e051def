/*
 * Reports a tap on a history item's swipe delete button: the item at the event position is looked
 * up and, when present, passed to clickItemRemoveButton with that position, a remove label, the
 * current page and a history element.
 */
package ru.valvonex.client.screensimpl.history

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screens.event.UserlistSwipeDeleteButtonClickEvent
import ru.valvonex.models.content.WatchHistoryContent
import ru.valvonex.rocket.RocketUiFactory

internal class UserlistSwipeDeleteClickHandler(
    private val presenter: HistoryScreenPresenter
) : FlowCollector<UserlistSwipeDeleteButtonClickEvent> {
    override suspend fun emit(value: UserlistSwipeDeleteButtonClickEvent) {
        val watchHistoryContent = presenter.mHistoryItemsInteractor.getAtPosition(value.position)

        if (watchHistoryContent.isPresent()) {
            // The stored value must be a WatchHistoryContent, or the cast throws.
            val content = watchHistoryContent.mValue as WatchHistoryContent
            val removeString = presenter.mStrings.getString(2131954920)
            val page = presenter.mRocketInteractor.getPage()
            val element = RocketUiFactory.history(presenter.mRocketInteractor.pageTitle)
            presenter.mProfileRocketInteractor.clickItemRemoveButton(content, value.position, removeString, page, element)
        }
    }
}
