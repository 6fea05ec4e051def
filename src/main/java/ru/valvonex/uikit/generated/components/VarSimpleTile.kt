/*
 * Defines design tokens for a tile component as fixed values and lookup lambdas that map an active
 * flag, Style, Size, TouchState or Composition to a Color, Dp, typography, gradient, opacity or
 * duration. Callers pick a nested object for one part of the tile (caption, content, icon,
 * leftIcon or ROOT) and invoke its lambda with the current variant. The lambdas hold no state of
 * their own, so the order in which they are called does not matter. Most `when` blocks end in an
 * `else` that repeats one of the listed results.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.solea.SoleaColors

@Immutable
public object VarSimpleTile {

    /**
     * Selects the colour scheme. It is read by caption.textColor, ROOT.fillColor and
     * ROOT.fillGradient.
     */
    public enum class Style {
        fire, moon, water
    }

    /**
     * Has a single constant. icon.exists maps it to false, so that lambda returns false for every
     * possible input.
     */
    public enum class Composition {
        bryan
    }

    public object caption {
        /**
         * Every branch uses DsColor.sofia and changes only its alpha. Only inactive moon drops to
         * 0.72, for each of the four touch states. For example, textColor(false, Style.moon,
         * TouchState.Hovered) gives sofia at 0.72, while textColor(false, Style.water,
         * TouchState.Hovered) gives 1. The `else` catches any TouchState not tested above and
         * returns alpha 1.
         */
        public val textColor: (isActive: Boolean, style: Style, state: TouchState) -> Color =
            { isActive, style, state ->
                when {
                    isActive && style == Style.fire && state == TouchState.Idle ->
                        DsColor.sofia.color.copy(alpha = 1f)
                    isActive && style == Style.fire && state == TouchState.Hovered ->
                        DsColor.sofia.color.copy(alpha = 1f)
                    isActive && style == Style.fire && state == TouchState.Focused ->
                        DsColor.sofia.color.copy(alpha = 1f)
                    isActive && style == Style.fire && state == TouchState.Touched ->
                        DsColor.sofia.color.copy(alpha = 1f)
                    isActive && style == Style.moon && state == TouchState.Idle ->
                        DsColor.sofia.color.copy(alpha = 1f)
                    isActive && style == Style.moon && state == TouchState.Hovered ->
                        DsColor.sofia.color.copy(alpha = 1f)
                    isActive && style == Style.moon && state == TouchState.Focused ->
                        DsColor.sofia.color.copy(alpha = 1f)
                    isActive && style == Style.moon && state == TouchState.Touched ->
                        DsColor.sofia.color.copy(alpha = 1f)
                    isActive && style == Style.water && state == TouchState.Idle ->
                        DsColor.sofia.color.copy(alpha = 1f)
                    isActive && style == Style.water && state == TouchState.Hovered ->
                        DsColor.sofia.color.copy(alpha = 1f)
                    isActive && style == Style.water && state == TouchState.Focused ->
                        DsColor.sofia.color.copy(alpha = 1f)
                    isActive && style == Style.water && state == TouchState.Touched ->
                        DsColor.sofia.color.copy(alpha = 1f)
                    !isActive && style == Style.fire && state == TouchState.Idle ->
                        DsColor.sofia.color.copy(alpha = 1f)
                    !isActive && style == Style.fire && state == TouchState.Hovered ->
                        DsColor.sofia.color.copy(alpha = 1f)
                    !isActive && style == Style.fire && state == TouchState.Focused ->
                        DsColor.sofia.color.copy(alpha = 1f)
                    !isActive && style == Style.fire && state == TouchState.Touched ->
                        DsColor.sofia.color.copy(alpha = 1f)
                    !isActive && style == Style.moon && state == TouchState.Idle ->
                        DsColor.sofia.color.copy(alpha = 0.72f)
                    !isActive && style == Style.moon && state == TouchState.Hovered ->
                        DsColor.sofia.color.copy(alpha = 0.72f)
                    !isActive && style == Style.moon && state == TouchState.Focused ->
                        DsColor.sofia.color.copy(alpha = 0.72f)
                    !isActive && style == Style.moon && state == TouchState.Touched ->
                        DsColor.sofia.color.copy(alpha = 0.72f)
                    !isActive && style == Style.water && state == TouchState.Idle ->
                        DsColor.sofia.color.copy(alpha = 1f)
                    !isActive && style == Style.water && state == TouchState.Hovered ->
                        DsColor.sofia.color.copy(alpha = 1f)
                    !isActive && style == Style.water && state == TouchState.Focused ->
                        DsColor.sofia.color.copy(alpha = 1f)
                    !isActive && style == Style.water && state == TouchState.Touched ->
                        DsColor.sofia.color.copy(alpha = 1f)

                    else -> DsColor.sofia.color.copy(alpha = 1f)
                }

            }
        /**
         * luke yields null instead of a count, so callers must handle the nullable Int. grant
         * allows 2, and pookie, chase and the fallback allow 1.
         */
        public val lineCountMax: (size: Size) -> Int? = { size ->
            when (size) {
                Size.luke -> null
                Size.pookie -> 1
                Size.grant -> 2
                Size.chase -> 1
                else -> 1
            }
        }
        /**
         * Is a plain value, not a lambda, so it is the same for every size. For pookie and chase
         * it equals lineCountMax, giving min and max both 1. grant gives the range 1 to 2.
         */
        public val lineCountMin: Int = 1
        /**
         * Is 0.dp for every size, including the fallback.
         */
        public val offsetTop: (size: Size) -> Dp = { size ->
            when (size) {
                Size.luke -> 0.dp
                Size.pookie -> 0.dp
                Size.grant -> 0.dp
                Size.chase -> 0.dp
                else -> 0.dp
            }
        }
        /**
         * luke is the only size with DsTypo.marynae. Every other size, and the fallback, uses
         * DsTypo.amphiris.
         */
        public val typo: (size: Size) -> DsTypo = { size ->
            when (size) {
                Size.luke -> DsTypo.marynae
                Size.pookie -> DsTypo.amphiris
                Size.grant -> DsTypo.amphiris
                Size.chase -> DsTypo.amphiris
                else -> DsTypo.amphiris
            }
        }
    }

    public object content {
        /**
         * Is 16.dp for every size, unlike ROOT.heightMin, which varies by size.
         */
        public val heightMin: (size: Size) -> Dp = { size ->
            when (size) {
                Size.luke -> 16.dp
                Size.pookie -> 16.dp
                Size.grant -> 16.dp
                Size.chase -> 16.dp
                else -> 16.dp
            }
        }
        public val offsetX: Dp = 0.dp
        /**
         * Is set from offsetX when the object is initialised, so both are 0.dp and editing
         * offsetX's value moves both offsets.
         */
        public val offsetY: Dp = offsetX
    }

    public object icon {
        /**
         * Depends only on isActive. The result is SoleaColors.white when active and
         * SoleaColors.dublin otherwise, for each listed touch state and the fallback.
         */
        public val colorset: (isActive: Boolean, state: TouchState) -> SoleaColors = { isActive, state ->
            when {
                isActive && state == TouchState.Idle -> SoleaColors.white
                isActive && state == TouchState.Hovered -> SoleaColors.white
                isActive && state == TouchState.Focused -> SoleaColors.white
                isActive && state == TouchState.Touched -> SoleaColors.white
                !isActive && state == TouchState.Idle -> SoleaColors.dublin
                !isActive && state == TouchState.Hovered -> SoleaColors.dublin
                !isActive && state == TouchState.Focused -> SoleaColors.dublin
                !isActive && state == TouchState.Touched -> SoleaColors.dublin
                else -> SoleaColors.dublin
            }
        }
        /**
         * This `when` has no `else`, so it must cover every Composition constant. Adding a
         * constant to Composition fails to compile until a branch is added here.
         */
        public val exists: (composition: Composition) -> Boolean = { composition ->
            when (composition) {
                Composition.bryan -> false
            }
        }
        /**
         * Is 0.dp for every size, the same as caption.offsetTop.
         */
        public val offsetTop: (size: Size) -> Dp = { size ->
            when (size) {
                Size.luke -> 0.dp
                Size.pookie -> 0.dp
                Size.grant -> 0.dp
                Size.chase -> 0.dp
                else -> 0.dp
            }
        }
    }

    /**
     * Holds fixed values with no lambdas: a 20.dp height and an 8.dp gap on its right.
     */
    public object leftIcon {
        public val height: Dp = 20.dp
        public val offsetRight: Dp = 8.dp
    }

    /**
     * Is declared after the objects that use it; nested declaration order does not affect lookup.
     * It keys heights, paddings, rounding, caption line counts and typography.
     */
    public enum class Size {
        luke, pookie, grant, chase
    }

    public object ROOT {
        /**
         * Idle uses a DsColor token, Hovered and Focused share one literal ARGB colour, and
         * Touched uses another. Active moon and active water give identical results. Inactive moon
         * is the only case that uses alpha instead: sofia at 0.08 for Idle and Touched, and 0.16
         * for Hovered and Focused. The `else` returns the same colour as inactive water Touched.
         */
        public val fillColor: (isActive: Boolean, style: Style, state: TouchState) -> Color =
            { isActive, style, state ->
                when {
                    isActive && style == Style.fire && state == TouchState.Idle ->
                        DsColor.dublin.color.copy(alpha = 1f)
                    isActive && style == Style.fire && state == TouchState.Hovered ->
                        Color(0XFF837F94).copy(alpha = 1f)
                    isActive && style == Style.fire && state == TouchState.Focused ->
                        Color(0XFF837F94).copy(alpha = 1f)
                    isActive && style == Style.fire && state == TouchState.Touched ->
                        Color(0XFF767187).copy(alpha = 1f)
                    isActive && style == Style.moon && state == TouchState.Idle ->
                        DsColor.jaffa.color.copy(alpha = 1f)
                    isActive && style == Style.moon && state == TouchState.Hovered ->
                        Color(0XFF686093).copy(alpha = 1f)
                    isActive && style == Style.moon && state == TouchState.Focused ->
                        Color(0XFF686093).copy(alpha = 1f)
                    isActive && style == Style.moon && state == TouchState.Touched ->
                        Color(0XFF56507B).copy(alpha = 1f)
                    isActive && style == Style.water && state == TouchState.Idle ->
                        DsColor.jaffa.color.copy(alpha = 1f)
                    isActive && style == Style.water && state == TouchState.Hovered ->
                        Color(0XFF686093).copy(alpha = 1f)
                    isActive && style == Style.water && state == TouchState.Focused ->
                        Color(0XFF686093).copy(alpha = 1f)
                    isActive && style == Style.water && state == TouchState.Touched ->
                        Color(0XFF56507B).copy(alpha = 1f)
                    !isActive && style == Style.fire && state == TouchState.Idle ->
                        DsColor.varna.color.copy(alpha = 1f)
                    !isActive && style == Style.fire && state == TouchState.Hovered ->
                        Color(0XFF231F34).copy(alpha = 1f)
                    !isActive && style == Style.fire && state == TouchState.Focused ->
                        Color(0XFF231F34).copy(alpha = 1f)
                    !isActive && style == Style.fire && state == TouchState.Touched ->
                        Color(0XFF191524).copy(alpha = 1f)
                    !isActive && style == Style.moon && state == TouchState.Idle ->
                        DsColor.sofia.color.copy(alpha = 0.08f)
                    !isActive && style == Style.moon && state == TouchState.Hovered ->
                        DsColor.sofia.color.copy(alpha = 0.16f)
                    !isActive && style == Style.moon && state == TouchState.Focused ->
                        DsColor.sofia.color.copy(alpha = 0.16f)
                    !isActive && style == Style.moon && state == TouchState.Touched ->
                        DsColor.sofia.color.copy(alpha = 0.08f)
                    !isActive && style == Style.water && state == TouchState.Idle ->
                        DsColor.varna.color.copy(alpha = 1f)
                    !isActive && style == Style.water && state == TouchState.Hovered ->
                        Color(0XFF28233B).copy(alpha = 1f)
                    !isActive && style == Style.water && state == TouchState.Focused ->
                        Color(0XFF28233B).copy(alpha = 1f)
                    !isActive && style == Style.water && state == TouchState.Touched ->
                        Color(0XFF161321).copy(alpha = 1f)

                    else -> Color(0XFF161321).copy(alpha = 1f)
                }

            }
        /**
         * Only active moon and active water get a gradient. It goes from DsColor.tanga at alpha 0
         * at startPoint (0, 0.5) to alpha 1 at endPoint (1, 0.5). Those two cases build a new
         * anonymous DsGradient on every call, while all other cases return the shared NO_GRADIENT.
         */
        public val fillGradient: (isActive: Boolean, style: Style) -> DsGradient = { isActive, style ->
            when {
                isActive && style == Style.fire -> DsGradient.NO_GRADIENT
                isActive && style == Style.moon -> object : DsGradient() {
                    override val endColor: Color = DsColor.tanga.color.copy(alpha = 1f)
                    override val startColor: Color = DsColor.tanga.color.copy(alpha = 0f)
                    override val endPoint: Array<Float> = arrayOf(1f, 0.5f)
                    override val startPoint: Array<Float> = arrayOf(0f, 0.5f)
                }
                isActive && style == Style.water -> object : DsGradient() {
                    override val endColor: Color = DsColor.tanga.color.copy(alpha = 1f)
                    override val startColor: Color = DsColor.tanga.color.copy(alpha = 0f)
                    override val endPoint: Array<Float> = arrayOf(1f, 0.5f)
                    override val startPoint: Array<Float> = arrayOf(0f, 0.5f)
                }
                !isActive && style == Style.fire -> DsGradient.NO_GRADIENT
                !isActive && style == Style.moon -> DsGradient.NO_GRADIENT
                !isActive && style == Style.water -> DsGradient.NO_GRADIENT
                else -> DsGradient.NO_GRADIENT
            }
        }
        /**
         * pookie is 36.dp, luke is 40.dp, and grant, chase and the fallback are 48.dp.
         */
        public val heightMin: (size: Size) -> Dp = { size ->
            when (size) {
                Size.luke -> 40.dp
                Size.pookie -> 36.dp
                Size.grant -> 48.dp
                Size.chase -> 48.dp
                else -> 48.dp
            }
        }
        /**
         * The `when` over a Boolean has `true` and `else`, so false gives 0.32.
         */
        public val opacity: (isActive: Boolean) -> Float = { isActive ->
            when (isActive) {
                true -> 1f
                else -> 0.32f
            }
        }
        /**
         * Matches padTop for every size. Subtracting both from ROOT.heightMin gives: luke 40 - 12
         * - 12 = 16 and pookie 36 - 10 - 10 = 16, both equal to content.heightMin. chase leaves 48
         * - 14 - 14 = 20, and grant leaves 48 - 4 - 4 = 40.
         */
        public val padBottom: (size: Size) -> Dp = { size ->
            when (size) {
                Size.luke -> 12.dp
                Size.pookie -> 10.dp
                Size.grant -> 4.dp
                Size.chase -> 14.dp
                else -> 14.dp
            }
        }
        /**
         * Matches padRight for every size. grant uses 4.dp on all four sides, the smallest padding
         * of any size.
         */
        public val padLeft: (size: Size) -> Dp = { size ->
            when (size) {
                Size.luke -> 8.dp
                Size.pookie -> 16.dp
                Size.grant -> 4.dp
                Size.chase -> 16.dp
                else -> 16.dp
            }
        }
        public val padRight: (size: Size) -> Dp = { size ->
            when (size) {
                Size.luke -> 8.dp
                Size.pookie -> 16.dp
                Size.grant -> 4.dp
                Size.chase -> 16.dp
                else -> 16.dp
            }
        }
        public val padTop: (size: Size) -> Dp = { size ->
            when (size) {
                Size.luke -> 12.dp
                Size.pookie -> 10.dp
                Size.grant -> 4.dp
                Size.chase -> 14.dp
                else -> 14.dp
            }
        }
        /**
         * luke and pookie round at 12.dp, and grant, chase and the fallback at 16.dp.
         */
        public val rounding: (size: Size) -> Dp = { size ->
            when (size) {
                Size.luke -> 12.dp
                Size.pookie -> 12.dp
                Size.grant -> 16.dp
                Size.chase -> 16.dp
                else -> 16.dp
            }
        }
        /**
         * Idle maps to 400. Hovered and any other state map to 80, so the Idle value is five times
         * longer.
         */
        public val transitionDuration: (state: TouchState) -> Int = { state ->
            when (state) {
                TouchState.Idle -> 400
                TouchState.Hovered -> 80
                else -> 80
            }
        }
    }
}
