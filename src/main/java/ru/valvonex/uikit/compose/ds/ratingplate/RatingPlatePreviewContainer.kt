/*
 * Groups rating plate preview items under one caption, one group for each plate size.
 */
package ru.valvonex.uikit.compose.ds.ratingplate

import androidx.compose.runtime.Immutable
import ru.valvonex.uikit.compose.ImmutableArray

@Immutable
internal data class RatingPlatePreviewContainer(
    val comment: String,
    val items: ImmutableArray<RatingPlatePreviewItem>
)
