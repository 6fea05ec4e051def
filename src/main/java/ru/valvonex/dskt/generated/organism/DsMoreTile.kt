/*
 * Holds the style values for a tile as singletons, in three groups: per-touch-state colours,
 * scales and transition durations under Variant; aspect ratio and icon offset under Type; and icon
 * size, padding and caption styling under Narrow and Wide. A caller looks up a variant by key in
 * Variant.all and may swap it through byWidth for the available width. It then calls that
 * variant's ByState lambdas with the current TouchState. Type.all maps lowercase keys to shape
 * objects in the same way. Inside each object, many values copy a property declared above them, so
 * the declaration order matters.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.solea.SoleaColors

@Immutable
object DsMoreTile {

    /**
     * narrow builds one Narrow instance with the base defaults on first access, while wide returns
     * the Wide singleton; as shown, both expose the same values.
     */
    val narrow by lazy { DsMoreTile.Narrow() }
    val wide by lazy { DsMoreTile.Wide }

    @Immutable
    object Variant {

        /**
         * The only key is "natrus", bound to Natrus.Narrow; callers needing the width-appropriate
         * object pass the result through byWidth. Any other key yields null from the map.
         */
        val all by lazy {
            mapOf(
                "natrus" to Natrus.Narrow
            )
        }

        @Immutable
        open class BaseVariant {

            /**
             * Each lambda reads its property when invoked, not when the base constructor builds
             * it, so it returns the override from Wide or Narrow. Any TouchState other than the
             * four named ones falls to the touched value. Pressed values have no lambda of their
             * own.
             */
            val fillColorByState: (TouchState) -> androidx.compose.ui.graphics.Color = { touchState -> when (touchState) { TouchState.Focused -> focusedFillColor; TouchState.Hovered -> hoveredFillColor; TouchState.Idle -> idleFillColor; TouchState.Touched -> touchedFillColor; else -> touchedFillColor; } }
            val scaleRatioByState: (TouchState) -> Float = { touchState -> when (touchState) { TouchState.Focused -> focusedScaleRatio; TouchState.Hovered -> hoveredScaleRatio; TouchState.Idle -> idleScaleRatio; TouchState.Touched -> touchedScaleRatio; else -> touchedScaleRatio; } }
            val captionTextColorByState: (TouchState) -> Color = { touchState -> when (touchState) { TouchState.Focused -> focusedCaptionTextColor; TouchState.Hovered -> hoveredCaptionTextColor; TouchState.Idle -> idleCaptionTextColor; TouchState.Touched -> touchedCaptionTextColor; else -> touchedCaptionTextColor; } }
            val outlineColorByState: (TouchState) -> Color = { touchState -> when (touchState) { TouchState.Focused -> focusedOutlineColor; TouchState.Hovered -> hoveredOutlineColor; TouchState.Idle -> idleOutlineColor; TouchState.Touched -> touchedOutlineColor; else -> touchedOutlineColor; } }
            val iconColorKeyByState: (TouchState) -> SoleaColors = { touchState -> when (touchState) { TouchState.Focused -> focusedIconColorKey; TouchState.Hovered -> hoveredIconColorKey; TouchState.Idle -> idleIconColorKey; TouchState.Touched -> touchedIconColorKey; else -> touchedIconColorKey; } }
            val transitionDurationByState: (TouchState) -> Int = { touchState -> when (touchState) { TouchState.Focused -> focusedTransitionDuration; TouchState.Hovered -> hoveredTransitionDuration; TouchState.Idle -> idleTransitionDuration; TouchState.Touched -> touchedTransitionDuration; else -> touchedTransitionDuration; } }
            /**
             * These defaults apply to any subclass that overrides nothing: transparent colours,
             * zero durations, zero scale and zero geometry.
             */
            open val focusedFillColor: Color = Color.Transparent
            open val hoveredFillColor: Color = Color.Transparent
            open val idleFillColor: Color = Color.Transparent
            open val pressedFillColor: Color = Color.Transparent
            open val touchedFillColor: Color = Color.Transparent
            open val focusedOutlineColor: Color = Color.Transparent
            open val hoveredOutlineColor: Color = Color.Transparent
            open val idleOutlineColor: Color = Color.Transparent
            open val pressedOutlineColor: Color = Color.Transparent
            open val touchedOutlineColor: Color = Color.Transparent
            open val focusedTransitionDuration = 0
            open val hoveredTransitionDuration = 0
            open val idleTransitionDuration = 0
            open val pressedTransitionDuration = 0
            open val touchedTransitionDuration = 0
            open val focusedScaleRatio = 0f
            open val hoveredScaleRatio = 0f
            open val idleScaleRatio = 0f
            open val touchedScaleRatio = 0f
            /**
             * Icon colours are kept as SoleaColors keys rather than Color values.
             */
            open val focusedIconColorKey: SoleaColors = SoleaColors.bypass
            open val hoveredIconColorKey: SoleaColors = SoleaColors.bypass
            open val idleIconColorKey: SoleaColors = SoleaColors.bypass
            open val touchedIconColorKey: SoleaColors = SoleaColors.bypass
            open val focusedCaptionTextColor: Color = Color.Transparent
            open val hoveredCaptionTextColor: Color = Color.Transparent
            open val idleCaptionTextColor: Color = Color.Transparent
            open val pressedCaptionTextColor: Color = Color.Transparent
            open val touchedCaptionTextColor: Color = Color.Transparent
            /**
             * Outline and corner geometry does not vary by state, so no ByState lambda covers it.
             */
            open val outlineOffset: Dp = 0.dp
            open val outlineRounding: Dp = 0.dp
            open val outlineThickness: Dp = 0.dp
            open val rounding: Dp = 0.dp

            /**
             * Variants without a width split keep themselves at every width.
             */
            open fun byWidth(dp:Dp): BaseVariant = this
        }

        @Immutable
        open class Natrus : BaseVariant() {

            companion object {
                // Narrow layout below 600dp, wide from 600dp on
                fun byWidth(atWidth:Dp): Natrus {
                    return if (atWidth < 600.dp) Narrow else Wide
                }
            }

            /**
             * Final, so Wide and Narrow cannot change the rule; the receiver is ignored, so
             * Narrow.byWidth(800.dp) returns Wide.
             */
            final override fun byWidth(dp:Dp): BaseVariant = Companion.byWidth(dp)

            @Immutable
            object Wide : Natrus() {
                // Each property that copies another names one declared earlier in this object;
                // initializers run top to bottom, so moving a source below its copy would read the
                // field before it is set.
                override val focusedCaptionTextColor = DsColor.mexico.color
                override val focusedFillColor = Color(0xFF231F34)
                override val focusedIconColorKey = SoleaColors.bypass
                override val focusedOutlineColor = Color.Transparent
                override val focusedTransitionDuration = 200
                override val hoveredCaptionTextColor = DsColor.sofia.color
                // Hovered mirrors focused for fill, icon and outline, but not for caption colour
                // (sofia vs mexico).
                override val hoveredFillColor = focusedFillColor
                override val hoveredIconColorKey = focusedIconColorKey
                override val hoveredOutlineColor = focusedOutlineColor
                override val hoveredTransitionDuration = 200
                override val idleCaptionTextColor = focusedCaptionTextColor
                override val idleFillColor = DsColor.varna.color
                override val idleIconColorKey = hoveredIconColorKey
                override val idleOutlineColor = hoveredOutlineColor
                override val idleTransitionDuration = 400
                override val pressedCaptionTextColor = focusedCaptionTextColor
                // touchedFillColor and touchedOutlineColor copy the pressed values, which is how
                // pressed styling reaches the touched lambdas.
                override val pressedFillColor = Color(0xFF191524)
                override val pressedOutlineColor = idleOutlineColor
                override val pressedTransitionDuration = 200
                // Caption switches from mexico when idle to sofia when touched or hovered.
                override val touchedCaptionTextColor = DsColor.sofia.color
                override val touchedFillColor = pressedFillColor
                override val touchedIconColorKey = idleIconColorKey
                override val touchedOutlineColor = pressedOutlineColor
                override val touchedTransitionDuration = 200
                override val rounding = 16.dp
                // Scales relative to idle at 1f: focus and hover enlarge to 1.04, touch shrinks to
                // 0.96.
                override val focusedScaleRatio = 1.04f
                override val hoveredScaleRatio = focusedScaleRatio
                override val idleScaleRatio = 1f
                override val touchedScaleRatio = 0.96f
                override val outlineOffset = 0.dp
                // Thickness and rounding copy the offset, so all three are 0.dp.
                override val outlineThickness = outlineOffset
                override val outlineRounding = outlineOffset
            }
            @Immutable
            object Narrow : Natrus() {
                /**
                 * As shown, Narrow differs from Wide only in rounding, 12.dp against 16.dp.
                 */
                override val rounding = 12.dp
                override val focusedScaleRatio = 1.04f
                override val hoveredScaleRatio = focusedScaleRatio
                override val idleScaleRatio = 1f
                override val touchedScaleRatio = 0.96f
                /**
                 * Idle transitions take 400 and every other state 200, the same as in Wide.
                 */
                override val focusedTransitionDuration = 200
                override val hoveredTransitionDuration = 200
                override val idleTransitionDuration = 400
                override val pressedTransitionDuration = 200
                override val touchedTransitionDuration = 200
                override val focusedFillColor = Color(0xFF231F34)
                override val focusedIconColorKey = SoleaColors.bypass
                override val focusedOutlineColor = androidx.compose.ui.graphics.Color.Transparent
                override val hoveredFillColor = focusedFillColor
                override val hoveredIconColorKey = focusedIconColorKey
                override val hoveredOutlineColor = focusedOutlineColor
                override val idleFillColor = DsColor.varna.color
                override val idleIconColorKey = hoveredIconColorKey
                override val idleOutlineColor = hoveredOutlineColor
                override val pressedFillColor = Color(0xFF191524)
                override val pressedOutlineColor = idleOutlineColor
                override val touchedFillColor = pressedFillColor
                override val touchedIconColorKey = idleIconColorKey
                override val touchedOutlineColor = pressedOutlineColor
                override val focusedCaptionTextColor = DsColor.mexico.color
                override val hoveredCaptionTextColor = DsColor.sofia.color
                override val idleCaptionTextColor = DsColor.mexico.color
                override val pressedCaptionTextColor = DsColor.mexico.color
                override val touchedCaptionTextColor = DsColor.sofia.color
                override val outlineOffset = 0.dp
                override val outlineThickness = outlineOffset
                override val outlineRounding = outlineOffset
            }
        }
    }

    @Immutable
    object Type {

        val all by lazy {
            mapOf(
                "poster" to DsMoreTile.Type.Poster,
                "posteralt" to DsMoreTile.Type.PosterAlt,
                "horizontalposteralt" to DsMoreTile.Type.HorizontalPosterAlt
            )
        }

        @Immutable
        open class BaseType {

            /**
             * A Type that overrides nothing reports aspect ratio 0.0f.
             */
            open val aspectRatio: Float = 0.0f

            open val iconOffsetTop: Dp = 0.dp
        }

        @Immutable
        object HorizontalPosterAlt : BaseType() {
            /**
             * The only type with an aspect ratio above 1; the two poster types share one below 1.
             */
            override val aspectRatio: Float = 1.7777778f
            override val iconOffsetTop: Dp = 8.dp
        }

        @Immutable
        object Poster : BaseType() {
            /**
             * Poster and PosterAlt hold identical values and differ only as separate keys and
             * objects.
             */
            override val aspectRatio: Float = 0.6515151f
            override val iconOffsetTop: Dp = 8.dp
        }

        @Immutable
        object PosterAlt : BaseType() {
            override val aspectRatio: Float = 0.6515151f
            override val iconOffsetTop: Dp = 8.dp
        }
    }

    /**
     * Wide repeats every Narrow value. Narrow's own initializers run in its constructor before
     * Wide's fields are set, and Wide redeclares iconWidth and padY after their sources, so the
     * getters return Wide's values.
     */
    @Immutable
    object Wide : Narrow() {
        override val iconHeight = 20.dp
        override val iconWidth = iconHeight
        override val padX = 12.dp
        override val padY = padX
        override val captionTypo = DsTypo.amphiris
        override val captionGravityX = "center"
        override val captionGravityY = "center"
    }
    @Immutable
    open class Narrow {
        open val iconHeight: Dp = 20.dp
        /**
         * Square icon by default: width follows height, 20.dp each.
         */
        open val iconWidth: Dp = iconHeight
        open val padX: Dp = 12.dp
        /**
         * Padding is equal on both axes unless padY is overridden.
         */
        open val padY: Dp = padX
        open val captionTypo: DsTypo = DsTypo.amphiris
        /**
         * Caption alignment is a string; only "center" appears here.
         */
        open val captionGravityX: String = "center"
        open val captionGravityY: String = "center"
    }
}
