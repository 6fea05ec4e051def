package ru.valvonex.pages.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

// Lazy list item that shows the header slot.

internal class JustBlocksHeaderItem(
    private val header: @Composable () -> Unit,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The item scope is unused, and the header is drawn as given.
        header()
    }
}
