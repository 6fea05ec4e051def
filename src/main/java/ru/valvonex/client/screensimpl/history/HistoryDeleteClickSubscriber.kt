/*
 * Handles the history toolbar delete click by reporting a delete clear-list click with the current
 * page and a history UI descriptor, then entering delete mode.
 */
package ru.valvonex.client.screensimpl.history

import ru.valvonex.client.R

import ru.valvonex.client.screens.event.ToolBarDeleteClickEvent
import ru.valvonex.rocket.RocketUiFactory

internal class HistoryDeleteClickSubscriber(
    private val presenter: HistoryScreenPresenter,
) {
    suspend operator fun invoke(event: ToolBarDeleteClickEvent) {
        presenter.mProfileRocketInteractor.clickClearList(
            presenter.mStrings.getString(R.string.delete),
            presenter.mRocketInteractor.getPage(),
            RocketUiFactory.history(presenter.mRocketInteractor.pageTitle)
        )
        // The flag is set only after the click has been reported.
        presenter.mIsInDeleteMode = true
    }
}
