/*
 * Reports a sort dropdown click to the sort interactor's rocket as a click on a primary button
 * named "sort_button", labelled with the current sort title, with empty details and the
 * presenter's rocket page.
 */
package ru.valvonex.client.screensimpl.screencollection

import ru.valvonex.client.screens.event.SortDropdownClickEvent
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUiFactory

internal class SortDropdownPrimaryClickHandler(
    private val presenter: CollectionScreenPresenter
) {
    suspend operator fun invoke(event: SortDropdownClickEvent) {
        val mSortRocketInteractor = presenter.mSortRocketInteractor
        val mCurrentSortModel = presenter.mCurrentSortModel
        // Null while no sort model is current; the click event's own fields are not read.
        val selectedTitle = mCurrentSortModel?.title
        val rocketPage = presenter.provideRocketPage()
        val sortButton = RocketUiFactory.primaryButton("sort_button", selectedTitle)
        mSortRocketInteractor.mRocket.click(sortButton, RocketBaseEvent.Details.EMPTY, rocketPage)
    }
}
