/*
 * Reports a sort dropdown click to the sort interactor with the current sort model's short title
 * and the page.
 */
package ru.valvonex.client.screensimpl.collection

import ru.valvonex.client.screens.event.SortDropdownClickEvent

internal class SortDropdownClickRocketClickHandler(
    private val presenter: CollectionScreenPresenter,
) {
    suspend operator fun invoke(
        value: SortDropdownClickEvent
    ) {
        presenter.mSortRocketInteractor.click(
            presenter.mCurrentSortModel?.title,
            presenter.provideRocketPage()
        )
    }
}
