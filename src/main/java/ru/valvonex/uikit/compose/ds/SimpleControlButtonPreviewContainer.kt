/*
 * Groups simple control button preview items under a text comment, and is marked immutable for
 * Compose.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Immutable
import ru.valvonex.uikit.compose.ImmutableArray

@Immutable
internal data class SimpleControlButtonPreviewContainer(
    val comment: String,
    val items: ImmutableArray<SimpleControlButtonPreviewItem>
)
