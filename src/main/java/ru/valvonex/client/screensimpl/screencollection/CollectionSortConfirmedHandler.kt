/*
 * Reports a sort confirmation to Rocket with the button title, the current sort title and the
 * Rocket page.
 */
package ru.valvonex.client.screensimpl.screencollection

import kotlin.Pair
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.SortConfirmedEvent
import ru.valvonex.models.SortModel

/**
 * Handles sort confirmation by sending a Rocket "confirm" event.
 */
internal class CollectionSortConfirmedHandler(
    private val presenter: CollectionScreenPresenter
) {

    suspend operator fun invoke(payload: Pair<SortConfirmedEvent, SortModel>) {
        // The sort title is read from the presenter, not from the payload's SortModel, and may be
        // null.
        presenter.mSortRocketInteractor.confirm(
            payload.first.buttonTitle,
            presenter.mCurrentSortModel?.title,
            presenter.provideRocketPage()
        )
    }
}
