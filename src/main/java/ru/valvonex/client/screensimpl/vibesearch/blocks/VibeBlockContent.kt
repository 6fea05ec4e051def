/*
 * Lays out the vibe search list as a composable object. A full-size box sits below the status bar
 * and holds a LazyColumn whose rows are built by itemsIndexedLambda. Float heights and paddings
 * are taken as dp values. Row keys, content types and row bodies come from VibeBlockItemKey,
 * VibeBlockItemContentType and VibeBlockItemContent, and all of them read the same displayItems
 * snapshot list. The shared state holders (calculatedVisibility, sealedIds, ignoreNextTopScroll)
 * are passed unchanged to every row.
 */
package ru.valvonex.client.screensimpl.vibesearch.blocks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateSet
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.grid.DsGrid
import ru.valvonex.uikit.compose.drawColumnGradient

/**
 * Implements a composable function type, so an instance is invoked like any other composable
 * content; all of its inputs are fixed when it is constructed.
 */
internal class VibeBlockContent(
    private val statusBarHeight: Float,
    private val modifier: Modifier,
    private val density: Density,
    private val lazyListState: LazyListState,
    private val topPadding: Float,
    private val bottomPadding: Float,
    private val indexOfContent: Int,
    private val grid: DsGrid,
    private val displayItems: SnapshotStateList<DisplayItem>,
    private val calculatedVisibility: MutableState<Boolean>,
    private val sealedIds: SnapshotStateSet<Long>,
    private val ignoreNextTopScroll: MutableState<Boolean>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The status bar padding goes on the outer box, while the caller's modifier is applied to
        // the LazyColumn only.
        val contentModifier = Modifier.recomposeTrafficLight()
            .padding(top = statusBarHeight.dp)
            .then(Modifier.fillMaxSize())
        
        Box(
            modifier = contentModifier
        ) {
            // The gradient offset is 56dp converted to pixels with density. The gradient is drawn
            // at the top only while the list can scroll backward, and never at the bottom.
            // spacedBy puts 16dp between rows, on top of each row's own top padding.
            LazyColumn(
                modifier = modifier
                    .fillMaxWidth()
                    .align(Alignment.TopCenter)
                    .drawColumnGradient(
                        offsetPx = with(density) { 56.dp.toPx() },
                        withUpward = lazyListState.canScrollBackward,
                        withDownward = false
                    ),
                state = lazyListState,
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                contentPadding = PaddingValues(
                    top = topPadding.dp,
                    bottom = bottomPadding.dp
                ),
                content = remember(indexOfContent, grid) {
                    // Only indexOfContent and grid are remember keys. If any other captured value
                    // is replaced while those two stay the same, the old lambda keeps the old
                    // value. The row count is read from displayItems whenever the lambda runs.
                    itemsIndexedLambda(
                        displayItems = displayItems,
                        calculatedVisibility = calculatedVisibility,
                        sealedIds = sealedIds,
                        indexOfContent = indexOfContent,
                        grid = grid,
                        ignoreNextTopScroll = ignoreNextTopScroll,
                    )
                }
            )
        }
    }
}

/**
 * The list's rows: one for each display item, keyed by its id (VibeSyntheticLambda's first key
 * provider). Rows and spacing both read displayItems, so they line up.
 */
private fun itemsIndexedLambda(
    displayItems: SnapshotStateList<DisplayItem>,
    calculatedVisibility: MutableState<Boolean>,
    sealedIds: SnapshotStateSet<Long>,
    indexOfContent: Int,
    grid: DsGrid,
    ignoreNextTopScroll: MutableState<Boolean>,
): LazyListScope.() -> Unit = {
    val itemContent = VibeBlockItemContent(
        displayItems,
        displayItems,
        calculatedVisibility,
        sealedIds,
        indexOfContent,
        grid,
        ignoreNextTopScroll,
    )
    items(
        count = displayItems.size,
        key = VibeBlockItemKey({ index, item -> VibeSyntheticLambda(0)(index, item)!! }, displayItems),
        contentType = VibeBlockItemContentType(displayItems),
        itemContent = { index -> itemContent(this, index) },
    )
}
