/*
 * Reports a press of the cancel-search button to the rocket interactor. It does not change the
 * search state itself.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.client.screensimpl.searchcatalog.events.CancelSearchEvent
import ru.valvonex.rocket.RocketUiFactory

/**
 * Пользователь нажал "Отменить поиск".
 */
internal class CancelSearchRocketHandler(private val presenter: SearchScreenPresenter) {

    suspend operator fun invoke(event: CancelSearchEvent) {
        val rocketInteractor = presenter.rocketInteractor.mRocketInteractor
        // The button element carries the current query text, so the click is recorded against what
        // was typed at that moment.
        val element = RocketUiFactory.otherButton("cancel_search", presenter.mInputQuery)
        // The click is reported against the page the interactor returns.
        rocketInteractor.rocket.click(element, rocketInteractor.getPage())
    }
}
