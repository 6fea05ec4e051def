/*
 * Picks the DsShadow for a text badge from its shadow mode and its style. The when block tests its
 * conditions from top to bottom and returns the first match. With ShadowMode.withShadow, each of
 * the 31 listed styles gets its own VarTextBadgeShadowN class, numbered in the order the styles
 * are listed, so surin is 4 and lam is 9. With ShadowMode.noShadow, and for every pair that no
 * branch matches, the result is DsShadow.NO_SHADOW.
 */
package ru.valvonex.uikit.generated.components

import ru.valvonex.dskt.DsShadow
import ru.valvonex.uikit.generated.components.VarTextBadge.ShadowMode
import ru.valvonex.uikit.generated.components.VarTextBadge.Style

/**
 * Implementing Function2 lets this object be passed wherever a (ShadowMode, Style) -> DsShadow
 * function is expected and be called as VarTextBadgeShadowSelector(mode, style). Being an object,
 * it holds no state between calls.
 */
internal object VarTextBadgeShadowSelector : Function2<ShadowMode, Style, DsShadow> {
    /**
     * Each withShadow branch constructs a new shadow instance on every call. For example,
     * (withShadow, Style.rigan) fails the first five conditions, matches the sixth and yields
     * VarTextBadgeShadow6, a 12dp blur with a 4dp vertical offset in rey at alpha 0.24. By
     * contrast, (noShadow, Style.rigan) yields DsShadow.NO_SHADOW.
     */
    override fun invoke(shadowMode: ShadowMode, style: Style): DsShadow {
        // Every condition checks both arguments, and no two conditions accept the same pair, so no
        // branch shadows another. Each noShadow branch gives the same result as else. A style
        // value absent from this table gets NO_SHADOW even under withShadow, because control then
        // reaches else; adding a style therefore needs a new withShadow branch here.
        return when {
            (shadowMode == ShadowMode.withShadow && style == Style.dor) -> VarTextBadgeShadow1()
            (shadowMode == ShadowMode.withShadow && style == Style.mul) -> VarTextBadgeShadow2()
            (shadowMode == ShadowMode.withShadow && style == Style.alli) -> VarTextBadgeShadow3()
            (shadowMode == ShadowMode.withShadow && style == Style.surin) -> VarTextBadgeShadow4()
            (shadowMode == ShadowMode.withShadow && style == Style.resh) -> VarTextBadgeShadow5()
            (shadowMode == ShadowMode.withShadow && style == Style.rigan) -> VarTextBadgeShadow6()
            (shadowMode == ShadowMode.withShadow && style == Style.hith) -> VarTextBadgeShadow7()
            (shadowMode == ShadowMode.withShadow && style == Style.gudi) -> VarTextBadgeShadow8()
            (shadowMode == ShadowMode.withShadow && style == Style.lam) -> VarTextBadgeShadow9()
            (shadowMode == ShadowMode.withShadow && style == Style.dale) -> VarTextBadgeShadow10()
            (shadowMode == ShadowMode.withShadow && style == Style.rolin) -> VarTextBadgeShadow11()
            (shadowMode == ShadowMode.withShadow && style == Style.latim) -> VarTextBadgeShadow12()
            (shadowMode == ShadowMode.withShadow && style == Style.dan) -> VarTextBadgeShadow13()
            (shadowMode == ShadowMode.withShadow && style == Style.trul) -> VarTextBadgeShadow14()
            (shadowMode == ShadowMode.withShadow && style == Style.corin) -> VarTextBadgeShadow15()
            (shadowMode == ShadowMode.withShadow && style == Style.marin) -> VarTextBadgeShadow16()
            (shadowMode == ShadowMode.withShadow && style == Style.shun) -> VarTextBadgeShadow17()
            (shadowMode == ShadowMode.withShadow && style == Style.culler) -> VarTextBadgeShadow18()
            (shadowMode == ShadowMode.withShadow && style == Style.abel) -> VarTextBadgeShadow19()
            (shadowMode == ShadowMode.withShadow && style == Style.uruz) -> VarTextBadgeShadow20()
            (shadowMode == ShadowMode.withShadow && style == Style.cudi) -> VarTextBadgeShadow21()
            (shadowMode == ShadowMode.withShadow && style == Style.non) -> VarTextBadgeShadow22()
            (shadowMode == ShadowMode.withShadow && style == Style.bun) -> VarTextBadgeShadow23()
            (shadowMode == ShadowMode.withShadow && style == Style.ran) -> VarTextBadgeShadow24()
            (shadowMode == ShadowMode.withShadow && style == Style.ote) -> VarTextBadgeShadow25()
            (shadowMode == ShadowMode.withShadow && style == Style.issa) -> VarTextBadgeShadow26()
            (shadowMode == ShadowMode.withShadow && style == Style.adia) -> VarTextBadgeShadow27()
            (shadowMode == ShadowMode.withShadow && style == Style.kobe) -> VarTextBadgeShadow28()
            (shadowMode == ShadowMode.withShadow && style == Style.dur) -> VarTextBadgeShadow29()
            (shadowMode == ShadowMode.withShadow && style == Style.lolin) -> VarTextBadgeShadow30()
            (shadowMode == ShadowMode.withShadow && style == Style.gun) -> VarTextBadgeShadow31()
            (shadowMode == ShadowMode.noShadow && style == Style.dor) -> DsShadow.NO_SHADOW
            (shadowMode == ShadowMode.noShadow && style == Style.mul) -> DsShadow.NO_SHADOW
            (shadowMode == ShadowMode.noShadow && style == Style.alli) -> DsShadow.NO_SHADOW
            (shadowMode == ShadowMode.noShadow && style == Style.surin) -> DsShadow.NO_SHADOW
            (shadowMode == ShadowMode.noShadow && style == Style.resh) -> DsShadow.NO_SHADOW
            (shadowMode == ShadowMode.noShadow && style == Style.rigan) -> DsShadow.NO_SHADOW
            (shadowMode == ShadowMode.noShadow && style == Style.hith) -> DsShadow.NO_SHADOW
            (shadowMode == ShadowMode.noShadow && style == Style.gudi) -> DsShadow.NO_SHADOW
            (shadowMode == ShadowMode.noShadow && style == Style.lam) -> DsShadow.NO_SHADOW
            (shadowMode == ShadowMode.noShadow && style == Style.dale) -> DsShadow.NO_SHADOW
            (shadowMode == ShadowMode.noShadow && style == Style.rolin) -> DsShadow.NO_SHADOW
            (shadowMode == ShadowMode.noShadow && style == Style.latim) -> DsShadow.NO_SHADOW
            (shadowMode == ShadowMode.noShadow && style == Style.dan) -> DsShadow.NO_SHADOW
            (shadowMode == ShadowMode.noShadow && style == Style.trul) -> DsShadow.NO_SHADOW
            (shadowMode == ShadowMode.noShadow && style == Style.corin) -> DsShadow.NO_SHADOW
            (shadowMode == ShadowMode.noShadow && style == Style.marin) -> DsShadow.NO_SHADOW
            (shadowMode == ShadowMode.noShadow && style == Style.shun) -> DsShadow.NO_SHADOW
            (shadowMode == ShadowMode.noShadow && style == Style.culler) -> DsShadow.NO_SHADOW
            (shadowMode == ShadowMode.noShadow && style == Style.abel) -> DsShadow.NO_SHADOW
            (shadowMode == ShadowMode.noShadow && style == Style.uruz) -> DsShadow.NO_SHADOW
            (shadowMode == ShadowMode.noShadow && style == Style.cudi) -> DsShadow.NO_SHADOW
            (shadowMode == ShadowMode.noShadow && style == Style.non) -> DsShadow.NO_SHADOW
            (shadowMode == ShadowMode.noShadow && style == Style.bun) -> DsShadow.NO_SHADOW
            (shadowMode == ShadowMode.noShadow && style == Style.ran) -> DsShadow.NO_SHADOW
            (shadowMode == ShadowMode.noShadow && style == Style.ote) -> DsShadow.NO_SHADOW
            (shadowMode == ShadowMode.noShadow && style == Style.issa) -> DsShadow.NO_SHADOW
            (shadowMode == ShadowMode.noShadow && style == Style.adia) -> DsShadow.NO_SHADOW
            (shadowMode == ShadowMode.noShadow && style == Style.kobe) -> DsShadow.NO_SHADOW
            (shadowMode == ShadowMode.noShadow && style == Style.dur) -> DsShadow.NO_SHADOW
            (shadowMode == ShadowMode.noShadow && style == Style.lolin) -> DsShadow.NO_SHADOW
            (shadowMode == ShadowMode.noShadow && style == Style.gun) -> DsShadow.NO_SHADOW
            else -> DsShadow.NO_SHADOW
        }
    }
}
