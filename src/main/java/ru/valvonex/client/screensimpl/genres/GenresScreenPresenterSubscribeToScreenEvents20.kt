/*
 * Reports a back action from the sort settings when the sort back button is clicked.
 */
package ru.valvonex.client.screensimpl.genres

import ru.valvonex.client.screens.event.SortBackClickEvent
import ru.valvonex.rocket.RocketUiFactory

/**
 * @see GenresScreenPresenter.subscribeToScreenEvents
 */
internal class GenresScreenPresenterSubscribeToScreenEvents20(
    private val presenter: GenresScreenPresenter
) : suspend (SortBackClickEvent) -> Unit {
    override suspend fun invoke(event: SortBackClickEvent) {
        // Unlike the impression and cancel events, back takes no details, only the section and the
        // presenter's page.
        presenter.mSortRocketInteractor.mRocket.back(
            RocketUiFactory.sortSettings(presenter.mCurrentSortModel?.title),
            presenter.provideRocketPage()
        )
    }
}
