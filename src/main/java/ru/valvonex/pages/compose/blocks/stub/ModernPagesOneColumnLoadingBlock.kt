/*
 * Draws the loading placeholder for a one-column pages block. A fixed-size bar stub stands in for
 * the header, and below it a row holds one PagesBlockItem per grid column, each one column wide.
 * Horizontal insets come from the ambient grid and the top gap from a dimension resource. Every
 * element carries recomposeTrafficLight.
 */
package ru.valvonex.pages.compose.blocks.stub

import ru.valvonex.pages.R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import ru.valvonex.client.arch.LocalGrid
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.organism.DsStub
import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.pages.compose.blocks.PagesBlockItem
import ru.valvonex.uikit.compose.ds.DsKitStub

@Composable
fun ModernPagesOneColumnLoadingBlock(
    state: BlockState,
    modifier: Modifier = Modifier,
) {
    // The view type is looked up by ordinal from state.itemLoadingViewType and cached until state
    // changes. An index outside RecyclerViewTypeImpl.entries throws IndexOutOfBoundsException.
    val entryType = remember(state) {
        RecyclerViewTypeImpl.entries[state.itemLoadingViewType]
    }
    val grid = LocalGrid.current
    val topPadding = dimensionResource(R.dimen.offset_middle)
    // Start and end padding both equal grid.offset, and no bottom padding is applied.
    Column(modifier = modifier.padding(start = grid.offset, top = topPadding, end = grid.offset), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The header stub's size comes from dimension resources, not from the grid.
        DsKitStub(
            contentDescription = "",
            modifier = Modifier
                .recomposeTrafficLight()
                .width(dimensionResource(R.dimen.modern_pages_oneblock_loading_header_width))
                .height(dimensionResource(R.dimen.modern_pages_oneblock_loading_header_height)),
            roundingMode = DsStub.RoundingMode.Bar
        )
        Row(
            modifier = Modifier
                .recomposeTrafficLight()
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Every item shares the same state and view type and differs only by position. With
            // three columns, positions 0, 1 and 2 each get grid.widthFor(1). A columnCount of zero
            // leaves the row empty.
            repeat(grid.columnCount) {
                PagesBlockItem(
                    state = state,
                    position = it,
                    viewType = entryType,
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .width(grid.widthFor(1))
                )
            }
        }
    }
}
