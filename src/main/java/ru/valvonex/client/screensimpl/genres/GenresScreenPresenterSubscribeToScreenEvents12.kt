/*
 * Reports a sort confirmation when a confirm event arrives paired with its sort model.
 */
package ru.valvonex.client.screensimpl.genres

import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.SortConfirmedEvent
import ru.valvonex.models.SortModel

/**
 * @see GenresScreenPresenter.subscribeToScreenEvents
 */
internal class GenresScreenPresenterSubscribeToScreenEvents12(
    private val presenter: GenresScreenPresenter
) : suspend (Pair<SortConfirmedEvent, SortModel>) -> Unit {
    override suspend fun invoke(pair: Pair<SortConfirmedEvent, SortModel>) {
        // Only the event's button title is used and the paired SortModel is ignored. The second
        // title comes from the presenter's mCurrentSortModel and is null if none is set.
        presenter.mSortRocketInteractor.confirm(
            pair.first.buttonTitle,
            presenter.mCurrentSortModel?.title,
            presenter.provideRocketPage()
        )
    }
}
