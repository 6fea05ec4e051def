package ru.valvonex.pages.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.focus.FocusRequester

import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.DpadFocusedPosition
import ru.valvonex.uikit.compose.rememberFocusRequesterLambda

/**
 * Scroll and focus state of a single page
 */
@Stable
internal class Page(
    val lazyStateY: LazyListState
) {

    /**
     * LazyListState per horizontal row
     */
    val lazyStatesX = HashMap<Any, LazyListState>()

    /**
     * Focus requester providers per grid position for D-pad navigation
     */
    val focuses = HashMap<DpadFocusedPosition.Grid, () -> DpadFocusRequester>()

    @Composable
    fun rememberFocusRequester(
        rowId: Int,
        colId: Int
    ): () -> DpadFocusRequester {
        val rowFocusedPos = DpadFocusedPosition.Grid(rowId, colId)
        // The first request for a grid position creates and stores the provider. Later requests
        // for the same row and column get the stored one, so they share a single FocusRequester
        // provider.
        return focuses.getOrPut(rowFocusedPos) { rememberFocusRequesterLambda(callNative = true) }
    }
}
