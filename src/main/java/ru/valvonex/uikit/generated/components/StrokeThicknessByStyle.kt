/*
 * Maps each badge style to the stroke thickness of the badge root in dp. It is a stateless
 * function object invoked like a function, so calls can come in any order.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Stroke thickness of the badge root for each style.
 */
internal object StrokeThicknessByStyle : (VarTextBadge.Style) -> Dp {
    /**
     * Only dur gets 1dp. The other 30 listed styles, and any unlisted style that reaches else, get
     * 0dp. For example, dur yields 1dp while alli yields 0dp. To give another style a stroke,
     * change only that style's branch.
     */
    override fun invoke(style: VarTextBadge.Style): Dp = when (style) {
        VarTextBadge.Style.alli -> 0.dp
        VarTextBadge.Style.dale -> 0.dp
        VarTextBadge.Style.non -> 0.dp
        VarTextBadge.Style.rolin -> 0.dp
        VarTextBadge.Style.trul -> 0.dp
        VarTextBadge.Style.corin -> 0.dp
        VarTextBadge.Style.marin -> 0.dp
        VarTextBadge.Style.dur -> 1.dp
        VarTextBadge.Style.lolin -> 0.dp
        VarTextBadge.Style.shun -> 0.dp
        VarTextBadge.Style.culler -> 0.dp
        VarTextBadge.Style.abel -> 0.dp
        VarTextBadge.Style.latim -> 0.dp
        VarTextBadge.Style.issa -> 0.dp
        VarTextBadge.Style.gun -> 0.dp
        VarTextBadge.Style.ote -> 0.dp
        VarTextBadge.Style.dor -> 0.dp
        VarTextBadge.Style.hith -> 0.dp
        VarTextBadge.Style.adia -> 0.dp
        VarTextBadge.Style.cudi -> 0.dp
        VarTextBadge.Style.resh -> 0.dp
        VarTextBadge.Style.ran -> 0.dp
        VarTextBadge.Style.rigan -> 0.dp
        VarTextBadge.Style.uruz -> 0.dp
        VarTextBadge.Style.lam -> 0.dp
        VarTextBadge.Style.kobe -> 0.dp
        VarTextBadge.Style.gudi -> 0.dp
        VarTextBadge.Style.bun -> 0.dp
        VarTextBadge.Style.dan -> 0.dp
        VarTextBadge.Style.surin -> 0.dp
        VarTextBadge.Style.mul -> 0.dp
        else -> 0.dp
    }
}
