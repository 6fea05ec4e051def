/*
 * Reports a filters button click to Rocket as a primary button named filters_button. The button's
 * label comes from a string resource, and the event carries empty details and the current
 * collection page.
 */
package ru.valvonex.client.screensimpl.screencollection

import ru.valvonex.client.screensimpl.screencollection.event.FiltersButtonClickEvent
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUiFactory

/**
 * Sends a Rocket "click" event for the filters button.
 */
internal class FiltersButtonRocketHandler(
    private val presenter: CollectionScreenPresenter
) {

    @Suppress("UNUSED_PARAMETER")
    suspend operator fun invoke(payload: FiltersButtonClickEvent) {
        // No event is sent until collection info is set, because the page needs the collection id
        // and title.
        presenter.mCollectionInfo?.let { collectionInfo ->
            presenter.mCollectionRocketInteractor.mRocket.click(
                RocketUiFactory.primaryButton(
                    "filters_button",
                    presenter.mCollectionRocketInteractor.mStringResourceWrapper.getString(2131953243)
                ),
                RocketBaseEvent.Details.EMPTY,
                RocketUiFactory.collectionPage(collectionInfo.id, collectionInfo.title)
            )
        }
    }
}
