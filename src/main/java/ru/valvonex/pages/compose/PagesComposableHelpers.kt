/*
 * Renders debug views for page blocks that have no dedicated layout, and supplies the horizontal
 * scroll states their rows use. The block composable shows the title with the view type name, any
 * subtitles, and a lazy row whose cells print their type, class and reflected fields; focus turns
 * a cell red. Each lazy row asks getPagesLazyStateX for its state. That state is cached either in
 * the dpad controller's page grids or in newPagesHelper's pages, so a row keeps its scroll offset
 * across recompositions. When both helpers are given, the dpad controller takes priority.
 */
package ru.valvonex.pages.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.uikit.compose.DpadFocusController
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.dpadFocusRequester
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.rememberFocusRequester
import ru.valvonex.utils.Assert
import ru.valvonex.utils.ReflectUtils

/**
 * Looks up the row's LazyListState in a per-page map and, on a miss, remembers a new one and
 * stores it under the same key; page -1 selects the fixed page.
 */
@Composable
fun getPagesLazyStateX(
    dpad: DpadFocusController?,
    newPagesHelper: NewPagesHelper?,
    rowPos: Int,
    page: Int,
): LazyListState {
    return if (dpad != null) {
        // Starts from the fixed page; page -1 keeps it, while any other page replaces it below,
        // after the key has been computed from the fixed page.
        var gridPage = dpad.mFixedPage
        // Rows of a concrete page are shifted by the rows of the fixed page
        val pagesGridStartIndex = rowPos + if (page != -1) {
            gridPage.lastIndices.size
        } else {
            0
        }
        if (page != -1) {
            // A page past the end throws an Error here, unlike the newPagesHelper branch, which
            // goes through Assert.
            if (page >= dpad.mPages.size) {
                throw Error("Page index out of bounds: $page, pages count: ${dpad.mPages.size}")
            }
            gridPage = dpad.mPages[page]
        }
        val lazyStatesX = gridPage.gridLazyStateXMap
        lazyStatesX[pagesGridStartIndex] ?: rememberLazyListState().also { lazyStateX ->
            lazyStatesX[pagesGridStartIndex] = lazyStateX
        }
    } else if (newPagesHelper != null) {
        // In this branch rows are keyed by rowPos alone, without the fixed-page shift.
        if (page in 0 until newPagesHelper.pages.size) {
            val lazyStatesX = newPagesHelper.pages[page].lazyStatesX
            lazyStatesX[rowPos] ?: rememberLazyListState().also { lazyStateX ->
                lazyStatesX[rowPos] = lazyStateX
            }
        } else {
            // If Assert.fail returns, a fresh state is used that is stored in no map, so its
            // scroll offset is not kept for the row.
            Assert.fail("wrong page index, unable to get lazy state X")
            rememberLazyListState()
        }
    } else {
        Assert.fail("dpad and newPagesHelper is null")
        rememberLazyListState()
    }
}

/**
 * Debug rendering of one block at rowPos; clicks on its cells report the row and cell position
 * through onClick.
 */
@Composable
fun DebugPagesUnknownBlock(
    block: BlockState,
    dpad: DpadFocusController?,
    newPagesHelper: NewPagesHelper?,
    rowPos: Int,
    page: Int,
    spacingStartEnd: Dp,
    spacingBetween: Dp,
    onClick: (Int, Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.composed {
            // A block without items is focusable itself
            if (block.items.isNullOrEmpty()) {
                // This flag only switches the block background between red and black.
                val focusedState = remember { mutableStateOf(false) }
                // Prefers the dpad controller's requester for this row, falling back to a locally
                // remembered one.
                val focusRequester = dpad?.provideFocusRequester(rowPos) ?: rememberFocusRequester()
                this
                    .background(if (focusedState.value) Color.Red else Color.Black, RectangleShape)
                    .dpadFocusRequester(focusRequester, true) { focusedState.value = it }
            } else {
                this
            }
        }
    ) {
        // viewType is used as an index into RecyclerViewTypeImpl.entries; without a title, the
        // block's own string form is printed instead.
        block.title?.let { title ->
            DsKitTextView(
                DsTypo.crephusa,
                DsColor.sofia.color,
                "",
                Modifier.padding(horizontal = spacingStartEnd),
                text = title + " " + RecyclerViewTypeImpl.entries[block.viewType],
            )
        } ?: Text(
            "no title, " + RecyclerViewTypeImpl.entries[block.viewType] + " " + block,
            color = Color.White,
        )
        block.subtitle?.forEach { subtitle ->
            Spacer(Modifier.height(4.dp))
            DsKitTextView(
                DsTypo.metioche,
                DsColor.axum.color,
                "",
                Modifier.padding(horizontal = spacingStartEnd),
                text = subtitle,
            )
        }
        // A non-null but empty list still adds the spacer and an empty row, while the column above
        // also makes itself focusable.
        block.items?.let { rowItems ->
            Spacer(Modifier.height(16.dp))
            LazyRow(
                modifier = Modifier,
                state = getPagesLazyStateX(dpad, newPagesHelper, rowPos, page),
                contentPadding = PaddingValues(horizontal = spacingStartEnd),
                horizontalArrangement = Arrangement.spacedBy(spacingBetween),
            ) {
                // Keys join the item id and its position, so items sharing an id stay distinct;
                // for example, id 7 at position 2 gives unknown_7_2.
                items(
                    rowItems.size,
                    key = { posX -> "unknown_" + rowItems[posX].id.toLong() + "_" + posX },
                    contentType = { posX -> rowItems[posX].viewType },
                ) { posX ->
                    val item = rowItems[posX]
                    val focusedState = remember { mutableStateOf(false) }
                    // The cell uses the dpad controller's requester for (rowPos, posX) when there
                    // is one, else a remembered requester.
                    Box(
                        modifier = Modifier
                            .padding(8.dp)
                            .background(if (focusedState.value) Color.Red else Color.Black, RectangleShape)
                            .combinedClickable(
                                onClick = { onClick(rowPos, posX) },
                                focusRequester = dpad?.focusRequester(rowPos, posX)?.invoke()
                                    ?: rememberFocusRequester(),
                                onFocusChanged = { focusedState.value = it },
                            )
                    ) {
                        // The label is built by reflection over the item's fields, so its content
                        // follows whatever fields the concrete item class declares.
                        Text(
                            RecyclerViewTypeImpl.entries[item.viewType].toString() + " " +
                                item.javaClass.simpleName + " " + ReflectUtils.describeFields(item),
                            color = Color.White,
                        )
                    }
                }
            }
        }
    }
}
