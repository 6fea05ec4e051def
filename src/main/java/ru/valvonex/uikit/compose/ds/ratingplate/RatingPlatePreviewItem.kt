/*
 * Bundles a rating plate style, size and display text for one preview entry.
 */
package ru.valvonex.uikit.compose.ds.ratingplate

import androidx.compose.runtime.Immutable
import ru.valvonex.dskt.generated.organism.DsRatingPlate

/**
 * Marking it immutable lets Compose skip recomposition when an equal item is passed again.
 */
@Immutable
data class RatingPlatePreviewItem(
    val styleIn: DsRatingPlate.Style.BaseStyle,
    val sizeIn: DsRatingPlate.Size.BaseSize,
    val value: String,
)
