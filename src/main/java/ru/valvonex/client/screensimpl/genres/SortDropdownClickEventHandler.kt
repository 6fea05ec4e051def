/*
 * Opens the sort dropdown through the sort rocket interactor when the sort control is clicked.
 */
package ru.valvonex.client.screensimpl.genres

import ru.valvonex.client.screens.event.SortDropdownClickEvent

class SortDropdownClickEventHandler(
    private val presenter: GenresScreenPresenter
) : suspend (SortDropdownClickEvent) -> Unit {

    override suspend operator fun invoke(event: SortDropdownClickEvent) {
        with(presenter) {
            // The title is null when no sort model is selected yet; the current rocket page goes
            // with it.
            presenter.mSortRocketInteractor.openDropdown(presenter.mCurrentSortModel?.title, presenter.provideRocketPage())
        }
    }
}
