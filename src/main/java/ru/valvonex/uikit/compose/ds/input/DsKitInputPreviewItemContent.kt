/*
 * Composes one preview row as a DsKitInput wired to row-local state that PreviewErrorCheck updates
 * as the text changes.
 */
package ru.valvonex.uikit.compose.ds.input

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

internal class DsKitInputPreviewItemContent(private val items: Array<DsKitInputPreviewItem>) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        // Each row remembers its own text, error flag and progress, starting as empty, false and
        // zero.
        val input = remember { mutableStateOf("") }
        val isError = remember { mutableStateOf(false) }
        val progress = remember { mutableFloatStateOf(0f) }
        DsKitInput(
            params = item.params,
            input = input,
            progress = progress.floatValue,
            isError = isError,
            settings = item.settings,
            testTag = "tag",
            onValueChanged = remember(item) {
                // Keyed on item, so the handler survives recomposition and is rebuilt only when
                // the item at this index changes.
                PreviewErrorCheck(item, isError, progress)
            },
        )
    }
}
