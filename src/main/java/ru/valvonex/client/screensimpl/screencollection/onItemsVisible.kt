/*
 * Reports the visible slice of loaded collection items to the rocket interactor, with the start
 * position and the current catalog, sort and collection state.
 */
package ru.valvonex.client.screensimpl.screencollection

import ru.valvonex.client.arch.event.ItemsVisibleScreenEvent
import ru.valvonex.utils.getRange

internal suspend fun CollectionScreenPresenter.onItemsVisible(event: ItemsVisibleScreenEvent) {
        // IntRange includes both ends, so both event positions fall inside the requested range.
        mCollectionRocketInteractor.sendRocketEventForItemsVisible(
                mCollectionItemsInteractor.mContents.getRange(
                        IntRange(
                                event.fromPositionWithExtraTopItem,
                                event.toPositionWithExtraTopItem
                        )
                ),
                event.fromPositionWithExtraTopItem,
                mCatalogInfo,
                mCurrentSortModel,
                mCollectionInfo
        )
}
