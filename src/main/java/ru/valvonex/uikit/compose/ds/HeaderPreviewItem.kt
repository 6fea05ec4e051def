package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Immutable
import ru.valvonex.dskt.generated.organism.DsHeader

@Immutable
data class HeaderPreviewItem(
    val sizeIn: DsHeader.Size.BaseSize,
    val styleIn: DsHeader.Style.BaseStyle,
    val textTruncateModeIn: DsHeader.TextTruncateMode.BaseTextTruncateMode,
    val textAlignMode: DsHeader.TextAlignMode.BaseTextAlignMode,
    val title: String,
    val subtitle: String,
    val hasSubtitle: Boolean
)
