/*
 * Reports a filters button click through the collection rocket as a primary button click on the
 * collection page.
 */
package ru.valvonex.client.screensimpl.collection

import ru.valvonex.client.screensimpl.collection.event.FiltersButtonClickEvent
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUiFactory

internal suspend fun CollectionScreenPresenter.onFiltersButtonRocketClicked(event: FiltersButtonClickEvent) {
    // Nothing is reported when mCollectionInfo is null.
    mCollectionInfo?.let {
        // The button title is looked up by numeric resource id through mStringResourceWrapper.
        mCollectionRocketInteractor.mRocket.click(
                RocketUiFactory.primaryButton(
                        "filters_button",
                        mCollectionRocketInteractor.mStringResourceWrapper.getString(2131953193)
                ),
                RocketBaseEvent.Details.EMPTY,
                RocketUiFactory.collectionPage(it.id, it.title)
        )
    }
}
