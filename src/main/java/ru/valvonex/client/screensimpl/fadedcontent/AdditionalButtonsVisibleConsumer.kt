/*
 * Reports a section impression for the presenter's current content when the additional-buttons
 * visibility event arrives. The five flags are passed straight through to the rocket interactor.
 * The cast has no check, so any other event type throws ClassCastException.
 */
package ru.valvonex.client.screensimpl.fadedcontent

import io.reactivex.rxjava3.functions.Consumer

import ru.valvonex.client.screensimpl.fadedcontent.event.AdditionalButtonsVisibleEvent
import ru.valvonex.client.screensimpl.fadedcontent.interactor.rocket.AdditionalButtonsRocketInteractor

internal class AdditionalButtonsVisibleConsumer(
    private val presenter: FadingContentScreenPresenter,
) : Consumer<Any> {

    override fun accept(eventAny: Any) {
        val event = eventAny as AdditionalButtonsVisibleEvent
        val rocketInteractor = presenter.mAdditionalButtonsRocketInteractor
        val content = presenter.content
        val isFavouriteVisible = event.isFavouriteVisible
        val isAddToFavourite = event.isAddToFavourite
        val isSubscribeToNewSeries = event.isSubscribeToNewSeries
        val isUpcomingVisible = event.isUpcomingVisible
        val isDownloadVisible = event.isDownloadVisible
        // Parameters is built by position in this order: favourite-visible, download, upcoming,
        // add-to-favourite, subscribe. That differs from the order the values are read above, so
        // keep it if the constructor changes.
        rocketInteractor.sectionImpression(content, AdditionalButtonsRocketInteractor.Parameters(
            isFavouriteVisible, isDownloadVisible, isUpcomingVisible, isAddToFavourite, isSubscribeToNewSeries))
    }
}
