/*
 * Builds rating plate preview data for every size and style pair so that all variants can be
 * compared side by side.
 */
package ru.valvonex.uikit.compose.ds.ratingplate

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import ru.valvonex.dskt.generated.organism.DsRatingPlate
import ru.valvonex.uikit.compose.ImmutableArray
import kotlin.sequences.sequence

internal class DsKitRatingPlatePreviewProvider : PreviewParameterProvider<RatingPlatePreviewContainer> {

    /**
     * Produces one container per entry of DsRatingPlate.Size.all, captioned with that entry's key.
     * Each container holds one item for each entry of DsRatingPlate.Style.all, and every item
     * shows the value "7,0". For example, three sizes and two styles give three containers of two
     * items each.
     */
    override val values: Sequence<RatingPlatePreviewContainer> = sequence {
        yieldAll(
            DsRatingPlate.Size.all.map { sizeValue ->
                RatingPlatePreviewContainer(
                    comment = "Size: ${sizeValue.key}",
                    items = ImmutableArray(
                        DsRatingPlate.Style.all.map { styleValue ->
                            RatingPlatePreviewItem(
                                style = styleValue.value,
                                size = sizeValue.value,
                                title = "7,0"
                            )
                        }.toTypedArray()
                    )
                )
            }
        )
    }
}
