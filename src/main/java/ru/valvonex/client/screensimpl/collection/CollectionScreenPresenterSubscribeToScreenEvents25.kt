/*
 * Reports dismissal of the sort dropdown as a cancel on the sort settings element of the current
 * page.
 */
package ru.valvonex.client.screensimpl.collection

import ru.valvonex.client.screens.event.SortDropdownDismissEvent
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUiFactory

internal suspend fun CollectionScreenPresenter.onSortDropdownDismissed(event: SortDropdownDismissEvent) {
    val currentSortModelTitle = mCurrentSortModel?.title
    val pageRocketUIElement = provideRocketPage()
    // The title is null when no sort model is set, and the details are always empty.
    mSortRocketInteractor.mRocket.cancel(
            RocketUiFactory.sortSettings(currentSortModelTitle),
            RocketBaseEvent.Details.EMPTY,
            pageRocketUIElement
    )
}
