/*
 * Pairs a comment string with an immutable array of rate details preview items.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Immutable
import ru.valvonex.uikit.compose.ImmutableArray

@Immutable
data class RateDetailsPreviewContainer(
    val comment: String,
    val items: ImmutableArray<RateDetailsPreviewItem>,
)
