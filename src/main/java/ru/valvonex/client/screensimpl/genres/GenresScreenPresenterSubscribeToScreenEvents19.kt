/*
 * Reports a cancel of the sort settings when the sort dropdown is dismissed.
 */
package ru.valvonex.client.screensimpl.genres

import ru.valvonex.client.screens.event.SortDropdownDismissEvent
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUiFactory

/**
 * @see GenresScreenPresenter.subscribeToScreenEvents
 */
internal class GenresScreenPresenterSubscribeToScreenEvents19(
    private val presenter: GenresScreenPresenter
) : suspend (SortDropdownDismissEvent) -> Unit {
    override suspend fun invoke(event: SortDropdownDismissEvent) {
        // The section label is built from the current sort title, just as the dropdown impression
        // does, so the two events carry the same label. Details are empty.
        presenter.mSortRocketInteractor.mRocket.cancel(
            RocketUiFactory.sortSettings(presenter.mCurrentSortModel?.title),
            RocketBaseEvent.Details.EMPTY,
            presenter.provideRocketPage()
        )
    }
}
