/*
 * Reports a sort dropdown dismissal to Rocket as a cancel on sort settings. The event carries the
 * current sort title, empty details and the presenter's Rocket page.
 */
package ru.valvonex.client.screensimpl.screencollection

import ru.valvonex.client.screens.event.SortDropdownDismissEvent
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUiFactory

/**
 * Handles sort dropdown dismiss by sending a Rocket "cancel" event.
 */
internal class SortDropdownDismissHandler(
    private val presenter: CollectionScreenPresenter
) {

    @Suppress("UNUSED_PARAMETER")
    suspend operator fun invoke(payload: SortDropdownDismissEvent) {
        // The event is sent even when no sort is set, and the title is then null.
        presenter.mSortRocketInteractor.mRocket.cancel(
            RocketUiFactory.sortSettings(presenter.mCurrentSortModel?.title),
            RocketBaseEvent.Details.EMPTY,
            presenter.provideRocketPage()
        )
    }
}
