/*
 * Groups preview items under a descriptive comment, kept in an immutable array.
 */
package ru.valvonex.uikit.compose.ds.input

import androidx.compose.runtime.Immutable
import ru.valvonex.uikit.compose.ImmutableArray

@Immutable
data class DsKitInputPreviewContainer(
    val comment: String,
    val items: ImmutableArray<DsKitInputPreviewItem>,
)
