/*
 * Groups tooltip preview items with a background colour and a spacing value that defaults to zero
 * dp.
 */
package ru.valvonex.uikit.compose.ds.tooltip

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.uikit.compose.ImmutableArray

@Immutable
data class PreviewItemContainer(
    val backgroundColor: Color,
    val items: ImmutableArray<PreviewItem>,
    val spacing:Dp = 0.dp,
)
