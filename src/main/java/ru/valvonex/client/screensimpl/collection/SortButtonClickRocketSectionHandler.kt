/*
 * Reports a sort button section to the presenter's sort interactor, passing the current sort
 * model's short title and the page.
 */
package ru.valvonex.client.screensimpl.collection

import ru.valvonex.client.screensimpl.collection.event.SortButtonClickEvent

internal class SortButtonClickRocketSectionHandler(
    private val presenter: CollectionScreenPresenter,
) {
    suspend operator fun invoke(
        value: SortButtonClickEvent
    ) {
        presenter.mSortRocketInteractor.section(
            presenter.mCurrentSortModel?.title,
            presenter.provideRocketPage()
        )
    }
}
