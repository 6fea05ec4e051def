/*
 * Holds one header configuration for previewing: size, style, truncation and alignment modes,
 * title and subtitle text, and a separate hasTitle flag.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Immutable
import ru.valvonex.dskt.generated.organism.DsHeader

@Immutable
data class HeaderPreviewItem(
    val size: DsHeader.Size.BaseSize,
    val style: DsHeader.Style.BaseStyle,
    val textTruncate: DsHeader.TextTruncateMode.BaseTextTruncateMode,
    val textAlign: DsHeader.TextAlignMode.BaseTextAlignMode,
    val title: String,
    val subtitle: String,
    val hasTitle: Boolean
)
