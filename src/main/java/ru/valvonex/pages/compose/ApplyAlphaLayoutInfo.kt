/*
 * Supplies the current layout info as a function value, calling listState() anew on every invoke.
 */
package ru.valvonex.pages.compose

import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.lazy.LazyListState

internal class ApplyAlphaLayoutInfo(
    private val listState: () -> LazyListState,
) : () -> LazyListLayoutInfo {
    override fun invoke(): LazyListLayoutInfo =
        listState().layoutInfo
}
