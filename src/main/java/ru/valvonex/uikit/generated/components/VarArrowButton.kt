/*
 * Holds the style values for an arrow button, grouped by the part they style: root box, arrow
 * icon, body, caption, an optional extra icon and a stripe. Each entry is either a constant or a
 * lambda that picks a value from Variation, and for some entries also CollapseStatus or
 * TouchState. The pick runs through a subject-less when, where the first matching branch wins. A
 * caller evaluates the lambdas with the button's current state whenever it styles a part. No entry
 * keeps or changes state, so the entries can be read in any order and as often as needed.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem

@Immutable
object VarArrowButton {
    /**
     * Only arrowIcon.iconRef changes with this status, giving down arrows when collapsed and up
     * arrows when expanded. body.opacity and ArrowIconSizekey also take it, but return the same
     * value for both statuses.
     */
    enum class CollapseStatus {
        collapsed,
        expanded,
    }

    /**
     * Each table below has one branch per constant, listed in this declaration order. A when
     * without a subject is not checked for exhaustiveness, so each table needs its else branch. A
     * constant added here without new branches takes every table's else value, for example 22dp
     * root height and white arrow colour.
     */
    enum class Variation {
        elthos,
        tisael,
        vasal,
        orual,
        andel,
        somil,
        cazael,
    }

    @StabilityInferred(parameters = 0)
    object ROOT {
        /**
         * Root height is 16dp for elthos and somil, 20dp for tisael, vasal, orual and andel, and
         * 22dp for cazael and the fallback. CaptionHeight holds the same numbers in a separate
         * table, so editing one leaves the other unchanged. Example: ROOT.height(Variation.andel)
         * fails the first four branches and returns 20dp.
         */
        val height: (Variation) -> Dp = { v ->
            when {
                v == Variation.elthos -> 16f.dp
                v == Variation.tisael -> 20f.dp
                v == Variation.vasal -> 20f.dp
                v == Variation.orual -> 20f.dp
                v == Variation.andel -> 20f.dp
                v == Variation.somil -> 16f.dp
                v == Variation.cazael -> 22f.dp
                else -> 22f.dp
            }
        }
    }

    /**
     * Style values for the arrow glyph. iconRef, width and height together describe a box of 16 by
     * 6 dp or 16 by 16 dp, which agrees with the ArrowIconSizekey result for the same variation.
     */
    @StabilityInferred(parameters = 0)
    object arrowIcon {
        /**
         * Arrow colour by variation and touch state. elthos is axum in every state. orual, andel
         * and somil are mexico only when Idle and white when Hovered, Focused or Touched. tisael,
         * vasal, cazael and the fallback are white throughout. Example: (orual, Idle) hits the
         * orual Idle branch and returns mexico, while (orual, Touched) passes that branch and
         * returns white.
         */
        val colorset: (Variation, TouchState) -> SoleaColors = { v, st ->
            when {
                v == Variation.elthos && st == TouchState.Idle -> SoleaColors.axum
                v == Variation.elthos && st == TouchState.Hovered -> SoleaColors.axum
                v == Variation.elthos && st == TouchState.Focused -> SoleaColors.axum
                v == Variation.elthos && st == TouchState.Touched -> SoleaColors.axum
                v == Variation.tisael && st == TouchState.Idle -> SoleaColors.white
                v == Variation.tisael && st == TouchState.Hovered -> SoleaColors.white
                v == Variation.tisael && st == TouchState.Focused -> SoleaColors.white
                v == Variation.tisael && st == TouchState.Touched -> SoleaColors.white
                v == Variation.vasal && st == TouchState.Idle -> SoleaColors.white
                v == Variation.vasal && st == TouchState.Hovered -> SoleaColors.white
                v == Variation.vasal && st == TouchState.Focused -> SoleaColors.white
                v == Variation.vasal && st == TouchState.Touched -> SoleaColors.white
                v == Variation.orual && st == TouchState.Idle -> SoleaColors.mexico
                v == Variation.orual && st == TouchState.Hovered -> SoleaColors.white
                v == Variation.orual && st == TouchState.Focused -> SoleaColors.white
                v == Variation.orual && st == TouchState.Touched -> SoleaColors.white
                v == Variation.andel && st == TouchState.Idle -> SoleaColors.mexico
                v == Variation.andel && st == TouchState.Hovered -> SoleaColors.white
                v == Variation.andel && st == TouchState.Focused -> SoleaColors.white
                v == Variation.andel && st == TouchState.Touched -> SoleaColors.white
                v == Variation.somil && st == TouchState.Idle -> SoleaColors.mexico
                v == Variation.somil && st == TouchState.Hovered -> SoleaColors.white
                v == Variation.somil && st == TouchState.Focused -> SoleaColors.white
                v == Variation.somil && st == TouchState.Touched -> SoleaColors.white
                v == Variation.cazael && st == TouchState.Idle -> SoleaColors.white
                v == Variation.cazael && st == TouchState.Hovered -> SoleaColors.white
                v == Variation.cazael && st == TouchState.Focused -> SoleaColors.white
                v == Variation.cazael && st == TouchState.Touched -> SoleaColors.white
                else -> SoleaColors.white
            }
        }
        /**
         * Fixed at 16dp for every variation. Combined with height below, it gives a 16 by 6 dp box
         * for six variations and 16 by 16 dp for cazael.
         */
        val width = 16f.dp
        /**
         * Direction follows CollapseStatus, down when collapsed and up when expanded. cazael uses
         * the Straight 16 graphics, and the other six variations use the 16x6 ones. Example:
         * (expanded, vasal) passes all seven collapsed branches and the expanded elthos and tisael
         * branches, then returns arrowUp_16x6.
         */
        val iconRef: (CollapseStatus, Variation) -> SoleaTypedItem.SizedGraphic = { c, v ->
            when {
                c == CollapseStatus.collapsed && v == Variation.elthos -> SoleaTypedItem.arrowDown_16x6
                c == CollapseStatus.collapsed && v == Variation.tisael -> SoleaTypedItem.arrowDown_16x6
                c == CollapseStatus.collapsed && v == Variation.vasal -> SoleaTypedItem.arrowDown_16x6
                c == CollapseStatus.collapsed && v == Variation.orual -> SoleaTypedItem.arrowDown_16x6
                c == CollapseStatus.collapsed && v == Variation.andel -> SoleaTypedItem.arrowDown_16x6
                c == CollapseStatus.collapsed && v == Variation.somil -> SoleaTypedItem.arrowDown_16x6
                // cazael is the only variation whose graphic name ends in 16 rather than 16x6, in
                // line with its 16dp height below.
                c == CollapseStatus.collapsed && v == Variation.cazael -> SoleaTypedItem.arrowDownStraight_16
                c == CollapseStatus.expanded && v == Variation.elthos -> SoleaTypedItem.arrowUp_16x6
                c == CollapseStatus.expanded && v == Variation.tisael -> SoleaTypedItem.arrowUp_16x6
                c == CollapseStatus.expanded && v == Variation.vasal -> SoleaTypedItem.arrowUp_16x6
                c == CollapseStatus.expanded && v == Variation.orual -> SoleaTypedItem.arrowUp_16x6
                c == CollapseStatus.expanded && v == Variation.andel -> SoleaTypedItem.arrowUp_16x6
                c == CollapseStatus.expanded && v == Variation.somil -> SoleaTypedItem.arrowUp_16x6
                // The fallback after this line returns arrowUpStraight_16 whatever the status. An
                // unlisted variation therefore shows the same upward graphic whether collapsed or
                // expanded.
                c == CollapseStatus.expanded && v == Variation.cazael -> SoleaTypedItem.arrowUpStraight_16
                else -> SoleaTypedItem.arrowUpStraight_16
            }
        }
        /**
         * 6dp for every variation except cazael, which gets 16dp like the fallback. Example:
         * tisael gives a 16 by 6 box, which ArrowIconSizekey writes as "16x6".
         */
        val height: (Variation) -> Dp = { v ->
            when {
                v == Variation.elthos -> 6f.dp
                v == Variation.tisael -> 6f.dp
                v == Variation.vasal -> 6f.dp
                v == Variation.orual -> 6f.dp
                v == Variation.andel -> 6f.dp
                v == Variation.somil -> 6f.dp
                v == Variation.cazael -> 16f.dp
                else -> 16f.dp
            }
        }
        /**
         * Held as the String center, the same text used by caption.gravityY and
         * extraIcon.gravityY, and not varied by variation or state.
         */
        val gravityY = "center"
        /**
         * 12dp for elthos and 8dp for every other variation and the fallback. elthos is also the
         * only variation for which body.flowReverse is true.
         */
        val offsetX: (Variation) -> Dp = { v ->
            when {
                v == Variation.elthos -> 12f.dp
                v == Variation.tisael -> 8f.dp
                v == Variation.vasal -> 8f.dp
                v == Variation.orual -> 8f.dp
                v == Variation.andel -> 8f.dp
                v == Variation.somil -> 8f.dp
                v == Variation.cazael -> 8f.dp
                else -> 8f.dp
            }
        }

    }

    /**
     * Values for the body as a whole: opacity by status and touch state, vertical padding, and
     * whether the flow is reversed.
     */
    @StabilityInferred(parameters = 0)
    object body {
        /**
         * Opacity is 1.0 everywhere except cazael when Hovered or Focused, which gives 0.72 under
         * both collapse statuses. Example: (expanded, cazael, Focused) fails every earlier branch,
         * including expanded cazael Idle and Hovered, then returns 0.72. (collapsed, cazael,
         * Touched) returns 1.0.
         */
        val opacity: (CollapseStatus, Variation, TouchState) -> Float = { c, v, st ->
            when {
                // No two branches match the same triple, so reordering rows changes nothing. Only
                // the cazael rows differ from 1.0f.
                c == CollapseStatus.collapsed && v == Variation.elthos && st == TouchState.Idle -> 1.0f
                c == CollapseStatus.collapsed && v == Variation.elthos && st == TouchState.Hovered -> 1.0f
                c == CollapseStatus.collapsed && v == Variation.elthos && st == TouchState.Focused -> 1.0f
                c == CollapseStatus.collapsed && v == Variation.elthos && st == TouchState.Touched -> 1.0f
                c == CollapseStatus.collapsed && v == Variation.tisael && st == TouchState.Idle -> 1.0f
                c == CollapseStatus.collapsed && v == Variation.tisael && st == TouchState.Hovered -> 1.0f
                c == CollapseStatus.collapsed && v == Variation.tisael && st == TouchState.Focused -> 1.0f
                c == CollapseStatus.collapsed && v == Variation.tisael && st == TouchState.Touched -> 1.0f
                c == CollapseStatus.collapsed && v == Variation.vasal && st == TouchState.Idle -> 1.0f
                c == CollapseStatus.collapsed && v == Variation.vasal && st == TouchState.Hovered -> 1.0f
                c == CollapseStatus.collapsed && v == Variation.vasal && st == TouchState.Focused -> 1.0f
                c == CollapseStatus.collapsed && v == Variation.vasal && st == TouchState.Touched -> 1.0f
                c == CollapseStatus.collapsed && v == Variation.orual && st == TouchState.Idle -> 1.0f
                c == CollapseStatus.collapsed && v == Variation.orual && st == TouchState.Hovered -> 1.0f
                c == CollapseStatus.collapsed && v == Variation.orual && st == TouchState.Focused -> 1.0f
                c == CollapseStatus.collapsed && v == Variation.orual && st == TouchState.Touched -> 1.0f
                c == CollapseStatus.collapsed && v == Variation.andel && st == TouchState.Idle -> 1.0f
                c == CollapseStatus.collapsed && v == Variation.andel && st == TouchState.Hovered -> 1.0f
                c == CollapseStatus.collapsed && v == Variation.andel && st == TouchState.Focused -> 1.0f
                c == CollapseStatus.collapsed && v == Variation.andel && st == TouchState.Touched -> 1.0f
                c == CollapseStatus.collapsed && v == Variation.somil && st == TouchState.Idle -> 1.0f
                c == CollapseStatus.collapsed && v == Variation.somil && st == TouchState.Hovered -> 1.0f
                c == CollapseStatus.collapsed && v == Variation.somil && st == TouchState.Focused -> 1.0f
                c == CollapseStatus.collapsed && v == Variation.somil && st == TouchState.Touched -> 1.0f
                c == CollapseStatus.collapsed && v == Variation.cazael && st == TouchState.Idle -> 1.0f
                // 0.72f is the only value below 1.0 in this table. It appears for Hovered and
                // Focused alike, while Touched goes back to full opacity.
                c == CollapseStatus.collapsed && v == Variation.cazael && st == TouchState.Hovered -> 0.72f
                c == CollapseStatus.collapsed && v == Variation.cazael && st == TouchState.Focused -> 0.72f
                c == CollapseStatus.collapsed && v == Variation.cazael && st == TouchState.Touched -> 1.0f
                c == CollapseStatus.expanded && v == Variation.elthos && st == TouchState.Idle -> 1.0f
                c == CollapseStatus.expanded && v == Variation.elthos && st == TouchState.Hovered -> 1.0f
                c == CollapseStatus.expanded && v == Variation.elthos && st == TouchState.Focused -> 1.0f
                c == CollapseStatus.expanded && v == Variation.elthos && st == TouchState.Touched -> 1.0f
                c == CollapseStatus.expanded && v == Variation.tisael && st == TouchState.Idle -> 1.0f
                c == CollapseStatus.expanded && v == Variation.tisael && st == TouchState.Hovered -> 1.0f
                c == CollapseStatus.expanded && v == Variation.tisael && st == TouchState.Focused -> 1.0f
                c == CollapseStatus.expanded && v == Variation.tisael && st == TouchState.Touched -> 1.0f
                c == CollapseStatus.expanded && v == Variation.vasal && st == TouchState.Idle -> 1.0f
                c == CollapseStatus.expanded && v == Variation.vasal && st == TouchState.Hovered -> 1.0f
                c == CollapseStatus.expanded && v == Variation.vasal && st == TouchState.Focused -> 1.0f
                c == CollapseStatus.expanded && v == Variation.vasal && st == TouchState.Touched -> 1.0f
                c == CollapseStatus.expanded && v == Variation.orual && st == TouchState.Idle -> 1.0f
                c == CollapseStatus.expanded && v == Variation.orual && st == TouchState.Hovered -> 1.0f
                c == CollapseStatus.expanded && v == Variation.orual && st == TouchState.Focused -> 1.0f
                c == CollapseStatus.expanded && v == Variation.orual && st == TouchState.Touched -> 1.0f
                c == CollapseStatus.expanded && v == Variation.andel && st == TouchState.Idle -> 1.0f
                c == CollapseStatus.expanded && v == Variation.andel && st == TouchState.Hovered -> 1.0f
                c == CollapseStatus.expanded && v == Variation.andel && st == TouchState.Focused -> 1.0f
                c == CollapseStatus.expanded && v == Variation.andel && st == TouchState.Touched -> 1.0f
                c == CollapseStatus.expanded && v == Variation.somil && st == TouchState.Idle -> 1.0f
                c == CollapseStatus.expanded && v == Variation.somil && st == TouchState.Hovered -> 1.0f
                c == CollapseStatus.expanded && v == Variation.somil && st == TouchState.Focused -> 1.0f
                c == CollapseStatus.expanded && v == Variation.somil && st == TouchState.Touched -> 1.0f
                c == CollapseStatus.expanded && v == Variation.cazael && st == TouchState.Idle -> 1.0f
                c == CollapseStatus.expanded && v == Variation.cazael && st == TouchState.Hovered -> 0.72f
                c == CollapseStatus.expanded && v == Variation.cazael && st == TouchState.Focused -> 0.72f
                c == CollapseStatus.expanded && v == Variation.cazael && st == TouchState.Touched -> 1.0f
                else -> 1.0f
            }
        }
        /**
         * 0dp for every variation and the fallback, so vertical padding never depends on the
         * input.
         */
        val padY: (Variation) -> Dp = { v ->
            when {
                v == Variation.elthos -> 0f.dp
                v == Variation.tisael -> 0f.dp
                v == Variation.vasal -> 0f.dp
                v == Variation.orual -> 0f.dp
                v == Variation.andel -> 0f.dp
                v == Variation.somil -> 0f.dp
                v == Variation.cazael -> 0f.dp
                else -> 0f.dp
            }
        }

        /**
         * True only for elthos. Every other variation and the fallback return false.
         */
        val flowReverse: (Variation) -> Boolean = { v ->
            when {
                v == Variation.elthos -> true
                v == Variation.tisael -> false
                v == Variation.vasal -> false
                v == Variation.orual -> false
                v == Variation.andel -> false
                v == Variation.somil -> false
                v == Variation.cazael -> false
                else -> false
            }
        }
    }

    /**
     * Text style for the caption: colour by variation and touch state, a fixed line count,
     * typography, and vertical alignment.
     */
    @StabilityInferred(parameters = 0)
    object caption {
        /**
         * Caption colour follows the arrow's pattern, using DsColor and with sofia where the arrow
         * uses white. elthos is axum; orual, andel and somil are mexico when Idle and sofia
         * otherwise; the rest are sofia. Example: (somil, Hovered) passes the somil Idle branch
         * and returns sofia.
         */
        val textColor: (Variation, TouchState) -> Color = { v, st ->
            when {
                // copy(alpha = 1.0f) returns a new Color with the stored red, green and blue and
                // alpha set to 1.0. The caption is therefore fully opaque whatever alpha the
                // DsColor entry carries.
                v == Variation.elthos && st == TouchState.Idle -> DsColor.axum.color.copy(alpha = 1.0f)
                v == Variation.elthos && st == TouchState.Hovered -> DsColor.axum.color.copy(alpha = 1.0f)
                v == Variation.elthos && st == TouchState.Focused -> DsColor.axum.color.copy(alpha = 1.0f)
                v == Variation.elthos && st == TouchState.Touched -> DsColor.axum.color.copy(alpha = 1.0f)
                v == Variation.tisael && st == TouchState.Idle -> DsColor.sofia.color.copy(alpha = 1.0f)
                v == Variation.tisael && st == TouchState.Hovered -> DsColor.sofia.color.copy(alpha = 1.0f)
                v == Variation.tisael && st == TouchState.Focused -> DsColor.sofia.color.copy(alpha = 1.0f)
                v == Variation.tisael && st == TouchState.Touched -> DsColor.sofia.color.copy(alpha = 1.0f)
                v == Variation.vasal && st == TouchState.Idle -> DsColor.sofia.color.copy(alpha = 1.0f)
                v == Variation.vasal && st == TouchState.Hovered -> DsColor.sofia.color.copy(alpha = 1.0f)
                v == Variation.vasal && st == TouchState.Focused -> DsColor.sofia.color.copy(alpha = 1.0f)
                v == Variation.vasal && st == TouchState.Touched -> DsColor.sofia.color.copy(alpha = 1.0f)
                v == Variation.orual && st == TouchState.Idle -> DsColor.mexico.color.copy(alpha = 1.0f)
                v == Variation.orual && st == TouchState.Hovered -> DsColor.sofia.color.copy(alpha = 1.0f)
                v == Variation.orual && st == TouchState.Focused -> DsColor.sofia.color.copy(alpha = 1.0f)
                v == Variation.orual && st == TouchState.Touched -> DsColor.sofia.color.copy(alpha = 1.0f)
                v == Variation.andel && st == TouchState.Idle -> DsColor.mexico.color.copy(alpha = 1.0f)
                v == Variation.andel && st == TouchState.Hovered -> DsColor.sofia.color.copy(alpha = 1.0f)
                v == Variation.andel && st == TouchState.Focused -> DsColor.sofia.color.copy(alpha = 1.0f)
                v == Variation.andel && st == TouchState.Touched -> DsColor.sofia.color.copy(alpha = 1.0f)
                v == Variation.somil && st == TouchState.Idle -> DsColor.mexico.color.copy(alpha = 1.0f)
                v == Variation.somil && st == TouchState.Hovered -> DsColor.sofia.color.copy(alpha = 1.0f)
                v == Variation.somil && st == TouchState.Focused -> DsColor.sofia.color.copy(alpha = 1.0f)
                v == Variation.somil && st == TouchState.Touched -> DsColor.sofia.color.copy(alpha = 1.0f)
                v == Variation.cazael && st == TouchState.Idle -> DsColor.sofia.color.copy(alpha = 1.0f)
                v == Variation.cazael && st == TouchState.Hovered -> DsColor.sofia.color.copy(alpha = 1.0f)
                v == Variation.cazael && st == TouchState.Focused -> DsColor.sofia.color.copy(alpha = 1.0f)
                v == Variation.cazael && st == TouchState.Touched -> DsColor.sofia.color.copy(alpha = 1.0f)
                else -> DsColor.sofia.color.copy(alpha = 1.0f)
            }
        }
        /**
         * One line for every variation, held as a plain Int rather than a function of state.
         */
        val lineCount = 1
        /**
         * Typography by variation: petraea for elthos, and amphiris for the four 20dp variations
         * tisael, vasal, orual and andel. somil uses marynae, and cazael and the fallback use
         * eralato.
         */
        val typo: (Variation) -> DsTypo = { v ->
            when {
                v == Variation.elthos -> DsTypo.petraea
                v == Variation.tisael -> DsTypo.amphiris
                v == Variation.vasal -> DsTypo.amphiris
                v == Variation.orual -> DsTypo.amphiris
                v == Variation.andel -> DsTypo.amphiris
                v == Variation.somil -> DsTypo.marynae
                v == Variation.cazael -> DsTypo.eralato
                else -> DsTypo.eralato
            }
        }
        /**
         * Same String center as arrowIcon.gravityY, fixed for every variation.
         */
        val gravityY = "center"
    }

    /**
     * Values for the second icon. By exists and iconRef below, only tisael and orual show it.
     */
    @StabilityInferred(parameters = 0)
    object extraIcon {
        /**
         * Matches arrowIcon.colorset except that elthos is white here instead of axum. orual,
         * andel and somil are still mexico only when Idle.
         */
        val colorset: (Variation, TouchState) -> SoleaColors = { v, st ->
            when {
                v == Variation.elthos && st == TouchState.Idle -> SoleaColors.white
                v == Variation.elthos && st == TouchState.Hovered -> SoleaColors.white
                v == Variation.elthos && st == TouchState.Focused -> SoleaColors.white
                v == Variation.elthos && st == TouchState.Touched -> SoleaColors.white
                v == Variation.tisael && st == TouchState.Idle -> SoleaColors.white
                v == Variation.tisael && st == TouchState.Hovered -> SoleaColors.white
                v == Variation.tisael && st == TouchState.Focused -> SoleaColors.white
                v == Variation.tisael && st == TouchState.Touched -> SoleaColors.white
                v == Variation.vasal && st == TouchState.Idle -> SoleaColors.white
                v == Variation.vasal && st == TouchState.Hovered -> SoleaColors.white
                v == Variation.vasal && st == TouchState.Focused -> SoleaColors.white
                v == Variation.vasal && st == TouchState.Touched -> SoleaColors.white
                v == Variation.orual && st == TouchState.Idle -> SoleaColors.mexico
                v == Variation.orual && st == TouchState.Hovered -> SoleaColors.white
                v == Variation.orual && st == TouchState.Focused -> SoleaColors.white
                v == Variation.orual && st == TouchState.Touched -> SoleaColors.white
                v == Variation.andel && st == TouchState.Idle -> SoleaColors.mexico
                v == Variation.andel && st == TouchState.Hovered -> SoleaColors.white
                v == Variation.andel && st == TouchState.Focused -> SoleaColors.white
                v == Variation.andel && st == TouchState.Touched -> SoleaColors.white
                v == Variation.somil && st == TouchState.Idle -> SoleaColors.mexico
                v == Variation.somil && st == TouchState.Hovered -> SoleaColors.white
                v == Variation.somil && st == TouchState.Focused -> SoleaColors.white
                v == Variation.somil && st == TouchState.Touched -> SoleaColors.white
                v == Variation.cazael && st == TouchState.Idle -> SoleaColors.white
                v == Variation.cazael && st == TouchState.Hovered -> SoleaColors.white
                v == Variation.cazael && st == TouchState.Focused -> SoleaColors.white
                v == Variation.cazael && st == TouchState.Touched -> SoleaColors.white
                else -> SoleaColors.white
            }
        }
        /**
         * 8dp for every variation, including elthos, which the arrow offsets by 12dp instead.
         */
        val offsetX: (Variation) -> Dp = { v ->
            when {
                v == Variation.elthos -> 8f.dp
                v == Variation.tisael -> 8f.dp
                v == Variation.vasal -> 8f.dp
                v == Variation.orual -> 8f.dp
                v == Variation.andel -> 8f.dp
                v == Variation.somil -> 8f.dp
                v == Variation.cazael -> 8f.dp
                else -> 8f.dp
            }
        }
        /**
         * Returns sort_16 for tisael and orual and SoleaTypedItem.NOTHING for the rest. The type
         * allows null, but no branch returns it, so a missing icon is expressed by NOTHING.
         */
        val iconRef: (Variation) -> SoleaTypedItem.Graphic? = { v ->
            when {
                v == Variation.elthos -> SoleaTypedItem.NOTHING
                v == Variation.tisael -> SoleaTypedItem.sort_16
                v == Variation.vasal -> SoleaTypedItem.NOTHING
                v == Variation.orual -> SoleaTypedItem.sort_16
                v == Variation.andel -> SoleaTypedItem.NOTHING
                v == Variation.somil -> SoleaTypedItem.NOTHING
                v == Variation.cazael -> SoleaTypedItem.NOTHING
                else -> SoleaTypedItem.NOTHING
            }
        }
        /**
         * Same String center as the other gravityY values.
         */
        val gravityY = "center"
        /**
         * True for tisael and orual only, the same variations that get sort_16 above and the "16"
         * key from ExtraIconSizekey.
         */
        val exists: (Variation) -> Boolean = { v ->
            when {
                v == Variation.elthos -> false
                v == Variation.tisael -> true
                v == Variation.vasal -> false
                v == Variation.orual -> true
                v == Variation.andel -> false
                v == Variation.somil -> false
                v == Variation.cazael -> false
                else -> false
            }
        }
    }

    /**
     * Values for the stripe part: fill colour and whether it is present.
     */
    @StabilityInferred(parameters = 0)
    object stripe {
        /**
         * Opaque sofia for every variation and touch state, including the fallback, so neither
         * input changes the result.
         */
        val fillColor: (Variation, TouchState) -> Color = { v, st ->
            when {
                // Each row calls copy(alpha = 1.0f) on the same DsColor entry, giving an equal
                // Color for all 28 listed pairs.
                v == Variation.elthos && st == TouchState.Idle -> DsColor.sofia.color.copy(alpha = 1.0f)
                v == Variation.elthos && st == TouchState.Hovered -> DsColor.sofia.color.copy(alpha = 1.0f)
                v == Variation.elthos && st == TouchState.Focused -> DsColor.sofia.color.copy(alpha = 1.0f)
                v == Variation.elthos && st == TouchState.Touched -> DsColor.sofia.color.copy(alpha = 1.0f)
                v == Variation.tisael && st == TouchState.Idle -> DsColor.sofia.color.copy(alpha = 1.0f)
                v == Variation.tisael && st == TouchState.Hovered -> DsColor.sofia.color.copy(alpha = 1.0f)
                v == Variation.tisael && st == TouchState.Focused -> DsColor.sofia.color.copy(alpha = 1.0f)
                v == Variation.tisael && st == TouchState.Touched -> DsColor.sofia.color.copy(alpha = 1.0f)
                v == Variation.vasal && st == TouchState.Idle -> DsColor.sofia.color.copy(alpha = 1.0f)
                v == Variation.vasal && st == TouchState.Hovered -> DsColor.sofia.color.copy(alpha = 1.0f)
                v == Variation.vasal && st == TouchState.Focused -> DsColor.sofia.color.copy(alpha = 1.0f)
                v == Variation.vasal && st == TouchState.Touched -> DsColor.sofia.color.copy(alpha = 1.0f)
                v == Variation.orual && st == TouchState.Idle -> DsColor.sofia.color.copy(alpha = 1.0f)
                v == Variation.orual && st == TouchState.Hovered -> DsColor.sofia.color.copy(alpha = 1.0f)
                v == Variation.orual && st == TouchState.Focused -> DsColor.sofia.color.copy(alpha = 1.0f)
                v == Variation.orual && st == TouchState.Touched -> DsColor.sofia.color.copy(alpha = 1.0f)
                v == Variation.andel && st == TouchState.Idle -> DsColor.sofia.color.copy(alpha = 1.0f)
                v == Variation.andel && st == TouchState.Hovered -> DsColor.sofia.color.copy(alpha = 1.0f)
                v == Variation.andel && st == TouchState.Focused -> DsColor.sofia.color.copy(alpha = 1.0f)
                v == Variation.andel && st == TouchState.Touched -> DsColor.sofia.color.copy(alpha = 1.0f)
                v == Variation.somil && st == TouchState.Idle -> DsColor.sofia.color.copy(alpha = 1.0f)
                v == Variation.somil && st == TouchState.Hovered -> DsColor.sofia.color.copy(alpha = 1.0f)
                v == Variation.somil && st == TouchState.Focused -> DsColor.sofia.color.copy(alpha = 1.0f)
                v == Variation.somil && st == TouchState.Touched -> DsColor.sofia.color.copy(alpha = 1.0f)
                v == Variation.cazael && st == TouchState.Idle -> DsColor.sofia.color.copy(alpha = 1.0f)
                v == Variation.cazael && st == TouchState.Hovered -> DsColor.sofia.color.copy(alpha = 1.0f)
                v == Variation.cazael && st == TouchState.Focused -> DsColor.sofia.color.copy(alpha = 1.0f)
                v == Variation.cazael && st == TouchState.Touched -> DsColor.sofia.color.copy(alpha = 1.0f)
                else -> DsColor.sofia.color.copy(alpha = 1.0f)
            }
        }
        /**
         * False for every variation and the fallback, in step with StripeHeight returning null for
         * all of them.
         */
        val exists: (Variation) -> Boolean = { v ->
            when {
                v == Variation.elthos -> false
                v == Variation.tisael -> false
                v == Variation.vasal -> false
                v == Variation.orual -> false
                v == Variation.andel -> false
                v == Variation.somil -> false
                v == Variation.cazael -> false
                else -> false
            }
        }
    }


}
