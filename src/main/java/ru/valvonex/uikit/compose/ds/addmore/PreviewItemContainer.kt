/*
 * Groups add-more preview entries in an immutable array, with spacing between them that defaults
 * to zero dp.
 */
package ru.valvonex.uikit.compose.ds.addmore

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.uikit.compose.ImmutableArray

@Immutable
public data class PreviewItemContainer(
    public val items: ImmutableArray<PreviewItem>,
    public val spacing: Dp = 0.dp,
)
