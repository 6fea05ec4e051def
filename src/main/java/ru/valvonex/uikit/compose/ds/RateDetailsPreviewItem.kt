/*
 * One rate details preview: an immutable array of rate detail rows and the size to show them at.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Immutable
import ru.valvonex.dskt.generated.organism.DsRateDetails
import ru.valvonex.uikit.compose.ImmutableArray

@Immutable
data class RateDetailsPreviewItem(
    val items: ImmutableArray<RateDetailItem>,
    val sizeIn: DsRateDetails.Size.BaseSize,
)
