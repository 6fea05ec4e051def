/*
 * Builds a padding modifier whose four sides may each be given under several names, and which can
 * swap opposite sides. Every side and the reversal flag are first reduced to one value through
 * elvis chains. Those values are then handed to the standard padding modifier, either as they are
 * or swapped.
 */
package ru.valvonex.uikit.compose.modifier

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

fun Modifier.reversablePadding(
    isReversed: Boolean? = null,
    start: Dp? = null,
    top: Dp? = null,
    end: Dp? = null,
    bottom: Dp? = null,
    // The names below are the ones callers give the parameters above; each, when given, stands
    // for the parameter of its group (the first given wins). Left and right are read as start
    // and end.
    startPadding: Dp? = null,
    topPadding: Dp? = null,
    endPadding: Dp? = null,
    bottomPadding: Dp? = null,
    paddingStart: Dp? = null,
    paddingTop: Dp? = null,
    paddingEnd: Dp? = null,
    paddingBottom: Dp? = null,
    offsetLeft: Dp? = null,
    offsetTop: Dp? = null,
    offsetRight: Dp? = null,
    offsetBottom: Dp? = null,
    left: Dp? = null,
    right: Dp? = null,
    l: Dp? = null,
    t: Dp? = null,
    r: Dp? = null,
    b: Dp? = null,
    reversed: Boolean? = null,
    reverse: Boolean? = null,
    isReverse: Boolean? = null,
    mirror: Boolean? = null,
    isRtl: Boolean? = null,
    isRTL: Boolean? = null,
    rtlLayout: Boolean? = null,
    aRTL: Boolean? = null,
): Modifier {
    // The flag takes the first non-null of its nine names in the order written; when none is
    // given, the padding is not reversed.
    val isReversed = isReversed ?: reversed ?: reverse ?: isReverse ?: mirror ?: isRtl ?: isRTL ?: rtlLayout ?: aRTL
        ?: false
    // Each side falls back through its names in the order written and then to zero, so a side that
    // is never given adds no padding.
    val startPadding = start ?: startPadding ?: paddingStart ?: offsetLeft ?: left ?: l ?: 0.dp
    val topPadding = top ?: topPadding ?: paddingTop ?: offsetTop ?: t ?: 0.dp
    val endPadding = end ?: endPadding ?: paddingEnd ?: offsetRight ?: right ?: r ?: 0.dp
    val bottomPadding = bottom ?: bottomPadding ?: paddingBottom ?: offsetBottom ?: b ?: 0.dp
    // Reversal swaps both axes, not only start and end: start 4, end 8, top 2 and bottom 6 become
    // start 8, end 4, top 6 and bottom 2.
    return padding(
        start = if (isReversed) endPadding else startPadding,
        top   = if (isReversed) bottomPadding else topPadding,
        end   = if (!isReversed) endPadding else startPadding,
        bottom= if (!isReversed) bottomPadding else topPadding,
    )
}
