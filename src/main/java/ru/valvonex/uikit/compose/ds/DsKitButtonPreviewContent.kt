/*
 * Renders all button previews by passing DsKitButtonPreviewItems to a LazyColumn as its content.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable

@Composable
internal fun DsKitButtonPreview(
) {
    LazyColumn(
        content = DsKitButtonPreviewItems,
    )
}
