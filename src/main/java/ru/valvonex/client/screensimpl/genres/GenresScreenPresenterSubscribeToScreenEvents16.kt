/*
 * Reports a sort confirmation when a lone SortModel is emitted, using its titleFull.
 */
package ru.valvonex.client.screensimpl.genres

import ru.valvonex.models.SortModel

/**
 * @see GenresScreenPresenter.subscribeToScreenEvents
 */
internal class GenresScreenPresenterSubscribeToScreenEvents16(
    private val presenter: GenresScreenPresenter
) : suspend (SortModel) -> Unit {
    override suspend fun invoke(it: SortModel) {
        // Matches the pair handler, but the label comes from the model's titleFull instead of a
        // button title.
        presenter.mSortRocketInteractor.confirm(
            it.titleFull,
            presenter.mCurrentSortModel?.title,
            presenter.provideRocketPage()
        )
    }
}
