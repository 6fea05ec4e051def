/*
 * Launches the check on scope against the shared PagesScrollHelper.savedKeys map, so each key
 * triggers at most one reset across all calls.
 */
package ru.valvonex.pages.compose

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.valvonex.client.uikit.PagesScrollHelper
import ru.valvonex.uikit.compose.instantScrollToTop

/** Resets the row to its start once per key, unless it is already there. */
internal fun launchScrollRowToStart(
    scope: CoroutineScope,
    key: String,
    renderer: PagesBlockRenderer,
    rowPos: Int,
    state: LazyListState,
) {
    scope.launch {
        if (PagesScrollHelper.savedKeys.containsKey(key)) {
            return@launch
        }
        // The key is recorded before the position check, so it is used up even when the row needed
        // no reset.
        PagesScrollHelper.savedKeys[key] = false
        // A missing dpad controller or focus entry counts as column zero, leaving only the scroll
        // index to decide.
        if ((renderer.dpad?.mCurrentPage?.focusedGridPosX?.get(rowPos) ?: 0) > 0 ||
            state.firstVisibleItemIndex != 0
        ) {
            renderer.dpad?.setSelectedAtRow(rowPos)
            state.instantScrollToTop()
        }
    }
}
