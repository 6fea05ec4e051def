/*
 * Reports a confirmed sort choice to the sort interactor with the chosen model's full title, the
 * current model's title and the page.
 */
package ru.valvonex.client.screensimpl.collection

import ru.valvonex.models.SortModel

internal class SortConfirmedRocketHandler(
    private val presenter: CollectionScreenPresenter,
) {
    suspend operator fun invoke(
        value: SortModel
    ) {
        presenter.mSortRocketInteractor.confirm(
            value.titleFull,
            presenter.mCurrentSortModel?.title,
            presenter.provideRocketPage()
        )
    }
}
