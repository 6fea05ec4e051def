/*
 * Describes one rating block variant for previews: its type and style, text settings, rating
 * value, chart entries and optional button settings. Compose may treat it as stable because of
 * @Immutable, but the function fields inside its settings compare by reference.
 */
package ru.valvonex.uikit.compose.ds.ratingblock

import androidx.compose.runtime.Immutable
import ru.valvonex.dskt.generated.organism.DsRatingBlock
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.ds.DsKitRatingChartItem

/**
 * A null buttonSettings lets a preview show a block with no button settings at all.
 */
@Immutable
public data class RatingBlockPreviewItem(
    public val typeIn: DsRatingBlock.Type.BaseType,
    public val styleIn: DsRatingBlock.Style.BaseStyle,
    public val textBlockSetting: RatingBlockTextBlockSetting,
    public val ratingValue: String,
    public val ratingChartItems: ImmutableArray<DsKitRatingChartItem>,
    public val buttonSettings: RatingBlockButtonSettings?,
)
