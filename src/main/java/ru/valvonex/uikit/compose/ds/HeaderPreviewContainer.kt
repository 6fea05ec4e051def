package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Immutable
import ru.valvonex.uikit.compose.ImmutableArray

/**
 * Pairs a size label with the header items it applies to.
 */
@Immutable
data class HeaderPreviewContainer(
    val sizeLabel: String,
    val items: ImmutableArray<HeaderPreviewItem>
)
