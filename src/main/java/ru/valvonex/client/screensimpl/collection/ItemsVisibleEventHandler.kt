/*
 * Reports an impression for the collection items that became visible. It takes the loaded contents
 * in the event's position range, where positions already count the extra top item. It passes them,
 * with the catalog, sort and collection info held by the presenter, to the rocket interactor.
 */
package ru.valvonex.client.screensimpl.collection

import ru.valvonex.client.arch.event.ItemsVisibleScreenEvent
import ru.valvonex.utils.getRange

internal class ItemsVisibleEventHandler(
    private val presenter: CollectionScreenPresenter,
) {
    suspend operator fun invoke(event: ItemsVisibleScreenEvent) {
        val contents = presenter.mCollectionItemsInteractor.mContents.getRange(
            event.fromPositionWithExtraTopItem..event.toPositionWithExtraTopItem,
        )
        presenter.mCollectionRocketInteractor.sendCollectionItemsImpression(
            from = event.fromPositionWithExtraTopItem,
            // The last visible position, kept within the loaded contents.
            to = minOf(event.toPositionWithExtraTopItem, presenter.mCollectionItemsInteractor.mContents.size - 1),
            contents = contents,
            catalogInfo = presenter.mCatalogInfo,
            sortModelValue = presenter.mCurrentSortModel,
            collectionInfo = presenter.mCollectionInfo!!,
        )
    }
}
