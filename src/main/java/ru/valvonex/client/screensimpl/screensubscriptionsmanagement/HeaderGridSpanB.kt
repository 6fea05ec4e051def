/*
 * Grid span function whose answer never depends on the scope it receives: it is always
 * GridItemSpan(headerColumnSpan), so 3 makes the header occupy three columns.
 */
package ru.valvonex.client.screensimpl.screensubscriptionsmanagement

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

internal class HeaderGridSpanB(
    private val headerColumnSpan: Int,
) : (LazyGridItemSpanScope) -> GridItemSpan {
    override fun invoke(
        self: LazyGridItemSpanScope,
    ): GridItemSpan {
        return GridItemSpan(headerColumnSpan)
    }
}
