/*
 * Helpers for the content card's dpad grid: one sets per-position scroll offsets on a
 * DpadFocusController, and the other adds a list item that the controller indexes but never lets
 * take focus.
 */
package ru.valvonex.client.screensimpl.contentcard

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.valvonex.uikit.compose.DpadFocusController
import ru.valvonex.uikit.compose.indexedItem

fun DpadFocusController.applyGridOffsets(density: Density, minAppTrailerHeight: Dp, appTrailerHeight: Dp, dpadInitialPosition: Int) {
    with(density) {
        // Position 2 gets a fixed 98dp offset converted to pixels with the given density.
        overrideOffsetForPosition(2, 98.dp.toPx().toInt())
        val adjust = with(density) { (minAppTrailerHeight / 2 - appTrailerHeight / 2).roundToPx() }
        // Positions 3 through dpadInitialPosition inclusive share one offset; e.g. min height
        // 200dp and height 300dp give -50dp, or -100px at density 2. If dpadInitialPosition is
        // below 3, the loop does nothing.
        for (pos in 3 until dpadInitialPosition + 1) {
            overrideOffsetForPosition(pos, adjust)
        }
    }
}

// Элемент списка с индексом dpad, на который нельзя сфокусироваться
fun notFocusableItem(
    scope: LazyListScope,
    dpadFocusController: DpadFocusController,
    pageIndex: Int,
    content: @Composable () -> Unit,
) {
    // The requester at the given index, column 0 and page is marked unfocusable before the content
    // composes.
    scope.indexedItem(dpadFocusController, null) { index ->
        dpadFocusController.focusRequester(index, 0, pageIndex).invoke().setCanFocus(false)
        content()
    }
}
