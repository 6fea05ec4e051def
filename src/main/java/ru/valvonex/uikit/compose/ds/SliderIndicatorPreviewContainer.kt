/*
 * Pairs a text comment with slider indicator preview items, and is marked immutable for Compose.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Immutable
import ru.valvonex.uikit.compose.ImmutableArray

@Immutable
data class SliderIndicatorPreviewContainer(
    val comment : String,
    val items : ImmutableArray<SliderIndicatorPreviewItem>
)
