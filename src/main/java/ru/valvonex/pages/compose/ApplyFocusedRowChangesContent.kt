/*
 * Keeps the fast-scroll flag, focused row index, per-row alphas, list state supplier and page
 * state, and passes them to ApplyFocusedRowChanges when Content() is composed. The first three go
 * by position and the last two by name.
 */
package ru.valvonex.pages.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import ru.valvonex.models.screen.state.PagesScreenState

private class ApplyFocusedRowChangesContent(
    private val isFastScroll: MutableState<Boolean>,
    private val focusedRow: MutableIntState,
    private val alphaByRow: AnimatableAlphasHolder,
    private val listState: () -> LazyListState,
    private val page: State<PagesScreenState>,
) {

    @Composable
    fun Content() {
        ApplyFocusedRowChanges(
            isFastScroll,
            focusedRow,
            alphaByRow,
            listState = listState,
            page = page)
    }
}
