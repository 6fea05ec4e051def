/*
 * Bundles the inputs for a graphic plate: a required composition, size and style, plus an optional
 * image URL, icon, caption and two badges. Each optional input defaults to null.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Immutable

import ru.valvonex.dskt.generated.organism.DsAmountBadge
import ru.valvonex.dskt.generated.organism.DsGraphicPlate
import ru.valvonex.dskt.generated.organism.DsTextBadge
import ru.valvonex.uikit.utils.SoleaItem

@Immutable
public data class GraphicPlateSettings(
    public val compositionIn: DsGraphicPlate.Composition.BaseComposition,
    public val sizeIn: DsGraphicPlate.Size.BaseSize,
    public val styleIn: DsGraphicPlate.Style.BaseStyle,
    public val imageUrl: String? = null,
    public val iconIn: SoleaItem? = null,
    public val caption: String? = null,
    public val textBadgeText: String? = null,
    public val textBadgeStyle: DsTextBadge.Style.BaseStyle? = null,
    public val amountBadgeText: String? = null,
    public val amountBadgeStatus: DsAmountBadge.Status.BaseStatus? = null,
)
