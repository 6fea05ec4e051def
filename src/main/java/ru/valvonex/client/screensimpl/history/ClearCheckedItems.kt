/*
 * Collects the history items at the checked positions, the current page and a history UI element,
 * and passes them with a selection-count label to the clear-list confirm call, then leaves delete
 * mode.
 */
package ru.valvonex.client.screensimpl.history

import ru.valvonex.models.content.IContent
import ru.valvonex.rocket.RocketUiFactory

internal suspend fun HistoryScreenPresenter.clearCheckedItems(positions: IntArray) {
    val deletingItems = mHistoryItemsInteractor.getAtPositions(positions)
    val page = mRocketInteractor.getPage()
    val element = RocketUiFactory.history(mRocketInteractor.pageTitle)
    // The count in the label is the number of checked positions, for example 3 when three rows are
    // checked.
    val selectedCount = String.format(mStrings.getString(2131954921), positions.size)
    mProfileRocketInteractor.clickClearListConfirm(ArrayList<Pair<IContent, Number>>(deletingItems), page, element, selectedCount)

    mIsInDeleteMode = false
}
