/*
 * Fills a lazy list with 30 copies of the same placeholder item; the count is fixed and does not
 * depend on any data.
 */
package ru.valvonex.pages.compose

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

private class PagesBlockRendererStubs111(
    private val item: @Composable () -> Unit,
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        scope.items(count = 30) {
            item()
        }
    }
}
