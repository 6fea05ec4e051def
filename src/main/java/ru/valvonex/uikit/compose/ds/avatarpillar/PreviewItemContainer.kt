/*
 * Labelled group of avatar-pillar preview entries: a comment, an immutable array of entries, and
 * spacing that defaults to zero dp.
 */
package ru.valvonex.uikit.compose.ds.avatarpillar

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.uikit.compose.ImmutableArray

@Immutable
data class PreviewItemContainer(
    public val comment: String,
    public val items: ImmutableArray<PreviewItem>,
    public val spacing: Dp = 0.dp,
)
