/*
 * Maps each badge style to the SoleaColors value used for its icon. It is a stateless function
 * object that callers invoke like a function, as IconColorByStyle(style), and each call is a
 * single when lookup, so calls can come in any order.
 */
package ru.valvonex.uikit.generated.components

import ru.valvonex.dskt.generated.solea.SoleaColors

/**
 * Icon colour set for each badge style.
 */
internal object IconColorByStyle : (VarTextBadge.Style) -> Any {
    /**
     * The result is declared as Any, so callers get no static colour type from this lookup. Of the
     * 31 listed styles, 24 map to white. non and bun give rome, lolin and adia give hanoi, issa
     * gives madrid, and ran and kobe give green. Any style not listed falls to else and also gets
     * white.
     */
    override fun invoke(style: VarTextBadge.Style): Any = when (style) {
        VarTextBadge.Style.alli -> SoleaColors.white
        VarTextBadge.Style.dale -> SoleaColors.white
        VarTextBadge.Style.non -> SoleaColors.rome
        VarTextBadge.Style.rolin -> SoleaColors.white
        VarTextBadge.Style.trul -> SoleaColors.white
        VarTextBadge.Style.corin -> SoleaColors.white
        VarTextBadge.Style.marin -> SoleaColors.white
        VarTextBadge.Style.dur -> SoleaColors.white
        VarTextBadge.Style.lolin -> SoleaColors.hanoi
        VarTextBadge.Style.shun -> SoleaColors.white
        VarTextBadge.Style.culler -> SoleaColors.white
        VarTextBadge.Style.abel -> SoleaColors.white
        VarTextBadge.Style.latim -> SoleaColors.white
        VarTextBadge.Style.issa -> SoleaColors.madrid
        VarTextBadge.Style.gun -> SoleaColors.white
        VarTextBadge.Style.ote -> SoleaColors.white
        VarTextBadge.Style.dor -> SoleaColors.white
        VarTextBadge.Style.hith -> SoleaColors.white
        VarTextBadge.Style.adia -> SoleaColors.hanoi
        VarTextBadge.Style.cudi -> SoleaColors.white
        VarTextBadge.Style.resh -> SoleaColors.white
        VarTextBadge.Style.ran -> SoleaColors.green
        VarTextBadge.Style.rigan -> SoleaColors.white
        VarTextBadge.Style.uruz -> SoleaColors.white
        VarTextBadge.Style.lam -> SoleaColors.white
        VarTextBadge.Style.kobe -> SoleaColors.green
        VarTextBadge.Style.gudi -> SoleaColors.white
        VarTextBadge.Style.bun -> SoleaColors.rome
        VarTextBadge.Style.dan -> SoleaColors.white
        VarTextBadge.Style.surin -> SoleaColors.white
        VarTextBadge.Style.mul -> SoleaColors.white
        else -> SoleaColors.white
    }
}
