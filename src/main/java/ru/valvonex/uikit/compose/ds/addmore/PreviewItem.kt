/*
 * One add-more preview entry: a DsAddMore variation and style, a display name for each, a title,
 * and enabled and clickable flags.
 */
package ru.valvonex.uikit.compose.ds.addmore

import androidx.compose.runtime.Immutable
import ru.valvonex.dskt.generated.organism.DsAddMore

@Immutable
public data class PreviewItem(
    public val variation: DsAddMore.Variation.BaseVariation,
    public val style: DsAddMore.Style.BaseStyle,
    public val variationName: String,
    public val styleName: String,
    public val title: String,
    public val isEnabled: Boolean = true,
    public val isClickable: Boolean = false,
)
