/*
 * Picks the strikeout text colour for a badge style by taking a DsColor token's color and
 * replacing its alpha. Most styles use sofia at 0.32; several use another token at the same alpha,
 * and cudi alone uses sofia at 0.4.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.generated.atom.DsColor

internal class VarTextBadgeStrikeoutTextColor : (VarTextBadge.Style) -> Color {
    /**
     * Each call reads the token's color and builds a new Color through copy. Copy sets the alpha
     * outright rather than scaling it, so any alpha the token already carries is discarded.
     */
    override fun invoke(style: VarTextBadge.Style): Color = when (style) {
        VarTextBadge.Style.shun -> DsColor.sofia.color.copy(alpha = 0.32f)
        VarTextBadge.Style.kobe -> DsColor.sofia.color.copy(alpha = 0.32f)
        VarTextBadge.Style.latim -> DsColor.sofia.color.copy(alpha = 0.32f)
        VarTextBadge.Style.dale -> DsColor.sofia.color.copy(alpha = 0.32f)
        VarTextBadge.Style.culler -> DsColor.sofia.color.copy(alpha = 0.32f)
        VarTextBadge.Style.dan -> DsColor.sofia.color.copy(alpha = 0.32f)
        VarTextBadge.Style.ote -> DsColor.sofia.color.copy(alpha = 0.32f)
        // This is the only entry whose alpha is not 0.32: cudi gets sofia at 0.4, a slightly less
        // transparent strikeout than the other sofia styles.
        VarTextBadge.Style.cudi -> DsColor.sofia.color.copy(alpha = 0.4f)
        // The tokens other than sofia are: abel tbilisi, ran beirut, rigan homs, gudi mexico, hith
        // adelaide, bun and non rome, gun metz, and lolin hanoi.
        VarTextBadge.Style.abel -> DsColor.tbilisi.color.copy(alpha = 0.32f)
        VarTextBadge.Style.adia -> DsColor.sofia.color.copy(alpha = 0.32f)
        VarTextBadge.Style.dor -> DsColor.sofia.color.copy(alpha = 0.32f)
        VarTextBadge.Style.surin -> DsColor.sofia.color.copy(alpha = 0.32f)
        VarTextBadge.Style.ran -> DsColor.beirut.color.copy(alpha = 0.32f)
        VarTextBadge.Style.rigan -> DsColor.homs.color.copy(alpha = 0.32f)
        VarTextBadge.Style.alli -> DsColor.sofia.color.copy(alpha = 0.32f)
        VarTextBadge.Style.issa -> DsColor.sofia.color.copy(alpha = 0.32f)
        VarTextBadge.Style.corin -> DsColor.sofia.color.copy(alpha = 0.32f)
        VarTextBadge.Style.gudi -> DsColor.mexico.color.copy(alpha = 0.32f)
        VarTextBadge.Style.rolin -> DsColor.sofia.color.copy(alpha = 0.32f)
        VarTextBadge.Style.hith -> DsColor.adelaide.color.copy(alpha = 0.32f)
        VarTextBadge.Style.mul -> DsColor.sofia.color.copy(alpha = 0.32f)
        VarTextBadge.Style.marin -> DsColor.sofia.color.copy(alpha = 0.32f)
        VarTextBadge.Style.trul -> DsColor.sofia.color.copy(alpha = 0.32f)
        VarTextBadge.Style.lam -> DsColor.sofia.color.copy(alpha = 0.32f)
        VarTextBadge.Style.bun -> DsColor.rome.color.copy(alpha = 0.32f)
        VarTextBadge.Style.resh -> DsColor.sofia.color.copy(alpha = 0.32f)
        VarTextBadge.Style.dur -> DsColor.sofia.color.copy(alpha = 0.32f)
        VarTextBadge.Style.gun -> DsColor.metz.color.copy(alpha = 0.32f)
        VarTextBadge.Style.uruz -> DsColor.sofia.color.copy(alpha = 0.32f)
        VarTextBadge.Style.lolin -> DsColor.hanoi.color.copy(alpha = 0.32f)
        // Any style not listed falls to metz at 0.32, the same as gun, rather than to the sofia
        // colour most listed styles use.
        VarTextBadge.Style.non -> DsColor.rome.color.copy(alpha = 0.32f)
        else -> DsColor.metz.color.copy(alpha = 0.32f)
    }
}
