/*
 * Reports a sort button click to the presenter's sort interactor, passing the current sort model's
 * full title and the page.
 */
package ru.valvonex.client.screensimpl.collection

import ru.valvonex.client.screensimpl.collection.event.SortButtonClickEvent

internal class SortButtonClickRocketClickHandler(
    private val presenter: CollectionScreenPresenter,
) {
    suspend operator fun invoke(
        value: SortButtonClickEvent
    ) {
        presenter.mSortRocketInteractor.click(
            presenter.mCurrentSortModel?.titleFull,
            presenter.provideRocketPage()
        )
    }
}
