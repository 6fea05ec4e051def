/*
 * Pairs a caption with a group of rating block preview items, so that one preview can show several
 * variants together.
 */
package ru.valvonex.uikit.compose.ds.ratingblock

import androidx.compose.runtime.Immutable
import ru.valvonex.uikit.compose.ImmutableArray

@Immutable
public data class RatingBlockPreviewContainer(
    val comment: String,
    val items: ImmutableArray<out RatingBlockPreviewItem>,
)
