/*
 * Adapts a composable that takes one Int into a lazy-list item. It ignores the item scope and
 * always calls content with the startFrIndex fixed at construction.
 */
package ru.valvonex.uikit.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class IndexedItemContent(
    private val content: @Composable ((amount: Int) -> Unit),
    private val startFrIndex: Int,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(@Suppress("UNUSED_PARAMETER") item: LazyItemScope) = content(startFrIndex)
}
