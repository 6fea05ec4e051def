/*
 * Reports a sort dropdown section to the sort interactor with the current sort model's title and
 * the page.
 */
package ru.valvonex.client.screensimpl.collection

import ru.valvonex.client.screens.event.SortDropdownClickEvent

internal class SortDropdownClickRocketSectionHandler(
    private val presenter: CollectionScreenPresenter,
) {
    suspend operator fun invoke(
        value: SortDropdownClickEvent
    ) {
        presenter.mSortRocketInteractor.section(
            presenter.mCurrentSortModel?.title,
            presenter.provideRocketPage()
        )
    }
}
