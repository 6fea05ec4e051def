/*
 * Pairs a comment string with an immutable array of preview items and a spacing value defaulting
 * to 0.dp.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.uikit.compose.ImmutableArray

@Immutable
data class PreviewItemContainer(
    val comment: String,
    val items: ImmutableArray<PreviewItem>,
    val spacing: Dp = 0.dp,
)
