/*
 * Holds the style table for an add-more control: lookup values that map the enabled flag, a Style,
 * a TouchState and a Variation to colors, sizes, corner rounding, a shadow and an icon. Nothing
 * here is stored or changed. Each member of ROOT and icon is a val holding either a constant or a
 * lambda, so a result depends only on the arguments passed to it. ROOT describes the container:
 * fill and stroke colors, opacity, transition length, dimensions, rounding and shadow. icon picks
 * the glyph and its colorset for the same state, with sizes that track the container's Variation.
 * No call order is needed, because no member reads another's result.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.DsShadow
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem

@Immutable
object VarAddMore {

    /**
     * Three visual styles. navakhi and racugar have solid fills that switch to fixed hex colors on
     * hover, focus and touch. cragoto has a transparent body and shows its state only through
     * strokeColor.
     */
    enum class Style {
        navakhi,
        racugar,
        cragoto,
    }

    /**
     * Twenty-three size and shape presets, and every per-variation lookup below keys off this
     * enum. Adding a value means checking each when: several end in an else that would quietly
     * give the new value 32.dp sizes, no full rounding, an 8.dp radius and the add_16 icon.
     */
    enum class Variation {
        ba,
        vorvin,
        ki,
        jif,
        namnir,
        kanvo,
        isava,
        servo,
        mes,
        yolka,
        bevor,
        oleno,
        pohiur,
        pilami,
        mazo,
        danaf,
        biloa,
        yores,
        vekel,
        birlir,
        jisraf,
        rega,
        alrog,
    }

/**
 * Container properties. opacity returns 1 when enabled and 0.32 when disabled. transitionDuration
 * returns 400 for Idle and 80 for any other TouchState, so the value for returning to rest is five
 * times the value for entering an active state.
 */
object ROOT {
        /** § Var.ROOT → opacity. */
    val opacity: (enabled: Boolean) -> Float = { enabled ->

            if (enabled) 1f else 0.32f

    }
        /** § Var.ROOT → transitionDuration. */
    val transitionDuration: (touch: TouchState) -> Int = { touch ->

            if (touch == TouchState.Idle) 400 else 80

    }
        /** § Var.ROOT → strokeThickness. */
    val strokeThickness: Dp = 2.dp
        /** § Var.ROOT → fillColor. */
    val fillColor: (enabled: Boolean, style: Style, touch: TouchState) -> Color =
        { enabled, style, touch ->

            when {
                // Enabled navakhi uses the varna token at Idle, one shared fixed color for Hovered
                // and Focused, and another for Touched. Every branch tests all three arguments, so
                // branch order does not matter: the first match is the only match.
                enabled && style == Style.navakhi && touch == TouchState.Idle -> DsColor.varna.color.copy(alpha = 1.0f)
                enabled && style == Style.navakhi && touch == TouchState.Hovered -> Color(0xFF231F34).copy(alpha = 1.0f)
                enabled && style == Style.navakhi && touch == TouchState.Focused -> Color(0xFF231F34).copy(alpha = 1.0f)
                enabled && style == Style.navakhi && touch == TouchState.Touched -> Color(0xFF191524).copy(alpha = 1.0f)
                // racugar follows the same pattern as navakhi, with the berbera token at rest and
                // its own fixed colors for hover, focus and touch.
                enabled && style == Style.racugar && touch == TouchState.Idle -> DsColor.berbera.color.copy(alpha = 1.0f)
                enabled && style == Style.racugar && touch == TouchState.Hovered -> Color(0xFF352F4B).copy(alpha = 1.0f)
                enabled && style == Style.racugar && touch == TouchState.Focused -> Color(0xFF352F4B).copy(alpha = 1.0f)
                enabled && style == Style.racugar && touch == TouchState.Touched -> Color(0xFF2A253C).copy(alpha = 1.0f)
                // cragoto has no fill in any state, enabled or not.
                enabled && style == Style.cragoto && touch == TouchState.Idle -> Color.Transparent
                enabled && style == Style.cragoto && touch == TouchState.Hovered -> Color.Transparent
                enabled && style == Style.cragoto && touch == TouchState.Focused -> Color.Transparent
                enabled && style == Style.cragoto && touch == TouchState.Touched -> Color.Transparent
                // Disabled navakhi and racugar ignore touch and keep their Idle token color, so
                // hovering or pressing a disabled control does not change the fill. opacity's 0.32
                // is the disabled cue this table leaves for these styles.
                !enabled && style == Style.navakhi && touch == TouchState.Idle -> DsColor.varna.color.copy(alpha = 1.0f)
                !enabled && style == Style.navakhi && touch == TouchState.Hovered -> DsColor.varna.color.copy(alpha = 1.0f)
                !enabled && style == Style.navakhi && touch == TouchState.Focused -> DsColor.varna.color.copy(alpha = 1.0f)
                !enabled && style == Style.navakhi && touch == TouchState.Touched -> DsColor.varna.color.copy(alpha = 1.0f)
                !enabled && style == Style.racugar && touch == TouchState.Idle -> DsColor.berbera.color.copy(alpha = 1.0f)
                !enabled && style == Style.racugar && touch == TouchState.Hovered -> DsColor.berbera.color.copy(alpha = 1.0f)
                !enabled && style == Style.racugar && touch == TouchState.Focused -> DsColor.berbera.color.copy(alpha = 1.0f)
                !enabled && style == Style.racugar && touch == TouchState.Touched -> DsColor.berbera.color.copy(alpha = 1.0f)
                !enabled && style == Style.cragoto && touch == TouchState.Idle -> Color.Transparent
                !enabled && style == Style.cragoto && touch == TouchState.Hovered -> Color.Transparent
                !enabled && style == Style.cragoto && touch == TouchState.Focused -> Color.Transparent
                !enabled && style == Style.cragoto && touch == TouchState.Touched -> Color.Transparent
                else -> Color.Transparent
            }

        }
        /** § Var.ROOT → strokeColor. */
    val strokeColor: (enabled: Boolean, style: Style, touch: TouchState) -> Color =
        { enabled, style, touch ->

            when {
                // For navakhi and racugar the stroke repeats the fill exactly in every state, so
                // the 2.dp border has the same color as the body.
                enabled && style == Style.navakhi && touch == TouchState.Idle -> DsColor.varna.color.copy(alpha = 1.0f)
                enabled && style == Style.navakhi && touch == TouchState.Hovered -> Color(0xFF231F34).copy(alpha = 1.0f)
                enabled && style == Style.navakhi && touch == TouchState.Focused -> Color(0xFF231F34).copy(alpha = 1.0f)
                enabled && style == Style.navakhi && touch == TouchState.Touched -> Color(0xFF191524).copy(alpha = 1.0f)
                enabled && style == Style.racugar && touch == TouchState.Idle -> DsColor.berbera.color.copy(alpha = 1.0f)
                enabled && style == Style.racugar && touch == TouchState.Hovered -> Color(0xFF352F4B).copy(alpha = 1.0f)
                enabled && style == Style.racugar && touch == TouchState.Focused -> Color(0xFF352F4B).copy(alpha = 1.0f)
                enabled && style == Style.racugar && touch == TouchState.Touched -> Color(0xFF2A253C).copy(alpha = 1.0f)
                // cragoto's outline carries its state: sofia at 0.32 alpha at rest, full alpha on
                // hover and touch, and transparent on focus. A focused, enabled cragoto therefore
                // has neither fill nor stroke color.
                enabled && style == Style.cragoto && touch == TouchState.Idle -> DsColor.sofia.color.copy(alpha = 0.32f)
                enabled && style == Style.cragoto && touch == TouchState.Hovered -> DsColor.sofia.color.copy(alpha = 1.0f)
                enabled && style == Style.cragoto && touch == TouchState.Focused -> Color.Transparent
                enabled && style == Style.cragoto && touch == TouchState.Touched -> DsColor.sofia.color.copy(alpha = 1.0f)
                !enabled && style == Style.navakhi && touch == TouchState.Idle -> DsColor.varna.color.copy(alpha = 1.0f)
                !enabled && style == Style.navakhi && touch == TouchState.Hovered -> DsColor.varna.color.copy(alpha = 1.0f)
                !enabled && style == Style.navakhi && touch == TouchState.Focused -> DsColor.varna.color.copy(alpha = 1.0f)
                !enabled && style == Style.navakhi && touch == TouchState.Touched -> DsColor.varna.color.copy(alpha = 1.0f)
                !enabled && style == Style.racugar && touch == TouchState.Idle -> DsColor.berbera.color.copy(alpha = 1.0f)
                !enabled && style == Style.racugar && touch == TouchState.Hovered -> DsColor.berbera.color.copy(alpha = 1.0f)
                !enabled && style == Style.racugar && touch == TouchState.Focused -> DsColor.berbera.color.copy(alpha = 1.0f)
                !enabled && style == Style.racugar && touch == TouchState.Touched -> DsColor.berbera.color.copy(alpha = 1.0f)
                // Disabled cragoto stays at the resting 0.32 alpha in every touch state. The else
                // branch returns the same value for any combination not listed.
                !enabled && style == Style.cragoto && touch == TouchState.Idle -> DsColor.sofia.color.copy(alpha = 0.32f)
                !enabled && style == Style.cragoto && touch == TouchState.Hovered -> DsColor.sofia.color.copy(alpha = 0.32f)
                !enabled && style == Style.cragoto && touch == TouchState.Focused -> DsColor.sofia.color.copy(alpha = 0.32f)
                !enabled && style == Style.cragoto && touch == TouchState.Touched -> DsColor.sofia.color.copy(alpha = 0.32f)
                else -> DsColor.sofia.color.copy(alpha = 0.32f)
            }

        }
        /** § Var.ROOT → aspectRatio (function от variation). */
    val aspectRatio: (variation: Variation) -> Float = { variation ->

            if (variation == Variation.ba) 1.3636364f else 1f

    }
        /** § Var.ROOT → shadow (function от enabled, variation). */
    val shadow: (enabled: Boolean, variation: Variation) -> DsShadow =
        { enabled, variation ->

            if (enabled && variation == Variation.ba) object : DsShadow() {
                // Only enabled ba gets a shadow: 40.dp blur, offset 20.dp down and 0.dp sideways,
                // in ibiza at 0.48 alpha. The object expression builds a new DsShadow on each
                // call, and every other case returns NO_SHADOW.
                override val blurRadius: Dp = 40.dp
                override val color: Color = DsColor.ibiza.color.copy(alpha = 0.48f)
                override val offsetX: Dp = 0.dp
                override val offsetY: Dp = 20.dp
            }
            else DsShadow.NO_SHADOW

        }
        /** § Var.ROOT → width. */
    val width: (variation: Variation) -> Dp? = { variation ->

            when (variation) {
                // ba, vorvin and ki return null, so they get no fixed size from this table and
                // callers must handle a missing value. ba is also the only variation whose
                // aspectRatio is not 1 (it is 1.3636364f).
                Variation.ba -> null
                Variation.vorvin -> null
                Variation.ki -> null
                // Sizes step down in groups: 124, 88, 72, 56, 48 and 40, with the else giving 32
                // to rega and alrog. height uses the same table, so every sized variation is
                // square; for example, mazo is 48 by 48.
                Variation.jif -> 124.dp
                Variation.namnir -> 124.dp
                Variation.kanvo -> 124.dp
                Variation.isava -> 88.dp
                Variation.servo -> 88.dp
                Variation.mes -> 72.dp
                Variation.yolka -> 72.dp
                Variation.bevor -> 72.dp
                Variation.oleno -> 56.dp
                Variation.pohiur -> 56.dp
                Variation.pilami -> 48.dp
                Variation.mazo -> 48.dp
                Variation.yores -> 48.dp
                Variation.vekel -> 48.dp
                Variation.danaf -> 40.dp
                Variation.biloa -> 40.dp
                Variation.birlir -> 40.dp
                Variation.jisraf -> 40.dp
                else -> 32.dp
            }

    }
        /** § Var.ROOT → height. */
    val height: (variation: Variation) -> Dp? = { variation ->

            when (variation) {
                // This table must stay identical to width's. Fully rounded variations set their
                // rounding to half of this side, so a mismatch would break that relation.
                Variation.ba -> null
                Variation.vorvin -> null
                Variation.ki -> null
                Variation.jif -> 124.dp
                Variation.namnir -> 124.dp
                Variation.kanvo -> 124.dp
                Variation.isava -> 88.dp
                Variation.servo -> 88.dp
                Variation.mes -> 72.dp
                Variation.yolka -> 72.dp
                Variation.bevor -> 72.dp
                Variation.oleno -> 56.dp
                Variation.pohiur -> 56.dp
                Variation.pilami -> 48.dp
                Variation.mazo -> 48.dp
                Variation.yores -> 48.dp
                Variation.vekel -> 48.dp
                Variation.danaf -> 40.dp
                Variation.biloa -> 40.dp
                Variation.birlir -> 40.dp
                Variation.jisraf -> 40.dp
                else -> 32.dp
            }

    }
        /** § Var.ROOT → isFullyRounded (function от variation). */
    val isFullyRounded: (variation: Variation) -> Boolean = { variation ->

            when (variation) {
                // The true entries are vorvin, jif, isava, mes, oleno, pilami, danaf, yores,
                // birlir and rega. Apart from vorvin, which has no size and a 0.dp radius, each of
                // them has a rounding equal to half its side: jif is 124.dp with a 62.dp radius.
                // alrog reaches the else and is false.
                Variation.ba -> false
                Variation.vorvin -> true
                Variation.ki -> false
                Variation.jif -> true
                Variation.namnir -> false
                Variation.kanvo -> false
                Variation.isava -> true
                Variation.servo -> false
                Variation.mes -> true
                Variation.yolka -> false
                Variation.bevor -> false
                Variation.oleno -> true
                Variation.pohiur -> false
                Variation.pilami -> true
                Variation.mazo -> false
                Variation.danaf -> true
                Variation.biloa -> false
                Variation.yores -> true
                Variation.vekel -> false
                Variation.birlir -> true
                Variation.jisraf -> false
                Variation.rega -> true
                else -> false
            }

    }
        /** § Var.ROOT → rounding (function от variation). */
    val rounding: (variation: Variation) -> Dp = { variation ->

            when (variation) {
                // Corner radius per variation. For fully rounded sizes it is half the side: isava
                // gives 88 / 2 = 44.dp, and rega, sized 32 by the width else, gives 16.dp. The
                // others use 8.dp, except ba at 6.dp, kanvo at 24.dp, bevor at 16.dp and vorvin at
                // 0.dp.
                Variation.ba -> 6.dp
                Variation.vorvin -> 0.dp
                Variation.ki -> 8.dp
                Variation.jif -> 62.dp
                Variation.namnir -> 8.dp
                Variation.kanvo -> 24.dp
                Variation.isava -> 44.dp
                Variation.servo -> 8.dp
                Variation.mes -> 36.dp
                Variation.yolka -> 8.dp
                Variation.bevor -> 16.dp
                Variation.oleno -> 28.dp
                Variation.pohiur -> 8.dp
                Variation.pilami -> 24.dp
                Variation.mazo -> 8.dp
                Variation.danaf -> 20.dp
                Variation.biloa -> 8.dp
                Variation.yores -> 24.dp
                Variation.vekel -> 8.dp
                Variation.birlir -> 20.dp
                Variation.jisraf -> 8.dp
                Variation.rega -> 16.dp
                Variation.alrog -> 8.dp
                else -> 8.dp
            }

    }
    }

/**
 * Icon properties for the same state: a colorset and an icon reference, plus centered gravity on
 * both axes given as the string "center". colorset and iconRef are typed Any, so callers get no
 * compile-time check of what they receive.
 */
object icon {
        /** § Var.icon → colorset. */
    val colorset: (enabled: Boolean, style: Style, touch: TouchState) -> Any =
        { enabled, style, touch ->

            when {
                // Enabled navakhi and racugar use axum only at rest and switch to white on hover,
                // focus or touch. cragoto is white in every state.
                enabled && style == Style.navakhi && touch == TouchState.Idle -> SoleaColors.axum
                enabled && style == Style.navakhi && touch == TouchState.Hovered -> SoleaColors.white
                enabled && style == Style.navakhi && touch == TouchState.Focused -> SoleaColors.white
                enabled && style == Style.navakhi && touch == TouchState.Touched -> SoleaColors.white
                enabled && style == Style.racugar && touch == TouchState.Idle -> SoleaColors.axum
                enabled && style == Style.racugar && touch == TouchState.Hovered -> SoleaColors.white
                enabled && style == Style.racugar && touch == TouchState.Focused -> SoleaColors.white
                enabled && style == Style.racugar && touch == TouchState.Touched -> SoleaColors.white
                enabled && style == Style.cragoto && touch == TouchState.Idle -> SoleaColors.white
                enabled && style == Style.cragoto && touch == TouchState.Hovered -> SoleaColors.white
                enabled && style == Style.cragoto && touch == TouchState.Focused -> SoleaColors.white
                enabled && style == Style.cragoto && touch == TouchState.Touched -> SoleaColors.white
                // Disabled navakhi and racugar keep axum whatever the touch state, just as their
                // fill and stroke stay at the Idle color. Disabled cragoto stays white.
                !enabled && style == Style.navakhi && touch == TouchState.Idle -> SoleaColors.axum
                !enabled && style == Style.navakhi && touch == TouchState.Hovered -> SoleaColors.axum
                !enabled && style == Style.navakhi && touch == TouchState.Focused -> SoleaColors.axum
                !enabled && style == Style.navakhi && touch == TouchState.Touched -> SoleaColors.axum
                !enabled && style == Style.racugar && touch == TouchState.Idle -> SoleaColors.axum
                !enabled && style == Style.racugar && touch == TouchState.Hovered -> SoleaColors.axum
                !enabled && style == Style.racugar && touch == TouchState.Focused -> SoleaColors.axum
                !enabled && style == Style.racugar && touch == TouchState.Touched -> SoleaColors.axum
                !enabled && style == Style.cragoto && touch == TouchState.Idle -> SoleaColors.white
                !enabled && style == Style.cragoto && touch == TouchState.Hovered -> SoleaColors.white
                !enabled && style == Style.cragoto && touch == TouchState.Focused -> SoleaColors.white
                !enabled && style == Style.cragoto && touch == TouchState.Touched -> SoleaColors.white
                else -> SoleaColors.white
            }

        }
        /** § Var.icon → iconRef (function от variation). */
    val iconRef: (variation: Variation) -> Any = { variation ->

            when (variation) {
                // Glyph size per variation, chosen separately from the container size. For
                // example, jif is 124.dp wide with add_56, mes is 72.dp with add_32, and rega and
                // alrog are 32.dp with add_16. vorvin and ki, which have no width, get the largest
                // glyph, add_72.
                Variation.ba -> SoleaTypedItem.add_40
                Variation.vorvin -> SoleaTypedItem.add_72
                Variation.ki -> SoleaTypedItem.add_72
                Variation.jif -> SoleaTypedItem.add_56
                Variation.namnir -> SoleaTypedItem.add_56
                Variation.kanvo -> SoleaTypedItem.add_56
                Variation.isava -> SoleaTypedItem.add_40
                Variation.servo -> SoleaTypedItem.add_40
                Variation.mes -> SoleaTypedItem.add_32
                Variation.yolka -> SoleaTypedItem.add_32
                Variation.bevor -> SoleaTypedItem.add_32
                Variation.oleno -> SoleaTypedItem.add_20
                Variation.pohiur -> SoleaTypedItem.add_20
                Variation.pilami -> SoleaTypedItem.add_20
                Variation.mazo -> SoleaTypedItem.add_20
                Variation.danaf -> SoleaTypedItem.add_20
                Variation.biloa -> SoleaTypedItem.add_20
                Variation.yores -> SoleaTypedItem.add_16
                Variation.vekel -> SoleaTypedItem.add_16
                Variation.birlir -> SoleaTypedItem.add_16
                Variation.jisraf -> SoleaTypedItem.add_16
                Variation.rega -> SoleaTypedItem.add_16
                Variation.alrog -> SoleaTypedItem.add_16
                else -> SoleaTypedItem.add_16
            }

    }
        /** § Var.icon → gravityX. */
    val gravityX: String = "center"
        /** § Var.icon → gravityY. */
    val gravityY: String = "center"
    /**
     * Maps each variation to the numeric suffix of its iconRef as a string, for example mes to
     * "32" for add_32, so the two tables must change together. yores through alrog are not listed,
     * fall to the else and give "16", which matches their add_16.
     */
    private val sizekey = { variation: Variation ->

            when (variation) {
                Variation.ba -> "40"
                Variation.vorvin -> "72"
                Variation.ki -> "72"
                Variation.jif -> "56"
                Variation.namnir -> "56"
                Variation.kanvo -> "56"
                Variation.isava -> "40"
                Variation.servo -> "40"
                Variation.mes -> "32"
                Variation.yolka -> "32"
                Variation.bevor -> "32"
                Variation.oleno -> "20"
                Variation.pohiur -> "20"
                Variation.pilami -> "20"
                Variation.mazo -> "20"
                Variation.danaf -> "20"
                Variation.biloa -> "20"
                else -> "16"
            }

    }
    }

}
