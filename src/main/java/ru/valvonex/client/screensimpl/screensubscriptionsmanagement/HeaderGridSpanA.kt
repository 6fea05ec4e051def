/*
 * Span callback for lazy grid header items that does not read its scope. Every call returns a
 * GridItemSpan of the fixed headerColumnSpan, so 2 covers two columns.
 */
package ru.valvonex.client.screensimpl.screensubscriptionsmanagement

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

internal class HeaderGridSpanA(
    private val headerColumnSpan: Int,
) : (LazyGridItemSpanScope) -> GridItemSpan {
    override fun invoke(
        self: LazyGridItemSpanScope,
    ): GridItemSpan {
        return GridItemSpan(headerColumnSpan)
    }
}
