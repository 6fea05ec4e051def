/*
 * Reports a back click from sort settings to Rocket with the current sort title and the
 * presenter's Rocket page.
 */
package ru.valvonex.client.screensimpl.screencollection

import ru.valvonex.client.screens.event.SortBackClickEvent
import ru.valvonex.rocket.RocketUiFactory

/**
 * Handles sort "back" click by sending a Rocket "back" event.
 */
internal class SortBackClickHandler(
    private val presenter: CollectionScreenPresenter
) {

    @Suppress("UNUSED_PARAMETER")
    suspend operator fun invoke(payload: SortBackClickEvent) {
        // A missing current sort is still reported, with a null title.
        presenter.mSortRocketInteractor.mRocket.back(
            RocketUiFactory.sortSettings(presenter.mCurrentSortModel?.title),
            presenter.provideRocketPage()
        )
    }
}
