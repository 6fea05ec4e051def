/*
 * Immutable data for one tooltip preview: a block name, title and body text, plus the direction,
 * size, style and composition to show it with.
 */
package ru.valvonex.uikit.compose.ds.tooltip

import androidx.compose.runtime.Immutable
import ru.valvonex.dskt.generated.organism.DsTooltip

@Immutable
data class PreviewItem(
    val previewBlockName: String,
    val title: String,
    val text: String,
    val directionIn: DsTooltip.Direction.BaseDirection,
    val sizeIn: DsTooltip.Size.BaseSize,
    val styleIn: DsTooltip.Style.BaseStyle,
    val compositionIn: DsTooltip.Composition.BaseComposition,
)
