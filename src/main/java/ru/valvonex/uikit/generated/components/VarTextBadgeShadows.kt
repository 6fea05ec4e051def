/*
 * Wraps the shadow of each DsTextBadge style in its own DsShadow subclass, numbered 1 to 31, so a
 * caller can hand any one of them on as a plain DsShadow. Each class overrides blurRadius, color,
 * offsetX and offsetY with getters that read DsTextBadge.Style.<name>.shadow on every access. No
 * instance stores a value of its own. The classes share no state and need no order of calls. They
 * are internal, so only this module can create them.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import ru.valvonex.dskt.DsShadow
import ru.valvonex.dskt.generated.organism.DsTextBadge

/*
 * The shadows VarTextBadgeShadowSelector builds for the badge styles, in its order: each one
 * carries the shadow of the DsTextBadge style of the same name.
 */

internal class VarTextBadgeShadow1 : DsShadow() {
    /**
     * A getter with no backing field: every read goes back to DsTextBadge.Style.Dor.shadow, so the
     * instance keeps nothing it could hold out of date.
     */
    override val blurRadius: Dp get() = DsTextBadge.Style.Dor.shadow.blurRadius
    override val color: Color get() = DsTextBadge.Style.Dor.shadow.color
    override val offsetX: Dp get() = DsTextBadge.Style.Dor.shadow.offsetX
    /**
     * Both offsets come from the same Dor shadow as the blur and the colour, so the four values
     * describe one shadow. Every class here keeps that rule: all four getters name a single style.
     */
    override val offsetY: Dp get() = DsTextBadge.Style.Dor.shadow.offsetY
}

/**
 * Number 2 mirrors the Mul style. The number only gives the class's place in the list; the style
 * is named in each of its four getters.
 */
internal class VarTextBadgeShadow2 : DsShadow() {
    override val blurRadius: Dp get() = DsTextBadge.Style.Mul.shadow.blurRadius
    override val color: Color get() = DsTextBadge.Style.Mul.shadow.color
    override val offsetX: Dp get() = DsTextBadge.Style.Mul.shadow.offsetX
    override val offsetY: Dp get() = DsTextBadge.Style.Mul.shadow.offsetY
}

/**
 * Number 3 mirrors Alli, with the same four reads as number 1 and only the style changed.
 */
internal class VarTextBadgeShadow3 : DsShadow() {
    override val blurRadius: Dp get() = DsTextBadge.Style.Alli.shadow.blurRadius
    override val color: Color get() = DsTextBadge.Style.Alli.shadow.color
    override val offsetX: Dp get() = DsTextBadge.Style.Alli.shadow.offsetX
    override val offsetY: Dp get() = DsTextBadge.Style.Alli.shadow.offsetY
}

/**
 * Number 4 mirrors Surin; like every class here it takes no constructor arguments.
 */
internal class VarTextBadgeShadow4 : DsShadow() {
    override val blurRadius: Dp get() = DsTextBadge.Style.Surin.shadow.blurRadius
    override val color: Color get() = DsTextBadge.Style.Surin.shadow.color
    override val offsetX: Dp get() = DsTextBadge.Style.Surin.shadow.offsetX
    override val offsetY: Dp get() = DsTextBadge.Style.Surin.shadow.offsetY
}

/**
 * Number 5 mirrors Resh. A getter that named another style would give Resh's badge a mixed shadow.
 */
internal class VarTextBadgeShadow5 : DsShadow() {
    override val blurRadius: Dp get() = DsTextBadge.Style.Resh.shadow.blurRadius
    override val color: Color get() = DsTextBadge.Style.Resh.shadow.color
    override val offsetX: Dp get() = DsTextBadge.Style.Resh.shadow.offsetX
    override val offsetY: Dp get() = DsTextBadge.Style.Resh.shadow.offsetY
}

/**
 * Number 6 mirrors Rigan; its values follow Rigan's shadow on each read, since nothing is taken at
 * construction.
 */
internal class VarTextBadgeShadow6 : DsShadow() {
    override val blurRadius: Dp get() = DsTextBadge.Style.Rigan.shadow.blurRadius
    override val color: Color get() = DsTextBadge.Style.Rigan.shadow.color
    override val offsetX: Dp get() = DsTextBadge.Style.Rigan.shadow.offsetX
    override val offsetY: Dp get() = DsTextBadge.Style.Rigan.shadow.offsetY
}

/**
 * Number 7 mirrors Hith.
 */
internal class VarTextBadgeShadow7 : DsShadow() {
    override val blurRadius: Dp get() = DsTextBadge.Style.Hith.shadow.blurRadius
    override val color: Color get() = DsTextBadge.Style.Hith.shadow.color
    override val offsetX: Dp get() = DsTextBadge.Style.Hith.shadow.offsetX
    override val offsetY: Dp get() = DsTextBadge.Style.Hith.shadow.offsetY
}

/**
 * Number 8 mirrors Gudi; two instances of this class read the same source and so give equal
 * values.
 */
internal class VarTextBadgeShadow8 : DsShadow() {
    override val blurRadius: Dp get() = DsTextBadge.Style.Gudi.shadow.blurRadius
    override val color: Color get() = DsTextBadge.Style.Gudi.shadow.color
    override val offsetX: Dp get() = DsTextBadge.Style.Gudi.shadow.offsetX
    override val offsetY: Dp get() = DsTextBadge.Style.Gudi.shadow.offsetY
}

/**
 * Number 9 mirrors Lam.
 */
internal class VarTextBadgeShadow9 : DsShadow() {
    override val blurRadius: Dp get() = DsTextBadge.Style.Lam.shadow.blurRadius
    override val color: Color get() = DsTextBadge.Style.Lam.shadow.color
    override val offsetX: Dp get() = DsTextBadge.Style.Lam.shadow.offsetX
    override val offsetY: Dp get() = DsTextBadge.Style.Lam.shadow.offsetY
}

/**
 * Number 10 mirrors Dale.
 */
internal class VarTextBadgeShadow10 : DsShadow() {
    override val blurRadius: Dp get() = DsTextBadge.Style.Dale.shadow.blurRadius
    override val color: Color get() = DsTextBadge.Style.Dale.shadow.color
    override val offsetX: Dp get() = DsTextBadge.Style.Dale.shadow.offsetX
    override val offsetY: Dp get() = DsTextBadge.Style.Dale.shadow.offsetY
}

/**
 * Number 11 mirrors Rolin.
 */
internal class VarTextBadgeShadow11 : DsShadow() {
    override val blurRadius: Dp get() = DsTextBadge.Style.Rolin.shadow.blurRadius
    override val color: Color get() = DsTextBadge.Style.Rolin.shadow.color
    override val offsetX: Dp get() = DsTextBadge.Style.Rolin.shadow.offsetX
    override val offsetY: Dp get() = DsTextBadge.Style.Rolin.shadow.offsetY
}

/**
 * Number 12 mirrors Latim.
 */
internal class VarTextBadgeShadow12 : DsShadow() {
    override val blurRadius: Dp get() = DsTextBadge.Style.Latim.shadow.blurRadius
    override val color: Color get() = DsTextBadge.Style.Latim.shadow.color
    override val offsetX: Dp get() = DsTextBadge.Style.Latim.shadow.offsetX
    override val offsetY: Dp get() = DsTextBadge.Style.Latim.shadow.offsetY
}

/**
 * Number 13 mirrors Dan.
 */
internal class VarTextBadgeShadow13 : DsShadow() {
    override val blurRadius: Dp get() = DsTextBadge.Style.Dan.shadow.blurRadius
    override val color: Color get() = DsTextBadge.Style.Dan.shadow.color
    override val offsetX: Dp get() = DsTextBadge.Style.Dan.shadow.offsetX
    override val offsetY: Dp get() = DsTextBadge.Style.Dan.shadow.offsetY
}

/**
 * Number 14 mirrors Trul.
 */
internal class VarTextBadgeShadow14 : DsShadow() {
    override val blurRadius: Dp get() = DsTextBadge.Style.Trul.shadow.blurRadius
    override val color: Color get() = DsTextBadge.Style.Trul.shadow.color
    override val offsetX: Dp get() = DsTextBadge.Style.Trul.shadow.offsetX
    override val offsetY: Dp get() = DsTextBadge.Style.Trul.shadow.offsetY
}

/**
 * Number 15 mirrors Corin.
 */
internal class VarTextBadgeShadow15 : DsShadow() {
    override val blurRadius: Dp get() = DsTextBadge.Style.Corin.shadow.blurRadius
    override val color: Color get() = DsTextBadge.Style.Corin.shadow.color
    override val offsetX: Dp get() = DsTextBadge.Style.Corin.shadow.offsetX
    override val offsetY: Dp get() = DsTextBadge.Style.Corin.shadow.offsetY
}

/**
 * Number 16 mirrors Marin.
 */
internal class VarTextBadgeShadow16 : DsShadow() {
    override val blurRadius: Dp get() = DsTextBadge.Style.Marin.shadow.blurRadius
    override val color: Color get() = DsTextBadge.Style.Marin.shadow.color
    override val offsetX: Dp get() = DsTextBadge.Style.Marin.shadow.offsetX
    override val offsetY: Dp get() = DsTextBadge.Style.Marin.shadow.offsetY
}

/**
 * Number 17 mirrors Shun.
 */
internal class VarTextBadgeShadow17 : DsShadow() {
    override val blurRadius: Dp get() = DsTextBadge.Style.Shun.shadow.blurRadius
    override val color: Color get() = DsTextBadge.Style.Shun.shadow.color
    override val offsetX: Dp get() = DsTextBadge.Style.Shun.shadow.offsetX
    override val offsetY: Dp get() = DsTextBadge.Style.Shun.shadow.offsetY
}

/**
 * Number 18 mirrors Culler.
 */
internal class VarTextBadgeShadow18 : DsShadow() {
    override val blurRadius: Dp get() = DsTextBadge.Style.Culler.shadow.blurRadius
    override val color: Color get() = DsTextBadge.Style.Culler.shadow.color
    override val offsetX: Dp get() = DsTextBadge.Style.Culler.shadow.offsetX
    override val offsetY: Dp get() = DsTextBadge.Style.Culler.shadow.offsetY
}

/**
 * Number 19 mirrors Abel.
 */
internal class VarTextBadgeShadow19 : DsShadow() {
    override val blurRadius: Dp get() = DsTextBadge.Style.Abel.shadow.blurRadius
    override val color: Color get() = DsTextBadge.Style.Abel.shadow.color
    override val offsetX: Dp get() = DsTextBadge.Style.Abel.shadow.offsetX
    override val offsetY: Dp get() = DsTextBadge.Style.Abel.shadow.offsetY
}

/**
 * Number 20 mirrors Uruz.
 */
internal class VarTextBadgeShadow20 : DsShadow() {
    override val blurRadius: Dp get() = DsTextBadge.Style.Uruz.shadow.blurRadius
    override val color: Color get() = DsTextBadge.Style.Uruz.shadow.color
    override val offsetX: Dp get() = DsTextBadge.Style.Uruz.shadow.offsetX
    override val offsetY: Dp get() = DsTextBadge.Style.Uruz.shadow.offsetY
}

/**
 * Number 21 mirrors Cudi.
 */
internal class VarTextBadgeShadow21 : DsShadow() {
    override val blurRadius: Dp get() = DsTextBadge.Style.Cudi.shadow.blurRadius
    override val color: Color get() = DsTextBadge.Style.Cudi.shadow.color
    override val offsetX: Dp get() = DsTextBadge.Style.Cudi.shadow.offsetX
    override val offsetY: Dp get() = DsTextBadge.Style.Cudi.shadow.offsetY
}

/**
 * Number 22 mirrors Non.
 */
internal class VarTextBadgeShadow22 : DsShadow() {
    override val blurRadius: Dp get() = DsTextBadge.Style.Non.shadow.blurRadius
    override val color: Color get() = DsTextBadge.Style.Non.shadow.color
    override val offsetX: Dp get() = DsTextBadge.Style.Non.shadow.offsetX
    override val offsetY: Dp get() = DsTextBadge.Style.Non.shadow.offsetY
}

/**
 * Number 23 mirrors Bun.
 */
internal class VarTextBadgeShadow23 : DsShadow() {
    override val blurRadius: Dp get() = DsTextBadge.Style.Bun.shadow.blurRadius
    override val color: Color get() = DsTextBadge.Style.Bun.shadow.color
    override val offsetX: Dp get() = DsTextBadge.Style.Bun.shadow.offsetX
    override val offsetY: Dp get() = DsTextBadge.Style.Bun.shadow.offsetY
}

/**
 * Number 24 mirrors Ran.
 */
internal class VarTextBadgeShadow24 : DsShadow() {
    override val blurRadius: Dp get() = DsTextBadge.Style.Ran.shadow.blurRadius
    override val color: Color get() = DsTextBadge.Style.Ran.shadow.color
    override val offsetX: Dp get() = DsTextBadge.Style.Ran.shadow.offsetX
    override val offsetY: Dp get() = DsTextBadge.Style.Ran.shadow.offsetY
}

/**
 * Number 25 mirrors Ote.
 */
internal class VarTextBadgeShadow25 : DsShadow() {
    override val blurRadius: Dp get() = DsTextBadge.Style.Ote.shadow.blurRadius
    override val color: Color get() = DsTextBadge.Style.Ote.shadow.color
    override val offsetX: Dp get() = DsTextBadge.Style.Ote.shadow.offsetX
    override val offsetY: Dp get() = DsTextBadge.Style.Ote.shadow.offsetY
}

/**
 * Number 26 mirrors Issa.
 */
internal class VarTextBadgeShadow26 : DsShadow() {
    override val blurRadius: Dp get() = DsTextBadge.Style.Issa.shadow.blurRadius
    override val color: Color get() = DsTextBadge.Style.Issa.shadow.color
    override val offsetX: Dp get() = DsTextBadge.Style.Issa.shadow.offsetX
    override val offsetY: Dp get() = DsTextBadge.Style.Issa.shadow.offsetY
}

/**
 * Number 27 mirrors Adia.
 */
internal class VarTextBadgeShadow27 : DsShadow() {
    override val blurRadius: Dp get() = DsTextBadge.Style.Adia.shadow.blurRadius
    override val color: Color get() = DsTextBadge.Style.Adia.shadow.color
    override val offsetX: Dp get() = DsTextBadge.Style.Adia.shadow.offsetX
    override val offsetY: Dp get() = DsTextBadge.Style.Adia.shadow.offsetY
}

/**
 * Number 28 mirrors Kobe.
 */
internal class VarTextBadgeShadow28 : DsShadow() {
    override val blurRadius: Dp get() = DsTextBadge.Style.Kobe.shadow.blurRadius
    override val color: Color get() = DsTextBadge.Style.Kobe.shadow.color
    override val offsetX: Dp get() = DsTextBadge.Style.Kobe.shadow.offsetX
    override val offsetY: Dp get() = DsTextBadge.Style.Kobe.shadow.offsetY
}

/**
 * Number 29 mirrors Dur.
 */
internal class VarTextBadgeShadow29 : DsShadow() {
    override val blurRadius: Dp get() = DsTextBadge.Style.Dur.shadow.blurRadius
    override val color: Color get() = DsTextBadge.Style.Dur.shadow.color
    override val offsetX: Dp get() = DsTextBadge.Style.Dur.shadow.offsetX
    override val offsetY: Dp get() = DsTextBadge.Style.Dur.shadow.offsetY
}

/**
 * Number 30 mirrors Lolin.
 */
internal class VarTextBadgeShadow30 : DsShadow() {
    override val blurRadius: Dp get() = DsTextBadge.Style.Lolin.shadow.blurRadius
    override val color: Color get() = DsTextBadge.Style.Lolin.shadow.color
    override val offsetX: Dp get() = DsTextBadge.Style.Lolin.shadow.offsetX
    override val offsetY: Dp get() = DsTextBadge.Style.Lolin.shadow.offsetY
}

/**
 * Number 31, the last, mirrors Gun. A further style takes a new class with the same four
 * overrides, all naming that one style.
 */
internal class VarTextBadgeShadow31 : DsShadow() {
    override val blurRadius: Dp get() = DsTextBadge.Style.Gun.shadow.blurRadius
    override val color: Color get() = DsTextBadge.Style.Gun.shadow.color
    override val offsetX: Dp get() = DsTextBadge.Style.Gun.shadow.offsetX
    override val offsetY: Dp get() = DsTextBadge.Style.Gun.shadow.offsetY
}
