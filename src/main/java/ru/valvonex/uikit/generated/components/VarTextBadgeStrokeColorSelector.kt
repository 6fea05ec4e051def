/*
 * Gives the stroke color for each text badge style. Every listed style maps to Color.Transparent
 * except Style.dur. The else branch also yields Transparent, so any style not listed gets a fully
 * transparent stroke color.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.graphics.Color

import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.uikit.generated.components.VarTextBadge.Style

/**
 * As a Function1 object, it can be handed over as a Style -> Color function and invoked as
 * VarTextBadgeStrokeColorSelector(style).
 */
internal object VarTextBadgeStrokeColorSelector : Function1<Style, Color> {
    override fun invoke(style: Style): Color {
        return when {
            style == Style.dor -> Color.Transparent
            style == Style.mul -> Color.Transparent
            style == Style.alli -> Color.Transparent
            style == Style.surin -> Color.Transparent
            style == Style.resh -> Color.Transparent
            style == Style.rigan -> Color.Transparent
            style == Style.hith -> Color.Transparent
            style == Style.gudi -> Color.Transparent
            style == Style.lam -> Color.Transparent
            style == Style.dale -> Color.Transparent
            style == Style.rolin -> Color.Transparent
            style == Style.latim -> Color.Transparent
            style == Style.dan -> Color.Transparent
            style == Style.trul -> Color.Transparent
            style == Style.corin -> Color.Transparent
            style == Style.marin -> Color.Transparent
            style == Style.shun -> Color.Transparent
            style == Style.culler -> Color.Transparent
            style == Style.abel -> Color.Transparent
            style == Style.uruz -> Color.Transparent
            style == Style.cudi -> Color.Transparent
            style == Style.non -> Color.Transparent
            style == Style.bun -> Color.Transparent
            style == Style.ran -> Color.Transparent
            style == Style.ote -> Color.Transparent
            style == Style.issa -> Color.Transparent
            style == Style.adia -> Color.Transparent
            style == Style.kobe -> Color.Transparent
            // This is the only non-transparent stroke. Copy keeps sofia's color channels and sets
            // alpha to 0.08, which leaves the outline faint.
            style == Style.dur -> DsColor.sofia.color.copy(0.08f)
            style == Style.lolin -> Color.Transparent
            style == Style.gun -> Color.Transparent
            else -> Color.Transparent
        }
    }
}
