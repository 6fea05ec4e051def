/*
 * Groups simple control button preview items with a background color and a spacing that defaults
 * to 0.dp.
 */
package ru.valvonex.uikit.compose.ds.simplecontrolbutton

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Immutable
class PreviewItemContainer(
    comment: String,
    val backgroundColor: Color,
    val items: Sequence<PreviewItem>,
    val spacing: Dp = 0.dp,
)
