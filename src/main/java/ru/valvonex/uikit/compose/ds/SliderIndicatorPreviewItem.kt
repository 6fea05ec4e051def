/*
 * Describes one slider indicator preview: item mode, variant and items, with progress defaulting
 * to 1f and slider width to 0.dp.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.organism.DsSliderIndicator
import ru.valvonex.uikit.compose.ImmutableArray

@Immutable
data class SliderIndicatorPreviewItem(
    val itemModeIn : DsSliderIndicator.ItemMode.BaseItemMode,
    val variantIn : DsSliderIndicator.Variant.BaseVariant,
    val items : ImmutableArray<SliderItem>,
    val progress : Float = 1f,
    val sliderWidth : Dp = 0.dp,
)
