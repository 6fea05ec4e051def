/*
 * Handles the history toolbar cancel click by reporting a cancel clear-list click with the current
 * page and a history UI descriptor, then leaving delete mode.
 */
package ru.valvonex.client.screensimpl.history

import ru.valvonex.client.R

import ru.valvonex.client.screens.event.ToolBarCancelClickEvent
import ru.valvonex.rocket.RocketUiFactory

internal class HistoryCancelClickSubscriber(
    private val presenter: HistoryScreenPresenter
) {
    suspend operator fun invoke(event: ToolBarCancelClickEvent) {
        presenter.mProfileRocketInteractor.clickClearList(
            presenter.mStrings.getString(R.string.cancel),
            presenter.mRocketInteractor.getPage(),
            RocketUiFactory.history(presenter.mRocketInteractor.pageTitle)
        )
        // The flag is cleared only after the click has been reported.
        presenter.mIsInDeleteMode = false
    }
}
