/*
 * Describes one simple control button preview case: size, style, two loader flags, and a caption
 * and two icons that may be null.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Immutable
import ru.valvonex.dskt.generated.organism.DsSimpleControlButton
import ru.valvonex.uikit.utils.SoleaItem

@Immutable
internal data class SimpleControlButtonPreviewItem(
    val size: DsSimpleControlButton.Size.BaseSize,
    val style: DsSimpleControlButton.Style.BaseStyle,
    val hasLoader: Boolean,
    val caption: String?,
    val hasStatusLoader: Boolean,
    val icon: SoleaItem?,
    val statusIcon: SoleaItem?
)
