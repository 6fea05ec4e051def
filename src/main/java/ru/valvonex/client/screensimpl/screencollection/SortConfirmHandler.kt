/*
 * Passes a confirmed sort's full title, the current sort model's title and the presenter's rocket
 * page to the sort rocket interactor's confirm().
 */
package ru.valvonex.client.screensimpl.screencollection

import ru.valvonex.models.SortModel

internal class SortConfirmHandler(
    private val presenter: CollectionScreenPresenter
) {
    suspend operator fun invoke(model: SortModel) {
        val mSortRocketInteractor = presenter.mSortRocketInteractor
        val titleFull = model.titleFull
        val mCurrentSortModel = presenter.mCurrentSortModel
        // Null while no current sort model is set, and that null is passed on unchanged.
        val selectedTitle = mCurrentSortModel?.title
        val rocketPage = presenter.provideRocketPage()
        mSortRocketInteractor.confirm(titleFull, selectedTitle, rocketPage)
    }
}
