/*
 * Fills a lazy list with a header item followed by the collection laid out in columnsCount columns
 * with the given spacing and side padding. Each cell looks up its item by index. A preloading item
 * renders as a placeholder stub. Any other item renders through the screen's CollectionItem, with
 * a D-pad focus requester at row index / columnsCount and column index % columnsCount (index 7
 * with 3 columns is row 2, column 1) and a click that reports the index. Both kinds of cell read
 * their width from itemWidthDp, so a change in that width recomposes them.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.generated.organism.DsStub
import ru.valvonex.models.screen.state.LiveSearchHorizontalItemState
import ru.valvonex.uikit.compose.DpadFocusController
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.gridItems
import ru.valvonex.uikit.compose.ds.DsKitStub

class SearchScreenCollectionGrid21(
    private val spacingDp: Int,
    private val paddingStartEnd: Float,
    private val columnsCount: Int,
    private val collectionItems: ImmutableArray<LiveSearchHorizontalItemState>,
    private val header: @Composable () -> Unit,
    private val aspectRatio: Float,
    private val dpad: DpadFocusController,
    private val screen: SearchScreen,
    private val screenWidth: Float,
    private val onClick: (Int) -> Unit,
    private val itemWidthDp: State<Dp>
) : Function1<LazyListScope, Unit> {
    override operator fun invoke(receiver: LazyListScope) {
        // The fixed key keeps the header's identity stable when the items below it change.
        receiver.item(key = "header") {
            header()
        }
        // Each item's id, widened to Long, is given as the key for its cell, so cells can keep
        // their identity when the collection shifts.
        receiver.gridItems(
            spacingDp.dp,
            paddingStartEnd.dp,
            columnsCount,
            collectionItems,
            { item: LiveSearchHorizontalItemState -> item.id.toLong() },
        ) { index: Int, _: Int, _: Int, _: Int ->
            val item: LiveSearchHorizontalItemState = remember(collectionItems, index) { collectionItems.array[index] }
            // A null poster URL becomes an empty string; remembering it per item recomputes it
            // only when the item itself changes.
            val posterUrl: String = remember(item) { item.posterUrl ?: "" }
            if (item.isPreloading) {
                DsKitStub(
                    modifier = Modifier.width(
                        itemWidthDp.value),
                    aspectRatio = aspectRatio,
                    roundingMode = DsStub.RoundingMode.Vila)
            } else {
                // Row and column of the item inside the grid
                val focusRequester: () -> DpadFocusRequester = dpad.focusRequester(
                    index / columnsCount,
                    index % columnsCount)
                // Remembering on index and onClick gives CollectionItem the same lambda instance
                // across recompositions until either of them changes.
                val onClickModifier: () -> Unit = remember(index, onClick) {
                    {
                        onClick(index)
                    }
                }
                screen.CollectionItem(
                    item = item,
                    imageUrl = posterUrl,
                    modifier = Modifier.width(
                        itemWidthDp.value),
                    screenWidth = screenWidth,
                    focusRequester = focusRequester,
                    onClick = onClickModifier)
            }
        }
    }
}
