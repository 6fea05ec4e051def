package ru.valvonex.uikit.compose.modifier

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * When isReversed, start/end and top/bottom swap. For example, start = 4 and bottom = 8 become end
 * = 4 and top = 8.
 */
fun Modifier.reversablePadding(
    isReversed: Boolean,
    startPadding: Dp = 0.dp,
    topPadding: Dp = 0.dp,
    endPadding: Dp = 0.dp,
    bottomPadding: Dp = 0.dp
) = padding(
    start = if (isReversed) endPadding else startPadding,
    top   = if (isReversed) bottomPadding else topPadding,
    end   = if (!isReversed) endPadding else startPadding,
    bottom= if (!isReversed) bottomPadding else topPadding,
)
