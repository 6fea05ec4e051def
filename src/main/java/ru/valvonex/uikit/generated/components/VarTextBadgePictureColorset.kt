/*
 * Chooses the SoleaColors value for a badge's picture from its style. Only four styles, ote, issa,
 * adia and kobe, map to SoleaColors.bypass. Every other listed style, and any style reached
 * through else, gets SoleaColors.white.
 */
package ru.valvonex.uikit.generated.components

import ru.valvonex.dskt.generated.solea.SoleaColors

/**
 * A stateless singleton, so one shared instance serves every call. Because it is a (Style) ->
 * SoleaColors, callers invoke it like a function, as in VarTextBadgePictureColorset(style).
 */
internal object VarTextBadgePictureColorset : (VarTextBadge.Style) -> SoleaColors {
    override fun invoke(style: VarTextBadge.Style): SoleaColors = when (style) {
        VarTextBadge.Style.hith -> SoleaColors.white
        VarTextBadge.Style.abel -> SoleaColors.white
        VarTextBadge.Style.gudi -> SoleaColors.white
        VarTextBadge.Style.lolin -> SoleaColors.white
        VarTextBadge.Style.dale -> SoleaColors.white
        VarTextBadge.Style.corin -> SoleaColors.white
        VarTextBadge.Style.alli -> SoleaColors.white
        VarTextBadge.Style.shun -> SoleaColors.white
        VarTextBadge.Style.rolin -> SoleaColors.white
        VarTextBadge.Style.latim -> SoleaColors.white
        VarTextBadge.Style.culler -> SoleaColors.white
        VarTextBadge.Style.surin -> SoleaColors.white
        VarTextBadge.Style.mul -> SoleaColors.white
        VarTextBadge.Style.cudi -> SoleaColors.white
        VarTextBadge.Style.dan -> SoleaColors.white
        VarTextBadge.Style.uruz -> SoleaColors.white
        VarTextBadge.Style.trul -> SoleaColors.white
        VarTextBadge.Style.marin -> SoleaColors.white
        VarTextBadge.Style.non -> SoleaColors.white
        VarTextBadge.Style.bun -> SoleaColors.white
        VarTextBadge.Style.ran -> SoleaColors.white
        // The bypass group runs from here through kobe, and dur and the styles after it return
        // white again. Moving a style into or out of this group means changing only its own line.
        VarTextBadge.Style.ote -> SoleaColors.bypass
        VarTextBadge.Style.issa -> SoleaColors.bypass
        VarTextBadge.Style.adia -> SoleaColors.bypass
        VarTextBadge.Style.kobe -> SoleaColors.bypass
        VarTextBadge.Style.dur -> SoleaColors.white
        VarTextBadge.Style.resh -> SoleaColors.white
        VarTextBadge.Style.gun -> SoleaColors.white
        VarTextBadge.Style.rigan -> SoleaColors.white
        VarTextBadge.Style.dor -> SoleaColors.white
        VarTextBadge.Style.lam -> SoleaColors.white
        else -> SoleaColors.white
    }
}
