/*
 * Reports which genre contents the user can currently see: it takes the visible slice of the
 * loaded contents and hands it, with the catalog info and current sort, to the presenter's rocket
 * interactor.
 */
package ru.valvonex.client.screensimpl.genres

import ru.valvonex.client.arch.event.ItemsVisibleScreenEvent
import ru.valvonex.utils.getRange

class ItemsVisibleEventHandler(
    private val presenter: GenresScreenPresenter
) : suspend (ItemsVisibleScreenEvent) -> Unit {

    override suspend operator fun invoke(event: ItemsVisibleScreenEvent) {
        with(presenter) {
            // IntRange includes both ends, so positions 3 to 7 span five items.
            val contents = mGenresItemsInteractor.mContents.getRange(IntRange(event.fromPositionWithExtraTopItem, event.toPositionWithExtraTopItem))
            val firstInboxIndex = event.fromPositionWithExtraTopItem
            val catalogInfo = mCatalogInfo
            val sort = mCurrentSortModel
            mRocketInteractor.notifyContentsBlockVisible(contents, firstInboxIndex, catalogInfo, sort)
        }
    }
}
