/*
 * Groups preview items with a background color and a spacing that defaults to zero dp.
 */
package ru.valvonex.uikit.compose.ds.bricktile

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Immutable
data class PreviewItemContainer(
    val backgroundColor: Color,
    val items: Sequence<PreviewItem>,
    val spacing: Dp = 0.dp,
)
