/*
 * Declares the events the favourite screen sends as ScreenEvent subclasses, all nested in one
 * holder object so a handler can tell them apart by type. Events carry a FavouriteBlockType for
 * the block involved, a pos index into a list, an IntRange of visible items, or no data at all.
 */
package ru.valvonex.client.screensimpl.favourite

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.models.screen.FavouriteBlockType
import ru.valvonex.models.screen.state.FavouriteItemState

object FavouriteScreenEvents {

    class MotivationButton(
        val type: FavouriteBlockType,
    ) : ScreenEvent()

    class VisibleEvent(
        val type: FavouriteBlockType,
        val range: IntRange,
        rowPos: Int,
    ) : ScreenEvent()

    class SingleItemVisibleEvent(
        rowPos: Int,
        val type: FavouriteBlockType,
    ) : ScreenEvent()

    class UnfinishedVisibleEvent(
        val range: IntRange,
        rowPos: Int,
    ) : ScreenEvent()

    class FavouriteBlock(
        val type: FavouriteBlockType,
    ) : ScreenEvent()

    class FavouriteItem(
        val pos: Int,
        val item: FavouriteItemState,
    ) : ScreenEvent()

    class FavouriteDownloadButtonClick(
        val pos: Int,
        val key: String,
    ) : ScreenEvent()

    class UnfinishedItem(
        val pos: Int,
    ) : ScreenEvent()

    class UnfinishedDeleteItem(
        val pos: Int,
    ) : ScreenEvent()

    /**
     * The three bottom-sheet events carry no data, so only their class tells them apart.
     */
    class CloseBottomSheetButton : ScreenEvent()

    class BottomSheetClosed : ScreenEvent()

    class ShowBottomSheet : ScreenEvent()
}
