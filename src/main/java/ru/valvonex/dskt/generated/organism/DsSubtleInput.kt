/*
 * Holds the fixed design values of a subtle text input: sizes, colors, typography, animation
 * durations and tooltip settings. These are split into a size variant (Narrow or Wide), a stripe
 * mode and an icon type. StripeMode and Type also expose string-keyed maps for choosing a mode or
 * type by name. Boolean selector lambdas inside Narrow and BaseStripeMode choose one of two paired
 * values. They read the open properties at call time, so a subclass's overrides are what they
 * return. Nothing here changes after construction, which the Compose @Immutable markers declare.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.DsShadow
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem

@Immutable
object DsSubtleInput {
    /**
     * Created on first read; later reads return that same Narrow instance.
     */
    internal val narrow: Narrow by lazy { Narrow() }
    /**
     * Wide is an object, so the lazy only defers touching it until first read and always yields
     * that single instance.
     */
    internal val wide: Wide by lazy { Wide }

    @Immutable
    open class Narrow {
        open val bodyHeight = 40f.dp
        open val captionOffsetTop = 8f.dp
        open val captionTypo = DsTypo.metioche
        open val cursorBlinkCycleDuration = 1000
        open val cursorColor = DsColor.madrid.color
        open val cursorGravityY = "end"
        open val cursorHeight = 32f.dp
        open val cursorOffsetX = (-1f).dp
        open val cursorWidth = 2f.dp
        open val errorCaptionColor = DsColor.hanoi.color
        open val errorTransitionDurationIn = 400
        open val errorValueColor = DsColor.hanoi.color
        open val iconActiveOpacity = 1.0f
        open val iconActiveTransitionDurationIn = 400
        open val iconBlinkCycleDuration = 1400
        open val iconBlinkOpacityEnd = 0.24f
        open val iconBlinkOpacityStart = 1.0f
        open val iconInactiveOpacity = 0.32f
        open val iconInactiveTransitionDurationIn = 80
        open val iconOffsetRight = 12f.dp
        /**
         * Initializers run top to bottom in the constructor, so a value copied from another, like
         * this one from cursorHeight (32 dp), must stay below its source. The same holds for
         * labelTypo, placeholderHeight, progressBarHeight, stripeHeight, tooltipOffsetY,
         * valueHeight and valueTypo.
         */
        open val iconSize = cursorHeight
        open val iconSpaceX = 44f.dp
        open val labelColor = DsColor.dublin.color
        open val labelHeight = 20f.dp
        open val labelLineCount = 1
        open val labelOffsetBottom = 4f.dp
        open val labelTypo = captionTypo
        open val normalCaptionColor = DsColor.axum.color
        open val normalTransitionDurationIn = 80
        open val normalValueColor = DsColor.sofia.color
        open val placeholderColor = DsColor.dublin.color
        open val placeholderHeight = iconSize
        open val placeholderLineCount = 1
        open val placeholderTypo = DsTypo.thebe
        open val progressBarGravityY = "start"
        /**
         * Chain of copies: cursorWidth 2 dp gives progressBarHeight 2 dp, which in turn gives
         * stripeHeight 2 dp, so stripe, bar and cursor width share one thickness.
         */
        open val progressBarHeight = cursorWidth
        open val progressBarWidthTransitionDuration = 200
        open val stripeHeight = progressBarHeight
        open val stripeOffsetTop = 6f.dp
        open val tooltipCompositionData = DsTooltip.Composition.Bithis
        /**
         * Negated caption offset: with captionOffsetTop at 8 dp this is -8 dp.
         */
        open val tooltipOffsetY = -captionOffsetTop
        open val tooltipSize = DsTooltip.Size.Aries
        open val tooltipStyle = DsTooltip.Style.Otto
        open val tooltipWidthMin = 200f.dp
        /**
         * Through placeholderHeight and iconSize this resolves to cursorHeight, 32 dp, so value,
         * placeholder, icon and cursor share one height.
         */
        open val valueHeight = placeholderHeight
        open val valueLineCount = 1
        open val valueTypo = placeholderTypo

        /**
         * Selector lambdas are built once per instance but read the getters when invoked, so a
         * subclass override is what they return. For example, false gives iconInactiveOpacity,
         * 0.32f.
         */
        internal val iconOpacityByState: (Boolean) -> Float = { isActive ->
            when (isActive) {
                true -> iconActiveOpacity
                false -> iconInactiveOpacity
            }
        }

        /**
         * Here true picks the error duration (400) and false the normal one (80), the same
         * error/normal split used by the caption and value color selectors below.
         */
        internal val transitionDurationInByState: (Boolean) -> Int = { isActive ->
            when (isActive) {
                true -> errorTransitionDurationIn
                false -> normalTransitionDurationIn
            }
        }

        /**
         * True selects the active icon duration, 400; false selects the inactive one, 80.
         */
        internal val iconTransitionDurationInByState: (Boolean) -> Int = { isActive ->
            when (isActive) {
                true -> iconActiveTransitionDurationIn
                false -> iconInactiveTransitionDurationIn
            }
        }

        internal val captionColorByState: (Boolean) -> Color = { isActive ->
            when (isActive) {
                true -> errorCaptionColor
                false -> normalCaptionColor
            }
        }

        internal val valueColorByState: (Boolean) -> Color = { isActive ->
            when (isActive) {
                true -> errorValueColor
                false -> normalValueColor
            }
        }
    }

    @Immutable
    object StripeMode {
        /**
         * Every default color chains back to transparent and there is no progress bar, so a mode
         * that overrides nothing has only transparent colors.
         */
        @Immutable
        open class BaseStripeMode {
            open val errorProgressBarColor = Color.Transparent
            open val errorStripeColor = errorProgressBarColor
            open val normalProgressBarColor = errorProgressBarColor
            open val normalStripeColor = normalProgressBarColor
            open val hasProgressBar = false

            /**
             * For Regular, true gives hanoi and false gives berbera; for Progressable, both states
             * give berbera.
             */
            internal val stripeColorByState: (Boolean) -> Color = { isActive ->
                when (isActive) {
                    true -> errorStripeColor
                    false -> normalStripeColor
                }
            }

            /**
             * Regular returns transparent in both states, so only Progressable yields a visible
             * bar color: hanoi when true, axum when false.
             */
            internal val progressBarColorByState: (Boolean) -> Color = { isActive ->
                when (isActive) {
                    true -> errorProgressBarColor
                    false -> normalProgressBarColor
                }
            }
        }

        @Immutable
        object Progressable: BaseStripeMode() {
            override val errorProgressBarColor = DsColor.hanoi.color
            override val errorStripeColor = DsColor.berbera.color
            override val normalProgressBarColor = DsColor.axum.color
            override val normalStripeColor = DsColor.berbera.color
            override val hasProgressBar = true
        }

        @Immutable
        object Regular: BaseStripeMode() {
            override val errorProgressBarColor = Color.Transparent
            override val errorStripeColor = DsColor.hanoi.color
            override val normalProgressBarColor = Color.Transparent
            override val normalStripeColor = DsColor.berbera.color
            override val hasProgressBar = false
        }

        /**
         * Name-to-mode table; Map.get with any key other than regular or progressable returns
         * null.
         */
        internal val all by lazy {
            mapOf(
                "regular" to Regular,
                "progressable" to Progressable,
            )
        }
    }

    @Immutable
    object Type {
        @Immutable
        open class BaseType {
            /**
             * The defaults describe an input with no icon; Plain repeats them unchanged.
             */
            open val hasIcon = false
            open val icon: SoleaTypedItem = SoleaTypedItem.NOTHING
            open val iconActiveShadow: DsShadow = DsShadow.NO_SHADOW
            open val iconColorKey = SoleaColors.bypass
        }

        @Immutable
        object Plain: BaseType() {
            override val hasIcon = false
            override val icon = SoleaTypedItem.NOTHING
            override val iconActiveShadow = DsShadow.NO_SHADOW
            override val iconColorKey = SoleaColors.bypass
        }

        @Immutable
        object Voice: BaseType() {
            override val hasIcon = true
            override val icon = SoleaTypedItem.voiceSearch_32
            /**
             * Zero offsets keep the shadow centred on the icon, and the blur radius is 10 dp
             * doubled, 20 dp.
             */
            override val iconActiveShadow = object : DsShadow() {
                override val color = DsColor.york.color
                override val blurRadius = 10f.dp * 2
                override val offsetX = 0f.dp
                override val offsetY = 0f.dp
            }
            override val iconColorKey = SoleaColors.red
        }

        /**
         * Lookup by plain or voice; any other name gives null from Map.get.
         */
        internal val all by lazy {
            mapOf(
                "plain" to Plain,
                "voice" to Voice,
            )
        }
    }

    /**
     * Every value re-declared here equals its Narrow counterpart. The derived ones are again
     * listed below their sources, so Wide's own initializers read fields that are already set.
     */
    @Immutable
    object Wide: Narrow() {
        override val bodyHeight = 40f.dp
        override val captionOffsetTop = 8f.dp
        override val captionTypo = DsTypo.metioche
        override val cursorBlinkCycleDuration = 1000
        override val cursorColor = DsColor.madrid.color
        override val cursorGravityY = "end"
        override val cursorHeight = 32f.dp
        override val cursorOffsetX = (-1f).dp
        override val cursorWidth = 2f.dp
        override val errorCaptionColor = DsColor.hanoi.color
        override val errorTransitionDurationIn = 400
        override val errorValueColor = DsColor.hanoi.color
        override val iconActiveOpacity = 1.0f
        override val iconActiveTransitionDurationIn = 400
        override val iconBlinkCycleDuration = 1400
        override val iconBlinkOpacityEnd = 0.24f
        override val iconBlinkOpacityStart = 1.0f
        override val iconInactiveOpacity = 0.32f
        override val iconInactiveTransitionDurationIn = 80
        override val iconOffsetRight = 12f.dp
        override val iconSize = cursorHeight
        override val iconSpaceX = 44f.dp
        override val labelColor = DsColor.dublin.color
        override val labelHeight = 20f.dp
        override val labelLineCount = 1
        override val labelOffsetBottom = 4f.dp
        override val labelTypo = captionTypo
        override val normalCaptionColor = DsColor.axum.color
        override val normalTransitionDurationIn = 80
        override val normalValueColor = DsColor.sofia.color
        override val placeholderColor = DsColor.dublin.color
        override val placeholderHeight = iconSize
        override val placeholderLineCount = 1
        override val placeholderTypo = DsTypo.thebe
        override val progressBarGravityY = "start"
        override val progressBarHeight = cursorWidth
        override val progressBarWidthTransitionDuration = 200
        override val stripeHeight = progressBarHeight
        override val stripeOffsetTop = 6f.dp
        override val tooltipCompositionData = DsTooltip.Composition.Bithis
        override val tooltipOffsetY = -captionOffsetTop
        override val tooltipSize = DsTooltip.Size.Aries
        override val tooltipStyle = DsTooltip.Style.Otto
        override val tooltipWidthMin = 200f.dp
        override val valueHeight = placeholderHeight
        override val valueLineCount = 1
        override val valueTypo = placeholderTypo
    }
}
