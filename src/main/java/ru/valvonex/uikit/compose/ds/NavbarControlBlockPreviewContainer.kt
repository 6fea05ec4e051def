/*
 * Pairs a caption with an array of navbar control block preview items.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Immutable
import ru.valvonex.uikit.compose.ImmutableArray

@Immutable
data class NavbarControlBlockPreviewContainer(
    val comment: String,
    val items: ImmutableArray<NavbarControlBlockPreviewItem>,
)
