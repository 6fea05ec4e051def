/*
 * Handles a tap on the subscribe-to-upcoming-series button. It passes the current content params
 * to the navigation interactor, together with a firer that runs the resulting subscribe observable
 * as a use case.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.episodes

import ru.valvonex.client.screensimpl.contentcard.event.click.SubscribeUpcomingSeriesButtonClickEvent

internal class SubscribeButtonClickHandler(private val interactor: EpisodesBlockInteractor) {
    suspend operator fun invoke(event: SubscribeUpcomingSeriesButtonClickEvent) {
        val navInteractor = interactor.mNavigationInteractor
        val params = interactor.mContentParamsHolder.contentParams

        // Subscribes unless a subscription change is already pending
        navInteractor.onSubscribeButton(params, SubscribeUseCaseFirer(interactor))
    }
}
