/*
 * Reports a back click from the sort settings through the sort rocket interactor.
 */
package ru.valvonex.client.screensimpl.collection

import ru.valvonex.client.screens.event.SortBackClickEvent
import ru.valvonex.rocket.RocketUiFactory

internal suspend fun CollectionScreenPresenter.onSortBackClicked(event: SortBackClickEvent) {
    val currentSortModelTitle = mCurrentSortModel?.title
    val pageRocketUIElement = provideRocketPage()
    // Passes the current sort title, which may be null, with the page element from
    // provideRocketPage.
    mSortRocketInteractor.mRocket.back(
            RocketUiFactory.sortSettings(currentSortModelTitle),
            pageRocketUIElement
    )
}
