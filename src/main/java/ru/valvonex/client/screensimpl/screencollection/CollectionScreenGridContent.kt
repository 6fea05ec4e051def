/*
 * Lays out the collection screen's grid: an optional branding header and a filter/sort block go
 * above the items, and paging and visibility tracking are wired to the same LazyGridState. Item
 * data comes from collectionItems. Every user or scroll callback is forwarded to a
 * CollectionScreen method. Each callback is wrapped in remember keyed on screen, so the same
 * lambda instance is reused across recompositions for as long as the screen object stays the same.
 */
package ru.valvonex.client.screensimpl.screencollection

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.unit.dp

import ru.valvonex.models.screen.state.CollectionFiltersInfoState
import ru.valvonex.models.screen.state.CollectionScreenItemsState
import ru.valvonex.models.screen.state.CollectionSortCheckedState
import ru.valvonex.models.screen.state.CollectionSortDataState
import ru.valvonex.reusablecomponents.collection.CollectionGrid
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.ApplyItemsVisibleChangedLogic
import ru.valvonex.uikit.compose.ApplyLoadNewDataWithColumnsLogic
import ru.valvonex.uikit.compose.LoadableBmpPainter
import ru.valvonex.uikit.compose.isWideScreen
import ru.valvonex.uikit.compose.ds.DropdownAnchor

/**
 * Grid body composable for [CollectionScreen], laid out inside the given [values] insets.
 */
@Composable
internal fun CollectionScreenGridContent(
    values: PaddingValues,
    hasBranding: Boolean,
    collectionItems: State<CollectionScreenItemsState>,
    lazyGridState: LazyGridState,
    gridColumns: Int,
    paddingStartEnd: Float,
    screen: CollectionScreen,
    screenWidthDp: Float,
    subtitle: String,
    imageUrl: String,
    brandingImagePainter: LoadableBmpPainter,
    title: String,
    hasSubtitle: Boolean,
    isBrandingVisible: MutableState<Boolean>,
    filtersInfo: State<CollectionFiltersInfoState>,
    sortItems: State<CollectionSortDataState>,
    dropdownAnchor: DropdownAnchor,
    sortSelection: State<CollectionSortCheckedState>,
    haptic: HapticFeedback,
) {
    // With branding the grid gets no top padding; otherwise it uses the top value of values. The
    // items list is wrapped in a fresh ImmutableArray on each recomposition.
    CollectionGrid(
        lazyGridState = lazyGridState,
        gridColumns = gridColumns,
        items = ImmutableArray(collectionItems.value.items),
        paddingStartEnd = paddingStartEnd,
        paddingTop = if (hasBranding) 0.dp else values.calculateTopPadding(),
        onItemsVisibleChanged = remember(screen) {
            { from: Int, to: Int ->
                screen.onCollectionItemsVisibleChanged(from, to)
            }
        },
        onItemSelect = remember(screen) {
            { item ->
                screen.onCollectionItemSelected(item)
            }
        },
        contentBeforeGrid = {
            Column {
                // decorScale is the screen width relative to DESIGN_WIDTH_DP. For example, a
                // screen twice that width gives a scale of 2.
                if (hasBranding) {
                    BrandingHeaderContent(
                        collectionElementImageUrl = imageUrl,
                        collectionElementImagePainter = brandingImagePainter,
                        startPadding = paddingStartEnd.dp,
                        title = title,
                        subTitle = subtitle,
                        hasSubtitle = hasSubtitle,
                        isBrandingVisible = isBrandingVisible.value,
                        decorScale = screenWidthDp / DESIGN_WIDTH_DP
                    )
                }

                // The block is shown when either filters info or the sort item list is non-null.
                // When both are null, it is left out.
                if (filtersInfo.value != null || sortItems.value.items != null) {
                    // selectedPosition is passed as a lambda, so the current sort selection is
                    // read when it is called, not when this block is built. A chosen index is
                    // routed to screen.handleSortSelected.
                    CollectionScreenFiltersSortBlock(
                        isWideScreen = isWideScreen(),
                        filtersInfo = filtersInfo.value,
                        trailingSortSlot = TrailingSortSlot(
                            sortItems = sortItems.value.items,
                            dropdownAnchor = dropdownAnchor,
                            selectedPosition = { sortSelection.value.selectedPosition },
                            onSortSelected = { idx: Int ->
                                screen.handleSortSelected(idx)
                            }
                        )
                    )
                }
            }
        },
        modifier = Modifier.padding(start = if (isWideScreen()) 8.dp else 0.dp),
        screenWidthDp = screenWidthDp,
    )

    // Re-created only when the collection state holder changes.
    val invalidatorLambda = remember(collectionItems) {
        { collectionItems.value.items.size }
    }
    // The invalidator reads the item count lazily. Because it is keyed on the state holder rather
    // than its value, new counts are seen without recreating the lambda. The column count and
    // startIndex 1 are handed to the helper together with the grid state.
    ApplyLoadNewDataWithColumnsLogic(
        lazyState = lazyGridState,
        invalidator = invalidatorLambda,
        columnsCount = gridColumns,
        startIndex = 1,
        indexProvider = remember(screen) {
            {
                // it is the index supplied by the load-more helper, forwarded unchanged.
                screen.onLoadNewData(it)
            }
        }
    )

    // This reports the grid's first and last visible indices to onItemsVisibleChanged. It is
    // separate from the onCollectionItemsVisibleChanged callback passed to CollectionGrid above.
    ApplyItemsVisibleChangedLogic(
        gridState = lazyGridState,
        indexProvider = remember(screen) {
            { firstIndex, lastIndex ->
                screen.onItemsVisibleChanged(firstIndex, lastIndex)
            }
        }
    )
}
