/*
 * Holds the sizing, color, gradient and typography values for a compound button built from a
 * rounded container (ROOT), two layered outline figures, a square badge with an icon, a poster
 * area and a title and subtitle. Each nested object covers one visual part. Fixed values are plain
 * properties, and values that depend on the variant are lambdas a caller invokes with a Size, a
 * Style and/or a TouchState to get a Dp, Color, DsGradient or DsTypo. Nothing here is mutable. A
 * composable picks a style and size, tracks the touch state, and calls these lambdas each time it
 * draws, so the part objects can be read in any order.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.solea.SoleaColors

@Immutable
object VarPlateButton {

    /**
     * Style decides which part carries solid fill: capie fills only the badge with erbil, qull
     * gives the badge a gradient, and ichet fills the two figures with erbil and zeila while the
     * badge stays transparent.
     */
    enum class Style {
        capie,
        qull,
        ichet,
    }
    /**
     * bubba is the larger variant. Every size-keyed lambda below returns a value for bubba at
     * least as large as for ming, for example ROOT height 52dp versus 40dp.
     */
    enum class Size {
        bubba,
        ming,
    }

    /**
     * Next to secondFigure this shape is taller, narrower and inset from the right edge: for bubba
     * it is 68x30dp with a 4dp offset, versus 72x24dp with no offset.
     */
    object firstFigure {
        /**
         * Both Size entries have their own branch, so else is never reached now; it repeats ming's
         * value, which a new Size entry would fall back to.
         */
        val height = { size: Size ->
            when {
                size == Size.bubba -> 30.dp
                size == Size.ming -> 24.dp
                else -> 24.dp
            }
        }
        val width = { size: Size ->
            when {
                size == Size.bubba -> 68.dp
                size == Size.ming -> 53.dp
                else -> 53.dp
            }
        }
        val offsetRight = { size: Size ->
            when {
                size == Size.bubba -> 4.dp
                size == Size.ming -> 3.dp
                else -> 3.dp
            }
        }
        val rounding = { size: Size ->
            when {
                size == Size.bubba -> 6.dp
                size == Size.ming -> 4.dp
                else -> 4.dp
            }
        }
        /**
         * The state argument never changes the result, because all four states give the same color
         * for a given style. Any combination not listed reaches else and gets erbil, like ichet.
         */
        val fillColor = { style: Style, state: TouchState ->
            when {
                style == Style.capie && state == TouchState.Idle -> Color.Transparent
                style == Style.capie && state == TouchState.Hovered -> Color.Transparent
                style == Style.capie && state == TouchState.Focused -> Color.Transparent
                style == Style.capie && state == TouchState.Touched -> Color.Transparent
                style == Style.qull && state == TouchState.Idle -> Color.Transparent
                style == Style.qull && state == TouchState.Hovered -> Color.Transparent
                style == Style.qull && state == TouchState.Focused -> Color.Transparent
                style == Style.qull && state == TouchState.Touched -> Color.Transparent
                style == Style.ichet && state == TouchState.Idle -> DsColor.erbil.color.copy(alpha = 1f)
                style == Style.ichet && state == TouchState.Hovered -> DsColor.erbil.color.copy(alpha = 1f)
                style == Style.ichet && state == TouchState.Focused -> DsColor.erbil.color.copy(alpha = 1f)
                style == Style.ichet && state == TouchState.Touched -> DsColor.erbil.color.copy(alpha = 1f)
                else -> DsColor.erbil.color.copy(alpha = 1f)
            }
        }
        /**
         * The stroke does not depend on style or state, so the figure's outline still shows when
         * capie or qull leave its fill transparent.
         */
        val strokeColor = DsColor.sofia.color.copy(alpha = 0.08f)
        val strokeThickness = 1.dp
    }

    /**
     * This is the wider, flatter partner of firstFigure: 72x24dp for bubba and 56x20dp for ming.
     */
    object secondFigure {
        val height = { size: Size ->
            when {
                size == Size.bubba -> 24.dp
                size == Size.ming -> 20.dp
                else -> 20.dp
            }
        }
        val width = { size: Size ->
            when {
                size == Size.bubba -> 72.dp
                size == Size.ming -> 56.dp
                else -> 56.dp
            }
        }
        /**
         * Zero for both sizes, so this figure sits flush with the right edge while firstFigure is
         * pushed in by 3 or 4dp.
         */
        val offsetRight = { size: Size ->
            when {
                size == Size.bubba -> 0.dp
                size == Size.ming -> 0.dp
                else -> 0.dp
            }
        }
        val rounding = { size: Size ->
            when {
                size == Size.bubba -> 4.dp
                size == Size.ming -> 3.dp
                else -> 3.dp
            }
        }
        /**
         * The same pattern as firstFigure.fillColor, but ichet uses zeila here, so the two figures
         * get different solid colors.
         */
        val fillColor = { style: Style, state: TouchState ->
            when {
                style == Style.capie && state == TouchState.Idle -> Color.Transparent
                style == Style.capie && state == TouchState.Hovered -> Color.Transparent
                style == Style.capie && state == TouchState.Focused -> Color.Transparent
                style == Style.capie && state == TouchState.Touched -> Color.Transparent
                style == Style.qull && state == TouchState.Idle -> Color.Transparent
                style == Style.qull && state == TouchState.Hovered -> Color.Transparent
                style == Style.qull && state == TouchState.Focused -> Color.Transparent
                style == Style.qull && state == TouchState.Touched -> Color.Transparent
                style == Style.ichet && state == TouchState.Idle -> DsColor.zeila.color.copy(alpha = 1f)
                style == Style.ichet && state == TouchState.Hovered -> DsColor.zeila.color.copy(alpha = 1f)
                style == Style.ichet && state == TouchState.Focused -> DsColor.zeila.color.copy(alpha = 1f)
                style == Style.ichet && state == TouchState.Touched -> DsColor.zeila.color.copy(alpha = 1f)
                else -> DsColor.zeila.color.copy(alpha = 1f)
            }
        }
        val strokeColor = DsColor.sofia.color.copy(alpha = 0.08f)
        val strokeThickness = 1.dp
    }

    object ROOT {
        /**
         * Hovered and Focused replace osaka with a fixed literal color, while Idle and Touched
         * keep osaka. All four branches end at alpha 0.88.
         */
        val fillColor = { state: TouchState ->
            when {
                state == TouchState.Idle -> DsColor.osaka.color.copy(alpha = 0.88f)
                // copy(alpha = 0.88f) overrides the literal's opaque alpha so the hover and focus
                // fill matches the translucency of the osaka branches.
                state == TouchState.Hovered -> Color(0xFF141414).copy(alpha = 0.88f)
                state == TouchState.Focused -> Color(0xFF141414).copy(alpha = 0.88f)
                state == TouchState.Touched -> DsColor.osaka.color.copy(alpha = 0.88f)
                else -> DsColor.osaka.color.copy(alpha = 0.88f)
            }
        }
        /**
         * ROOT's outline uses sofia at 16% alpha, stronger than the figures' 8% and weaker than
         * the poster's 32%.
         */
        val strokeColor = DsColor.sofia.color.copy(alpha = 0.16f)
        val strokeThickness = 1.dp
        /**
         * The height minus the vertical padding leaves exactly the badge and poster height: bubba
         * gives 52 - 8 - 8 = 36dp and ming gives 40 - 6 - 6 = 28dp.
         */
        val height = { size: Size ->
            when {
                size == Size.bubba -> 52.dp
                size == Size.ming -> 40.dp
                else -> 40.dp
            }
        }
        val padTop = { size: Size ->
            when {
                size == Size.bubba -> 8.dp
                size == Size.ming -> 6.dp
                else -> 6.dp
            }
        }
        val padBottom = { size: Size ->
            when {
                size == Size.bubba -> 8.dp
                size == Size.ming -> 6.dp
                else -> 6.dp
            }
        }
        val padLeft = { size: Size ->
            when {
                size == Size.bubba -> 8.dp
                size == Size.ming -> 6.dp
                else -> 6.dp
            }
        }
        /**
         * Right padding is 12dp for both sizes, so horizontal padding is uneven: 8dp left versus
         * 12dp right for bubba, and 6dp versus 12dp for ming.
         */
        val padRight = { size: Size ->
            when {
                size == Size.bubba -> 12.dp
                size == Size.ming -> 12.dp
                else -> 12.dp
            }
        }
        /**
         * Corner radius grows with size, from 12dp for ming to 16dp for bubba.
         */
        val rounding = { size: Size ->
            when {
                size == Size.bubba -> 16.dp
                size == Size.ming -> 12.dp
                else -> 12.dp
            }
        }
    }

    /**
     * The badge is square, 36x36dp for bubba and 28x28dp for ming.
     */
    object badge {
        /**
         * Only capie gets a solid fill. qull is transparent here and gets its look from
         * fillGradient, and ichet shows no badge fill at all.
         */
        val fillColor = { style: Style, state: TouchState ->
            when {
                style == Style.capie && state == TouchState.Idle -> DsColor.erbil.color.copy(alpha = 1f)
                style == Style.capie && state == TouchState.Hovered -> DsColor.erbil.color.copy(alpha = 1f)
                style == Style.capie && state == TouchState.Focused -> DsColor.erbil.color.copy(alpha = 1f)
                style == Style.capie && state == TouchState.Touched -> DsColor.erbil.color.copy(alpha = 1f)
                style == Style.qull && state == TouchState.Idle -> Color.Transparent
                style == Style.qull && state == TouchState.Hovered -> Color.Transparent
                style == Style.qull && state == TouchState.Focused -> Color.Transparent
                style == Style.qull && state == TouchState.Touched -> Color.Transparent
                style == Style.ichet && state == TouchState.Idle -> Color.Transparent
                style == Style.ichet && state == TouchState.Hovered -> Color.Transparent
                style == Style.ichet && state == TouchState.Focused -> Color.Transparent
                style == Style.ichet && state == TouchState.Touched -> Color.Transparent
                else -> Color.Transparent
            }
        }

        // Only the qull style gets a gradient fill
        val fillGradient = { style: Style, state: TouchState ->
            when {
                // capie and ichet return the shared NO_GRADIENT, so only their solid fillColor, or
                // its absence, applies.
                style == Style.capie && state == TouchState.Idle -> DsGradient.NO_GRADIENT
                style == Style.capie && state == TouchState.Hovered -> DsGradient.NO_GRADIENT
                style == Style.capie && state == TouchState.Focused -> DsGradient.NO_GRADIENT
                style == Style.capie && state == TouchState.Touched -> DsGradient.NO_GRADIENT
                // The four qull branches are identical, running from madrid at startPoint (0, 0)
                // to hanoi at endPoint (1, 1). Each call builds a new anonymous DsGradient object
                // instead of reusing one.
                style == Style.qull && state == TouchState.Idle -> object : DsGradient() {
                    override val startPoint = arrayOf(0f, 0f)
                    override val endPoint = arrayOf(1f, 1f)
                    override val startColor = DsColor.madrid.color.copy(alpha = 1f)
                    override val endColor = DsColor.hanoi.color.copy(alpha = 1f)
                }
                style == Style.qull && state == TouchState.Hovered -> object : DsGradient() {
                    override val startPoint = arrayOf(0f, 0f)
                    override val endPoint = arrayOf(1f, 1f)
                    override val startColor = DsColor.madrid.color.copy(alpha = 1f)
                    override val endColor = DsColor.hanoi.color.copy(alpha = 1f)
                }
                style == Style.qull && state == TouchState.Focused -> object : DsGradient() {
                    override val startPoint = arrayOf(0f, 0f)
                    override val endPoint = arrayOf(1f, 1f)
                    override val startColor = DsColor.madrid.color.copy(alpha = 1f)
                    override val endColor = DsColor.hanoi.color.copy(alpha = 1f)
                }
                style == Style.qull && state == TouchState.Touched -> object : DsGradient() {
                    override val startPoint = arrayOf(0f, 0f)
                    override val endPoint = arrayOf(1f, 1f)
                    override val startColor = DsColor.madrid.color.copy(alpha = 1f)
                    override val endColor = DsColor.hanoi.color.copy(alpha = 1f)
                }
                style == Style.ichet && state == TouchState.Idle -> DsGradient.NO_GRADIENT
                style == Style.ichet && state == TouchState.Hovered -> DsGradient.NO_GRADIENT
                style == Style.ichet && state == TouchState.Focused -> DsGradient.NO_GRADIENT
                style == Style.ichet && state == TouchState.Touched -> DsGradient.NO_GRADIENT
                else -> DsGradient.NO_GRADIENT
            }
        }
        val height = { size: Size ->
            when {
                size == Size.bubba -> 36.dp
                size == Size.ming -> 28.dp
                else -> 28.dp
            }
        }
        val width = { size: Size ->
            when {
                size == Size.bubba -> 36.dp
                size == Size.ming -> 28.dp
                else -> 28.dp
            }
        }
        /**
         * The padding leaves exactly the icon size inside the badge: 36 - 2 × 10 = 16dp for bubba
         * and 28 - 2 × 6 = 16dp for ming, matching badgeIcon's 16dp.
         */
        val pad = { size: Size ->
            when {
                size == Size.bubba -> 10.dp
                size == Size.ming -> 6.dp
                else -> 6.dp
            }
        }
        /**
         * The radius scales with the badge, 8dp for bubba and 6dp for ming.
         */
        val rounding = { size: Size ->
            when {
                size == Size.bubba -> 8.dp
                size == Size.ming -> 6.dp
                else -> 6.dp
            }
        }
    }

    /**
     * The block is as tall as the badge and as wide as secondFigure: 72x36dp for bubba and 56x28dp
     * for ming.
     */
    object posterBlock {
        val height = { size: Size ->
            when {
                size == Size.bubba -> 36.dp
                size == Size.ming -> 28.dp
                else -> 28.dp
            }
        }
        val width = { size: Size ->
            when {
                size == Size.bubba -> 72.dp
                size == Size.ming -> 56.dp
                else -> 56.dp
            }
        }
    }

    /**
     * The poster is narrower than its block, leaving 8dp (72 - 64) for bubba and 6dp (56 - 50) for
     * ming.
     */
    object poster {
        val height = { size: Size ->
            when {
                size == Size.bubba -> 36.dp
                size == Size.ming -> 28.dp
                else -> 28.dp
            }
        }
        val rounding = { size: Size ->
            when {
                size == Size.bubba -> 8.dp
                size == Size.ming -> 6.dp
                else -> 6.dp
            }
        }
        val width = { size: Size ->
            when {
                size == Size.bubba -> 64.dp
                size == Size.ming -> 50.dp
                else -> 50.dp
            }
        }
        /**
         * Width matches this ratio for height: 36 × 16 / 9 = 64dp exactly for bubba, and 28 × 16 /
         * 9 ≈ 49.8dp, close to ming's 50dp.
         */
        val aspectRatio = 16f / 9f
        /**
         * sofia at 32% alpha, the most opaque outline among the parts.
         */
        val strokeColor = DsColor.sofia.color.copy(alpha = 0.32f)
        val strokeThickness = 1.dp
    }

    object textBlock {
        /**
         * The offset stays at 6dp for both sizes.
         */
        val offsetLeft = 6.dp
    }

    object badgeIcon {
        /**
         * The icon stays 16dp for both sizes; only the badge padding changes to fit around it.
         */
        val colorset = SoleaColors.white
        val width = 16.dp
        val height = 16.dp
    }

    object title {
        /**
         * The title is limited to one line.
         */
        val lineCount = 1
        /**
         * The subtitle typography is one step below: bubba's subtitle uses marynae, the same style
         * the title uses for ming.
         */
        val typo = { size: Size ->
            when {
                size == Size.bubba -> DsTypo.amphiris
                size == Size.ming -> DsTypo.marynae
                else -> DsTypo.marynae
            }
        }
        /**
         * The title is sofia at full opacity in every touch state, so pressing or hovering never
         * changes the text color.
         */
        val textColor = { state: TouchState ->
            when {
                state == TouchState.Idle -> DsColor.sofia.color.copy(alpha = 1f)
                state == TouchState.Hovered -> DsColor.sofia.color.copy(alpha = 1f)
                state == TouchState.Focused -> DsColor.sofia.color.copy(alpha = 1f)
                state == TouchState.Touched -> DsColor.sofia.color.copy(alpha = 1f)
                else -> DsColor.sofia.color.copy(alpha = 1f)
            }
        }
    }

    object subtitle {
        val lineCount = 1
        /**
         * The subtitle uses marynae for bubba and maira for ming.
         */
        val typo = { size: Size ->
            when {
                size == Size.bubba -> DsTypo.marynae
                size == Size.ming -> DsTypo.maira
                else -> DsTypo.maira
            }
        }
        /**
         * The subtitle is sofia at 72% alpha in every state, which separates it from the fully
         * opaque title.
         */
        val textColor = { state: TouchState ->
            when {
                state == TouchState.Idle -> DsColor.sofia.color.copy(alpha = 0.72f)
                state == TouchState.Hovered -> DsColor.sofia.color.copy(alpha = 0.72f)
                state == TouchState.Focused -> DsColor.sofia.color.copy(alpha = 0.72f)
                state == TouchState.Touched -> DsColor.sofia.color.copy(alpha = 0.72f)
                else -> DsColor.sofia.color.copy(alpha = 0.72f)
            }
        }
    }
}
