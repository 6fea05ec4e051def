/*
 * Maps each badge style to the SoleaColors value for the inline picture. It is a stateless
 * function object invoked like a function. Every branch returns the same value, so the result does
 * not depend on the style passed in.
 */
package ru.valvonex.uikit.generated.components

import ru.valvonex.dskt.generated.solea.SoleaColors

/**
 * Inline picture colour set for each badge style.
 */
internal object InlinePictureColorByStyle : (VarTextBadge.Style) -> Any {
    /**
     * The result is declared as Any, so callers receive no static colour type. All 31 listed
     * styles and the else branch return SoleaColors.bypass. To give one style a different picture
     * colour, change only that style's branch. A newly added style needs no edit, because else
     * already returns bypass.
     */
    override fun invoke(style: VarTextBadge.Style): Any = when (style) {
        VarTextBadge.Style.alli -> SoleaColors.bypass
        VarTextBadge.Style.dale -> SoleaColors.bypass
        VarTextBadge.Style.non -> SoleaColors.bypass
        VarTextBadge.Style.rolin -> SoleaColors.bypass
        VarTextBadge.Style.trul -> SoleaColors.bypass
        VarTextBadge.Style.corin -> SoleaColors.bypass
        VarTextBadge.Style.marin -> SoleaColors.bypass
        VarTextBadge.Style.dur -> SoleaColors.bypass
        VarTextBadge.Style.lolin -> SoleaColors.bypass
        VarTextBadge.Style.shun -> SoleaColors.bypass
        VarTextBadge.Style.culler -> SoleaColors.bypass
        VarTextBadge.Style.abel -> SoleaColors.bypass
        VarTextBadge.Style.latim -> SoleaColors.bypass
        VarTextBadge.Style.issa -> SoleaColors.bypass
        VarTextBadge.Style.gun -> SoleaColors.bypass
        VarTextBadge.Style.ote -> SoleaColors.bypass
        VarTextBadge.Style.dor -> SoleaColors.bypass
        VarTextBadge.Style.hith -> SoleaColors.bypass
        VarTextBadge.Style.adia -> SoleaColors.bypass
        VarTextBadge.Style.cudi -> SoleaColors.bypass
        VarTextBadge.Style.resh -> SoleaColors.bypass
        VarTextBadge.Style.ran -> SoleaColors.bypass
        VarTextBadge.Style.rigan -> SoleaColors.bypass
        VarTextBadge.Style.uruz -> SoleaColors.bypass
        VarTextBadge.Style.lam -> SoleaColors.bypass
        VarTextBadge.Style.kobe -> SoleaColors.bypass
        VarTextBadge.Style.gudi -> SoleaColors.bypass
        VarTextBadge.Style.bun -> SoleaColors.bypass
        VarTextBadge.Style.dan -> SoleaColors.bypass
        VarTextBadge.Style.surin -> SoleaColors.bypass
        VarTextBadge.Style.mul -> SoleaColors.bypass
        else -> SoleaColors.bypass
    }
}
