/*
 * Holds the fixed design values for an option selector, all as Kotlin singletons: animation
 * durations per layout width, dimension sets per size, and color sets per style. Values are read
 * by choosing one Narrow or Wide config, one Size entry and one Style entry. A caller then reads
 * plain vals or calls the lambda properties, which map a touch state or a selected flag to the
 * matching value. Size and Style entries point into DsOption through optionSizeData and the option
 * style data fields, so each option's own look comes from DsOption's tables. Beyond the singletons
 * themselves, the only cached values are the lazily built narrow, wide and all properties.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo

@Immutable
object DsOptionSelector {

    /**
     * Base set of transition durations as Int values, with open vals so that Wide can replace any
     * of them. The two lookup lambdas read the open vals only when invoked, not during
     * construction, so inside Wide they return Wide's overrides. A base-class initializer that
     * read an overridden val would instead see the subclass field before it is set.
     */
    @Immutable
    open class Narrow {
        /**
         * Horizontal gravity for the skip caption, kept as a plain string; Narrow and Wide both
         * set it to the same value.
         */
        open val skipCaptionGravityX = "center"
        /**
         * Returned by transitionDurationByState for the "touchable" state. The option durations
         * below are picked by optionTransitionDurationByState from the selected flag and the touch
         * state.
         */
        open val touchableTransitionDuration = 160
        open val optionSelectedFocusedTransitionDuration = 160
        open val optionSelectedHoveredTransitionDuration = 160
        /**
         * Selected and idle is the shortest option duration at 80. Unselected and idle below is
         * the longest at 200, and the other six combinations all use 160.
         */
        open val optionSelectedIdleTransitionDuration = 80
        open val optionSelectedTouchedTransitionDuration = 160
        open val optionUnselectedFocusedTransitionDuration = 160
        open val optionUnselectedHoveredTransitionDuration = 160
        open val optionUnselectedIdleTransitionDuration = 200
        open val optionUnselectedTouchedTransitionDuration = 160
        /**
         * Maps a state string to a duration by exact, case-sensitive match. "touchable" yields
         * touchableTransitionDuration (160 here), and "untouchable" yields 0. Every other string
         * falls to 0 as well, including a differently cased "Touchable".
         */
        val transitionDurationByState: (state: String) -> Int = {
            when (it) {
                "touchable" -> touchableTransitionDuration
                "untouchable" -> 0
                // unknown states get no transition
                else -> 0
            }
        }
        /**
         * Picks one of the eight option durations by testing selected together with touchState.
         * For example, selected = true with TouchState.Idle returns 80, and selected = false with
         * TouchState.Idle returns 200. Any touchState not named in the eight branches reaches the
         * final else and gets the unselected touched duration, 160.
         */
        val optionTransitionDurationByState: (selected: Boolean, touchState: TouchState) -> Int = { selected, touchState ->
            when {
                // Each branch checks both selected and one touch state, so at most one branch can
                // match. Reordering these lines does not change any result.
                selected && touchState == TouchState.Focused -> optionSelectedFocusedTransitionDuration
                selected && touchState == TouchState.Hovered -> optionSelectedHoveredTransitionDuration
                selected && touchState == TouchState.Idle -> optionSelectedIdleTransitionDuration
                selected && touchState == TouchState.Touched -> optionSelectedTouchedTransitionDuration

                !selected && touchState == TouchState.Focused -> optionUnselectedFocusedTransitionDuration
                !selected && touchState == TouchState.Hovered -> optionUnselectedHoveredTransitionDuration
                !selected && touchState == TouchState.Idle -> optionUnselectedIdleTransitionDuration
                !selected && touchState == TouchState.Touched -> optionUnselectedTouchedTransitionDuration

                else -> optionUnselectedTouchedTransitionDuration
            }
        }
    }
    /**
     * Built on first read and cached by lazy, which synchronizes that first read by default. All
     * callers therefore share one Narrow instance rather than constructing their own.
     */
    val narrow by lazy {
        Narrow()
    }

    /**
     * Singleton subclass of Narrow that overrides every duration and the caption gravity. All its
     * values currently equal Narrow's, so wide and narrow give the same results until one side is
     * edited. The inherited lambdas read these overrides at call time.
     */
    @Immutable
    object Wide : Narrow() {
        override val skipCaptionGravityX = "center"
        override val touchableTransitionDuration = 160
        override val optionSelectedFocusedTransitionDuration = 160
        override val optionSelectedHoveredTransitionDuration = 160
        override val optionSelectedIdleTransitionDuration = 80
        override val optionSelectedTouchedTransitionDuration = 160
        override val optionUnselectedFocusedTransitionDuration = 160
        override val optionUnselectedHoveredTransitionDuration = 160
        override val optionUnselectedIdleTransitionDuration = 200
        override val optionUnselectedTouchedTransitionDuration = 160
    }
    /**
     * Lazy wrapper around the Wide object, exposed the same way as narrow. Its type is Wide, so it
     * can be passed anywhere a Narrow is expected.
     */
    val wide by lazy {
        Wide
    }

    /**
     * Size catalog: each nested object is one BaseSize with fixed dp measurements and typography
     * for the container, the left and right labels, the skip area, and the per-state offsets of
     * each option.
     */
    @Immutable
    object Size {
        /**
         * Array of the eleven size objects in alphabetical order, built once on first read. Every
         * reader gets the same Array instance, and Kotlin arrays are writable, so a write into it
         * is seen by all later readers. A new size object appears here only if it is added to this
         * list.
         */
        val all by lazy {
            arrayOf(
                DsOptionSelector.Size.Adi,
                DsOptionSelector.Size.Agal,
                DsOptionSelector.Size.Criwint,
                DsOptionSelector.Size.Morral,
                DsOptionSelector.Size.Mudar,
                DsOptionSelector.Size.Nilli,
                DsOptionSelector.Size.Olun,
                DsOptionSelector.Size.Podom,
                DsOptionSelector.Size.Pyrran,
                DsOptionSelector.Size.Takril,
                DsOptionSelector.Size.Zelgan,
            )
        }

        /**
         * Defaults for every size value: zero dp, zero line counts, and null typos and option
         * data. An object that does not override a value inherits these zeros and nulls, so
         * readers of the nullable fields need a null path.
         */
        @Immutable
        open class BaseSize {
            /**
             * DsOption size entry used for each option inside the selector. Several sizes share
             * one entry: Morral and Nilli both use Stut, and Olun, Pyrran and Takril all use Teli.
             */
            open val optionSizeData: DsOption . Size . BaseSize? = null

            /**
             * Container measurements. In every size except Morral and Nilli, boxHeight minus
             * boxPadTop and boxPadBottom equals skipHeight; for Agal, 40 - 4 - 4 = 32. Changing
             * one of these breaks that equality unless the others change with it.
             */
            open val boxHeight = 0 . dp
            open val boxPadLeft = 0 . dp
            open val boxPadRight = 0 . dp
            open val boxPadTop = 0 . dp
            open val boxPadBottom = 0 . dp
            open val boxRounding = 0 . dp
            open val itemGapX = 0 . dp
            /**
             * Label block placement. In every size, labelBlockHeight, labelLeftHeight and
             * labelRightHeight are all 16 dp, and both labels use kleodora with one line.
             */
            open val labelBlockOffsetTop = 0 . dp
            open val labelBlockHeight = 0 . dp
            open val labelLeftTypo: DsTypo? = null
            open val labelLeftLineCount = 0
            open val labelLeftOffsetX = 0 . dp
            open val labelLeftHeight = 0 . dp
            open val labelRightTypo: DsTypo? = null
            open val labelRightLineCount = 0
            open val labelRightOffsetX = 0 . dp
            open val labelRightHeight = 0 . dp
            /**
             * Skip caption settings. In every size, skipCaptionOffsetTop equals (skipHeight -
             * skipCaptionHeight) / 2, which leaves equal space above and below; Agal gives (32 -
             * 20) / 2 = 6. Sizes with a 24 dp caption use rhetia, and those with a 20 dp caption
             * use amphiris.
             */
            open val skipCaptionTypo: DsTypo? = null
            open val skipCaptionLineCount = 0
            open val skipCaptionOffsetTop = 0 . dp
            open val skipCaptionHeight = 0 . dp
            /**
             * Height and horizontal padding of the skip area, set separately from the container
             * padding above.
             */
            open val skipHeight = 0 . dp
            open val skipPadLeft = 0 . dp
            open val skipPadRight = 0 . dp
            /**
             * Per-touch-state option offsets, read through the three lambdas below. In every size
             * the Focused, Hovered and Idle offsets are 0 dp. Only the Touched offsets differ, and
             * they may be negative.
             */
            open val optionFocusedOffsetLeft = 0 . dp
            open val optionFocusedOffsetRight = 0 . dp
            open val optionFocusedOffsetTop = 0 . dp
            open val optionHoveredOffsetLeft = 0 . dp
            open val optionHoveredOffsetRight = 0 . dp
            open val optionHoveredOffsetTop = 0 . dp
            open val optionIdleOffsetLeft = 0 . dp
            open val optionIdleOffsetRight = 0 . dp
            open val optionIdleOffsetTop = 0 . dp
            open val optionTouchedOffsetLeft = 0 . dp
            open val optionTouchedOffsetRight = 0 . dp
            open val optionTouchedOffsetTop = 0 . dp
            /**
             * Returns the left offset for a touch state; any TouchState other than the four listed
             * falls back to the touched value. Like the duration lambdas, it reads the open vals
             * at call time, so each size object gets its own overrides.
             */
            val optionOffsetLeftByState: (touchState: TouchState) -> Dp = {
                when (it) {
                    TouchState.Focused -> optionFocusedOffsetLeft
                    TouchState.Hovered -> optionHoveredOffsetLeft
                    TouchState.Idle -> optionIdleOffsetLeft
                    TouchState.Touched -> optionTouchedOffsetLeft
                    else -> optionTouchedOffsetLeft
                }
            }
            /**
             * Same mapping as the left lambda, applied to the right offset. For Adi, Touched gives
             * -4 dp and Idle gives 0 dp.
             */
            val optionOffsetRightByState: (touchState: TouchState) -> Dp = {
                when (it) {
                    TouchState.Focused -> optionFocusedOffsetRight
                    TouchState.Hovered -> optionHoveredOffsetRight
                    TouchState.Idle -> optionIdleOffsetRight
                    TouchState.Touched -> optionTouchedOffsetRight
                    else -> optionTouchedOffsetRight
                }
            }
            /**
             * Same mapping for the top offset, which holds the largest values. Touched returns -56
             * dp for Adi, -36 dp for Pyrran and 0 dp for Criwint.
             */
            val optionOffsetTopByState: (touchState: TouchState) -> Dp = {
                when (it) {
                    TouchState.Focused -> optionFocusedOffsetTop
                    TouchState.Hovered -> optionHoveredOffsetTop
                    TouchState.Idle -> optionIdleOffsetTop
                    TouchState.Touched -> optionTouchedOffsetTop
                    else -> optionTouchedOffsetTop
                }
            }
        }

        /**
         * An 80 dp box with no padding or rounding, 20 dp label insets and an 80 dp skip area. Its
         * touched offsets are -4, -4 and -56 dp for left, right and top.
         */
        @Immutable
        object Adi : BaseSize() {
            override val optionSizeData = DsOption.Size.Plas

            override val boxPadLeft = 0 . dp
            override val boxPadRight = 0 . dp
            override val boxHeight = 80 . dp
            override val boxPadTop = 0 . dp
            /**
             * With zero top and bottom padding, the full 80 dp box height equals skipHeight.
             */
            override val boxPadBottom = 0 . dp
            override val boxRounding = 0 . dp
            override val itemGapX = 2 . dp
            override val labelBlockOffsetTop = 12 . dp
            override val labelBlockHeight = 16 . dp
            override val labelLeftTypo = DsTypo.kleodora
            override val labelLeftLineCount = 1
            override val labelLeftOffsetX = 20 . dp
            override val labelLeftHeight = 16 . dp
            override val labelRightTypo = DsTypo.kleodora
            override val labelRightLineCount = 1
            override val labelRightOffsetX = 20 . dp
            override val labelRightHeight = 16 . dp
            override val optionFocusedOffsetLeft = 0 . dp
            override val optionFocusedOffsetRight = 0 . dp
            override val optionFocusedOffsetTop = 0 . dp
            override val optionHoveredOffsetLeft = 0 . dp
            override val optionHoveredOffsetRight = 0 . dp
            override val optionHoveredOffsetTop = 0 . dp
            override val optionIdleOffsetLeft = 0 . dp
            override val optionIdleOffsetRight = 0 . dp
            override val optionIdleOffsetTop = 0 . dp
            override val optionTouchedOffsetLeft = -4 . dp
            override val optionTouchedOffsetRight = -4 . dp
            override val optionTouchedOffsetTop = -56 . dp
            override val skipCaptionTypo = DsTypo.rhetia
            override val skipCaptionLineCount = 1
            /**
             * 28 + 24 + 28 = 80, the skip height, so the caption has equal room above and below.
             */
            override val skipCaptionOffsetTop = 28 . dp
            override val skipCaptionHeight = 24 . dp
            override val skipHeight = 80 . dp
            override val skipPadLeft = 12 . dp
            override val skipPadRight = 12 . dp
        }
        /**
         * A 40 dp box padded 4 dp on all sides with 12 dp rounding, which leaves a 32 dp inner
         * height matching skipHeight. A touched option's top offset stays 0, so only its left and
         * right offsets change.
         */
        @Immutable
        object Agal : BaseSize() {
            override val optionSizeData = DsOption.Size.Rena

            override val boxPadLeft = 4 . dp
            override val boxPadRight = 4 . dp
            override val boxHeight = 40 . dp
            override val boxPadTop = 4 . dp
            override val boxPadBottom = 4 . dp
            override val boxRounding = 12 . dp
            override val itemGapX = 4 . dp
            override val labelBlockOffsetTop = 8 . dp
            override val labelBlockHeight = 16 . dp
            override val labelLeftTypo = DsTypo.kleodora
            override val labelLeftLineCount = 1
            override val labelLeftOffsetX = 0 . dp
            override val labelLeftHeight = 16 . dp
            override val labelRightTypo = DsTypo.kleodora
            override val labelRightLineCount = 1
            override val labelRightOffsetX = 0 . dp
            override val labelRightHeight = 16 . dp
            override val optionFocusedOffsetLeft = 0 . dp
            override val optionFocusedOffsetRight = 0 . dp
            override val optionFocusedOffsetTop = 0 . dp
            override val optionHoveredOffsetLeft = 0 . dp
            override val optionHoveredOffsetRight = 0 . dp
            override val optionHoveredOffsetTop = 0 . dp
            override val optionIdleOffsetLeft = 0 . dp
            override val optionIdleOffsetRight = 0 . dp
            override val optionIdleOffsetTop = 0 . dp
            override val optionTouchedOffsetLeft = -4 . dp
            override val optionTouchedOffsetRight = -4 . dp
            override val optionTouchedOffsetTop = 0 . dp
            override val skipCaptionTypo = DsTypo.amphiris
            override val skipCaptionLineCount = 1
            override val skipCaptionOffsetTop = 6 . dp
            override val skipCaptionHeight = 20 . dp
            override val skipHeight = 32 . dp
            override val skipPadLeft = 2 . dp
            override val skipPadRight = 2 . dp
        }
        /**
         * An unpadded, unrounded 40 dp box with an 8 dp gap between items. All its offsets are
         * zero, so the three offset lambdas return 0 dp for every state.
         */
        @Immutable
        object Criwint : BaseSize() {
            override val optionSizeData = DsOption.Size.Mitu

            override val boxPadLeft = 0 . dp
            override val boxPadRight = 0 . dp
            override val boxHeight = 40 . dp
            override val boxPadTop = 0 . dp
            override val boxPadBottom = 0 . dp
            override val boxRounding = 0 . dp
            override val itemGapX = 8 . dp
            override val labelBlockOffsetTop = 12 . dp
            override val labelBlockHeight = 16 . dp
            override val labelLeftTypo = DsTypo.kleodora
            override val labelLeftLineCount = 1
            override val labelLeftOffsetX = 8 . dp
            override val labelLeftHeight = 16 . dp
            override val labelRightTypo = DsTypo.kleodora
            override val labelRightLineCount = 1
            override val labelRightOffsetX = 8 . dp
            override val labelRightHeight = 16 . dp
            override val optionFocusedOffsetLeft = 0 . dp
            override val optionFocusedOffsetRight = 0 . dp
            override val optionFocusedOffsetTop = 0 . dp
            override val optionHoveredOffsetLeft = 0 . dp
            override val optionHoveredOffsetRight = 0 . dp
            override val optionHoveredOffsetTop = 0 . dp
            override val optionIdleOffsetLeft = 0 . dp
            override val optionIdleOffsetRight = 0 . dp
            override val optionIdleOffsetTop = 0 . dp
            override val optionTouchedOffsetLeft = 0 . dp
            override val optionTouchedOffsetRight = 0 . dp
            override val optionTouchedOffsetTop = 0 . dp
            override val skipCaptionTypo = DsTypo.amphiris
            override val skipCaptionLineCount = 1
            override val skipCaptionOffsetTop = 10 . dp
            override val skipCaptionHeight = 20 . dp
            override val skipHeight = 40 . dp
            override val skipPadLeft = 12 . dp
            override val skipPadRight = 12 . dp
        }
        /**
         * Shares Stut and all skip and touched values with Nilli. It differs only in
         * labelBlockOffsetTop (8 vs 12), the label insets (0 vs 8) and boxRounding (0 vs 12).
         */
        @Immutable
        object Morral : BaseSize() {
            override val optionSizeData = DsOption.Size.Stut

            override val boxPadLeft = 0 . dp
            override val boxPadRight = 0 . dp
            /**
             * The box height is 0 dp here while skipHeight is 40 dp, so the inner-height equality
             * seen in most sizes does not apply.
             */
            override val boxHeight = 0 . dp
            override val boxPadTop = 0 . dp
            override val boxPadBottom = 0 . dp
            override val boxRounding = 0 . dp
            override val itemGapX = 8 . dp
            override val labelBlockOffsetTop = 8 . dp
            override val labelBlockHeight = 16 . dp
            override val labelLeftTypo = DsTypo.kleodora
            override val labelLeftLineCount = 1
            override val labelLeftOffsetX = 0 . dp
            override val labelLeftHeight = 16 . dp
            override val labelRightTypo = DsTypo.kleodora
            override val labelRightLineCount = 1
            override val labelRightOffsetX = 0 . dp
            override val labelRightHeight = 16 . dp
            override val optionFocusedOffsetLeft = 0 . dp
            override val optionFocusedOffsetRight = 0 . dp
            override val optionFocusedOffsetTop = 0 . dp
            override val optionHoveredOffsetLeft = 0 . dp
            override val optionHoveredOffsetRight = 0 . dp
            override val optionHoveredOffsetTop = 0 . dp
            override val optionIdleOffsetLeft = 0 . dp
            override val optionIdleOffsetRight = 0 . dp
            override val optionIdleOffsetTop = 0 . dp
            override val optionTouchedOffsetLeft = 0 . dp
            override val optionTouchedOffsetRight = 0 . dp
            override val optionTouchedOffsetTop = 0 . dp
            override val skipCaptionTypo = DsTypo.amphiris
            override val skipCaptionLineCount = 1
            override val skipCaptionOffsetTop = 10 . dp
            override val skipCaptionHeight = 20 . dp
            override val skipHeight = 40 . dp
            override val skipPadLeft = 12 . dp
            override val skipPadRight = 8 . dp
        }
        /**
         * A 60 dp box with 12 dp side padding, 4 dp top and bottom padding, and 20 dp rounding; 60
         * - 4 - 4 = 52, which matches skipHeight. It differs from Podom only in side padding,
         * rounding, item gap and optionSizeData (Muta instead of Oron).
         */
        @Immutable
        object Mudar : BaseSize() {
            override val optionSizeData = DsOption.Size.Muta

            override val boxPadLeft = 12 . dp
            override val boxPadRight = 12 . dp
            override val boxHeight = 60 . dp
            override val boxPadTop = 4 . dp
            override val boxPadBottom = 4 . dp
            override val boxRounding = 20 . dp
            override val itemGapX = 4 . dp
            override val labelBlockOffsetTop = 12 . dp
            override val labelBlockHeight = 16 . dp
            override val labelLeftTypo = DsTypo.kleodora
            override val labelLeftLineCount = 1
            override val labelLeftOffsetX = 8 . dp
            override val labelLeftHeight = 16 . dp
            override val labelRightTypo = DsTypo.kleodora
            override val labelRightLineCount = 1
            override val labelRightOffsetX = 8 . dp
            override val labelRightHeight = 16 . dp
            override val optionFocusedOffsetLeft = 0 . dp
            override val optionFocusedOffsetRight = 0 . dp
            override val optionFocusedOffsetTop = 0 . dp
            override val optionHoveredOffsetLeft = 0 . dp
            override val optionHoveredOffsetRight = 0 . dp
            override val optionHoveredOffsetTop = 0 . dp
            override val optionIdleOffsetLeft = 0 . dp
            override val optionIdleOffsetRight = 0 . dp
            override val optionIdleOffsetTop = 0 . dp
            override val optionTouchedOffsetLeft = -4 . dp
            override val optionTouchedOffsetRight = -4 . dp
            override val optionTouchedOffsetTop = -48 . dp
            override val skipCaptionTypo = DsTypo.rhetia
            override val skipCaptionLineCount = 1
            override val skipCaptionOffsetTop = 14 . dp
            override val skipCaptionHeight = 24 . dp
            override val skipHeight = 52 . dp
            override val skipPadLeft = 8 . dp
            override val skipPadRight = 8 . dp
        }
        /**
         * Keeps Morral's skip and zero touched values but adds 12 dp rounding, a 12 dp label block
         * offset and 8 dp label insets, still on a 0 dp box height.
         */
        @Immutable
        object Nilli : BaseSize() {
            override val optionSizeData = DsOption.Size.Stut

            override val boxPadLeft = 0 . dp
            override val boxPadRight = 0 . dp
            override val boxHeight = 0 . dp
            override val boxPadTop = 0 . dp
            override val boxPadBottom = 0 . dp
            override val boxRounding = 12 . dp
            override val itemGapX = 8 . dp
            override val labelBlockOffsetTop = 12 . dp
            override val labelBlockHeight = 16 . dp
            override val labelLeftTypo = DsTypo.kleodora
            override val labelLeftLineCount = 1
            override val labelLeftOffsetX = 8 . dp
            override val labelLeftHeight = 16 . dp
            override val labelRightTypo = DsTypo.kleodora
            override val labelRightLineCount = 1
            override val labelRightOffsetX = 8 . dp
            override val labelRightHeight = 16 . dp
            override val optionFocusedOffsetLeft = 0 . dp
            override val optionFocusedOffsetRight = 0 . dp
            override val optionFocusedOffsetTop = 0 . dp
            override val optionHoveredOffsetLeft = 0 . dp
            override val optionHoveredOffsetRight = 0 . dp
            override val optionHoveredOffsetTop = 0 . dp
            override val optionIdleOffsetLeft = 0 . dp
            override val optionIdleOffsetRight = 0 . dp
            override val optionIdleOffsetTop = 0 . dp
            override val optionTouchedOffsetLeft = 0 . dp
            override val optionTouchedOffsetRight = 0 . dp
            override val optionTouchedOffsetTop = 0 . dp
            override val skipCaptionTypo = DsTypo.amphiris
            override val skipCaptionLineCount = 1
            override val skipCaptionOffsetTop = 10 . dp
            override val skipCaptionHeight = 20 . dp
            override val skipHeight = 40 . dp
            override val skipPadLeft = 12 . dp
            override val skipPadRight = 8 . dp
        }
        /**
         * A 44 dp box with 4 dp padding on every side; 44 - 4 - 4 = 36 matches skipHeight. It is
         * identical to Takril except for boxPadLeft and boxPadRight, which Takril sets to 0.
         */
        @Immutable
        object Olun : BaseSize() {
            override val optionSizeData = DsOption.Size.Teli

            override val boxPadLeft = 4 . dp
            override val boxPadRight = 4 . dp
            override val boxHeight = 44 . dp
            override val boxPadTop = 4 . dp
            override val boxPadBottom = 4 . dp
            override val boxRounding = 12 . dp
            override val itemGapX = 2 . dp
            override val labelBlockOffsetTop = 8 . dp
            override val labelBlockHeight = 16 . dp
            override val labelLeftTypo = DsTypo.kleodora
            override val labelLeftLineCount = 1
            override val labelLeftOffsetX = 0 . dp
            override val labelLeftHeight = 16 . dp
            override val labelRightTypo = DsTypo.kleodora
            override val labelRightLineCount = 1
            override val labelRightOffsetX = 0 . dp
            override val labelRightHeight = 16 . dp
            override val optionFocusedOffsetLeft = 0 . dp
            override val optionFocusedOffsetRight = 0 . dp
            override val optionFocusedOffsetTop = 0 . dp
            override val optionHoveredOffsetLeft = 0 . dp
            override val optionHoveredOffsetRight = 0 . dp
            override val optionHoveredOffsetTop = 0 . dp
            override val optionIdleOffsetLeft = 0 . dp
            override val optionIdleOffsetRight = 0 . dp
            override val optionIdleOffsetTop = 0 . dp
            override val optionTouchedOffsetLeft = -4 . dp
            override val optionTouchedOffsetRight = -4 . dp
            override val optionTouchedOffsetTop = -40 . dp
            override val skipCaptionTypo = DsTypo.amphiris
            override val skipCaptionLineCount = 1
            override val skipCaptionOffsetTop = 8 . dp
            override val skipCaptionHeight = 20 . dp
            override val skipHeight = 36 . dp
            override val skipPadLeft = 2 . dp
            override val skipPadRight = 2 . dp
        }
        /**
         * Matches Zelgan in every value except the touched offsets. Podom's touched offsets are
         * -4, -4 and -48 dp, while Zelgan's are all 0.
         */
        @Immutable
        object Podom : BaseSize() {
            override val optionSizeData = DsOption.Size.Oron

            override val boxPadLeft = 4 . dp
            override val boxPadRight = 4 . dp
            override val boxHeight = 60 . dp
            override val boxPadTop = 4 . dp
            override val boxPadBottom = 4 . dp
            override val boxRounding = 16 . dp
            override val itemGapX = 2 . dp
            override val labelBlockOffsetTop = 12 . dp
            override val labelBlockHeight = 16 . dp
            override val labelLeftTypo = DsTypo.kleodora
            override val labelLeftLineCount = 1
            override val labelLeftOffsetX = 8 . dp
            override val labelLeftHeight = 16 . dp
            override val labelRightTypo = DsTypo.kleodora
            override val labelRightLineCount = 1
            override val labelRightOffsetX = 8 . dp
            override val labelRightHeight = 16 . dp
            override val optionFocusedOffsetLeft = 0 . dp
            override val optionFocusedOffsetRight = 0 . dp
            override val optionFocusedOffsetTop = 0 . dp
            override val optionHoveredOffsetLeft = 0 . dp
            override val optionHoveredOffsetRight = 0 . dp
            override val optionHoveredOffsetTop = 0 . dp
            override val optionIdleOffsetLeft = 0 . dp
            override val optionIdleOffsetRight = 0 . dp
            override val optionIdleOffsetTop = 0 . dp
            override val optionTouchedOffsetLeft = -4 . dp
            override val optionTouchedOffsetRight = -4 . dp
            override val optionTouchedOffsetTop = -48 . dp
            override val skipCaptionTypo = DsTypo.rhetia
            override val skipCaptionLineCount = 1
            override val skipCaptionOffsetTop = 14 . dp
            override val skipCaptionHeight = 24 . dp
            override val skipHeight = 52 . dp
            override val skipPadLeft = 8 . dp
            override val skipPadRight = 8 . dp
        }
        /**
         * Shares Teli with Olun and Takril but uses 8 dp side padding, a 4 dp item gap, and a
         * touched top offset of -36 dp instead of -40 dp.
         */
        @Immutable
        object Pyrran : BaseSize() {
            override val optionSizeData = DsOption.Size.Teli

            override val boxPadLeft = 8 . dp
            override val boxPadRight = 8 . dp
            override val boxHeight = 44 . dp
            override val boxPadTop = 4 . dp
            override val boxPadBottom = 4 . dp
            override val boxRounding = 12 . dp
            override val itemGapX = 4 . dp
            override val labelBlockOffsetTop = 8 . dp
            override val labelBlockHeight = 16 . dp
            override val labelLeftTypo = DsTypo.kleodora
            override val labelLeftLineCount = 1
            override val labelLeftOffsetX = 0 . dp
            override val labelLeftHeight = 16 . dp
            override val labelRightTypo = DsTypo.kleodora
            override val labelRightLineCount = 1
            override val labelRightOffsetX = 0 . dp
            override val labelRightHeight = 16 . dp
            override val optionFocusedOffsetLeft = 0 . dp
            override val optionFocusedOffsetRight = 0 . dp
            override val optionFocusedOffsetTop = 0 . dp
            override val optionHoveredOffsetLeft = 0 . dp
            override val optionHoveredOffsetRight = 0 . dp
            override val optionHoveredOffsetTop = 0 . dp
            override val optionIdleOffsetLeft = 0 . dp
            override val optionIdleOffsetRight = 0 . dp
            override val optionIdleOffsetTop = 0 . dp
            override val optionTouchedOffsetLeft = -4 . dp
            override val optionTouchedOffsetRight = -4 . dp
            override val optionTouchedOffsetTop = -36 . dp
            override val skipCaptionTypo = DsTypo.amphiris
            override val skipCaptionLineCount = 1
            override val skipCaptionOffsetTop = 8 . dp
            override val skipCaptionHeight = 20 . dp
            override val skipHeight = 36 . dp
            override val skipPadLeft = 2 . dp
            override val skipPadRight = 2 . dp
        }
        /**
         * Unlike Olun, this size has no side padding, while keeping the 4 dp top and bottom
         * padding and the same 44 dp height.
         */
        @Immutable
        object Takril : BaseSize() {
            override val optionSizeData = DsOption.Size.Teli

            override val boxPadLeft = 0 . dp
            override val boxPadRight = 0 . dp
            override val boxHeight = 44 . dp
            override val boxPadTop = 4 . dp
            override val boxPadBottom = 4 . dp
            override val boxRounding = 12 . dp
            override val itemGapX = 2 . dp
            override val labelBlockOffsetTop = 8 . dp
            override val labelBlockHeight = 16 . dp
            override val labelLeftTypo = DsTypo.kleodora
            override val labelLeftLineCount = 1
            override val labelLeftOffsetX = 0 . dp
            override val labelLeftHeight = 16 . dp
            override val labelRightTypo = DsTypo.kleodora
            override val labelRightLineCount = 1
            override val labelRightOffsetX = 0 . dp
            override val labelRightHeight = 16 . dp
            override val optionFocusedOffsetLeft = 0 . dp
            override val optionFocusedOffsetRight = 0 . dp
            override val optionFocusedOffsetTop = 0 . dp
            override val optionHoveredOffsetLeft = 0 . dp
            override val optionHoveredOffsetRight = 0 . dp
            override val optionHoveredOffsetTop = 0 . dp
            override val optionIdleOffsetLeft = 0 . dp
            override val optionIdleOffsetRight = 0 . dp
            override val optionIdleOffsetTop = 0 . dp
            override val optionTouchedOffsetLeft = -4 . dp
            override val optionTouchedOffsetRight = -4 . dp
            override val optionTouchedOffsetTop = -40 . dp
            override val skipCaptionTypo = DsTypo.amphiris
            override val skipCaptionLineCount = 1
            override val skipCaptionOffsetTop = 8 . dp
            override val skipCaptionHeight = 20 . dp
            override val skipHeight = 36 . dp
            override val skipPadLeft = 2 . dp
            override val skipPadRight = 2 . dp
        }
        /**
         * Counterpart of Podom with all touched offsets at 0 dp, so the offset lambdas return 0 dp
         * for every touch state.
         */
        @Immutable
        object Zelgan : BaseSize() {
            override val optionSizeData = DsOption.Size.Oron

            override val boxPadLeft = 4 . dp
            override val boxPadRight = 4 . dp
            override val boxHeight = 60 . dp
            override val boxPadTop = 4 . dp
            override val boxPadBottom = 4 . dp
            override val boxRounding = 16 . dp
            override val itemGapX = 2 . dp
            override val labelBlockOffsetTop = 12 . dp
            override val labelBlockHeight = 16 . dp
            override val labelLeftTypo = DsTypo.kleodora
            override val labelLeftLineCount = 1
            override val labelLeftOffsetX = 8 . dp
            override val labelLeftHeight = 16 . dp
            override val labelRightTypo = DsTypo.kleodora
            override val labelRightLineCount = 1
            override val labelRightOffsetX = 8 . dp
            override val labelRightHeight = 16 . dp
            override val optionFocusedOffsetLeft = 0 . dp
            override val optionFocusedOffsetRight = 0 . dp
            override val optionFocusedOffsetTop = 0 . dp
            override val optionHoveredOffsetLeft = 0 . dp
            override val optionHoveredOffsetRight = 0 . dp
            override val optionHoveredOffsetTop = 0 . dp
            override val optionIdleOffsetLeft = 0 . dp
            override val optionIdleOffsetRight = 0 . dp
            override val optionIdleOffsetTop = 0 . dp
            override val optionTouchedOffsetLeft = 0 . dp
            override val optionTouchedOffsetRight = 0 . dp
            override val optionTouchedOffsetTop = 0 . dp
            override val skipCaptionTypo = DsTypo.rhetia
            override val skipCaptionLineCount = 1
            override val skipCaptionOffsetTop = 14 . dp
            override val skipCaptionHeight = 24 . dp
            override val skipHeight = 52 . dp
            override val skipPadLeft = 8 . dp
            override val skipPadRight = 8 . dp
        }
    }

    /**
     * Style catalog: each nested object sets the container fill, the label and caption colors, and
     * the DsOption style used for selected and unselected options.
     */
    @Immutable
    object Style {
        /**
         * All six styles in alphabetical order, not declaration order, so Daulk is at index 0 and
         * Zern at index 5. It is built once on first read and shared the same way as Size.all.
         */
        val all by lazy {
            arrayOf(
                Daulk,
                Huthy,
                Jognax,
                Karn,
                Zard,
                Zern,
            )
        }

        /**
         * Every color defaults to Color.Transparent, and both option style data values default to
         * null. The two lambdas choose between the selected and unselected values at call time, so
         * each style object's overrides are used.
         */
        @Immutable
        open class BaseStyle {
            /**
             * In each style, every key string is the lower-case spelling of the DsOption.Style
             * object in the matching style data field, for example "vane" with
             * DsOption.Style.Vane. Editing one without the other breaks that pairing.
             */
            open val optionSelectedStyleKey = ""
            open val optionUnselectedStyleKey = ""
            open val boxFillColor: Color = Color.Transparent
            open val labelLeftTextColor: Color = Color.Transparent
            open val labelRightTextColor: Color = Color.Transparent
            open val skipCaptionTextColor: Color = Color.Transparent
            /**
             * Nullable, so a style that does not override these returns null from
             * optionStyleDataByState.
             */
            open val optionSelectedStyleData: DsOption.Style.BaseStyle? = null
            open val optionUnselectedStyleData: DsOption.Style.BaseStyle? = null
            /**
             * Returns optionSelectedStyleKey for true and optionUnselectedStyleKey for false. Zern
             * gives "merne" for true and "claton" for false.
             */
            val optionStyleKeyByState: (selected: Boolean) -> String? = {
                when {
                    it -> optionSelectedStyleKey
                    !it -> optionUnselectedStyleKey
                    else -> optionUnselectedStyleKey
                }
            }
            /**
             * Makes the same choice for style data: for Karn, true gives DsOption.Style.Vane and
             * false gives DsOption.Style.Boymon. On BaseStyle itself, both calls return null.
             */
            val optionStyleDataByState: (selected: Boolean) -> DsOption.Style.BaseStyle? = {
                when {
                    it -> optionSelectedStyleData
                    !it -> optionUnselectedStyleData
                    else -> optionUnselectedStyleData
                }
            }
        }

        /**
         * Zard and Karn share the selected style Vane, the label colors and the caption color.
         * They differ in the unselected style (Vatas here, Boymon in Karn) and in the fill.
         */
        @Immutable
        object Zard : BaseStyle() {
            override val optionSelectedStyleKey = "vane"
            override val optionUnselectedStyleKey = "vatas"
            /**
             * Compose's Color(Long) reads the top byte as alpha, so the 0x00 prefix makes this
             * fill fully transparent whatever its RGB bits are; Daulk and Zern do the same.
             */
            override val boxFillColor = Color(0x00FFFFFF)
            override val labelLeftTextColor = Color(0x8EFFFFFF)
            override val labelRightTextColor = Color(0x8EFFFFFF)
            override val skipCaptionTextColor = Color(0x51FFFFFF)
            override val optionSelectedStyleData = DsOption.Style.Vane
            override val optionUnselectedStyleData = DsOption.Style.Vatas
        }
        /**
         * Daulk, Huthy and Jognax use the same keys, style data, label colors and caption color,
         * and differ only in boxFillColor.
         */
        @Immutable
        object Daulk : BaseStyle() {
            override val optionSelectedStyleKey = "merne"
            override val optionUnselectedStyleKey = "tritia"
            override val boxFillColor = Color(0x001F1B2E)
            /**
             * DsColor.dublin.color is read once, when Daulk is first initialized, and stored in
             * this val. A different value returned later by that property is not picked up.
             */
            override val labelLeftTextColor = DsColor.dublin.color
            override val labelRightTextColor = DsColor.dublin.color
            override val skipCaptionTextColor = Color(0x517E798F)
            override val optionSelectedStyleData = DsOption.Style.Merne
            override val optionUnselectedStyleData = DsOption.Style.Tritia
        }
        /**
         * The only style whose fill comes from DsColor.varna rather than from a color literal.
         */
        @Immutable
        object Huthy : BaseStyle() {
            override val optionSelectedStyleKey = "merne"
            override val optionUnselectedStyleKey = "tritia"
            override val boxFillColor = DsColor.varna.color
            override val labelLeftTextColor = DsColor.dublin.color
            override val labelRightTextColor = DsColor.dublin.color
            override val skipCaptionTextColor = Color(0x517E798F)
            override val optionSelectedStyleData = DsOption.Style.Merne
            override val optionUnselectedStyleData = DsOption.Style.Tritia
        }
        /**
         * The fill is a literal color with a nonzero alpha byte, unlike Daulk's fully transparent
         * fill.
         */
        @Immutable
        object Jognax : BaseStyle() {
            override val optionSelectedStyleKey = "merne"
            override val optionUnselectedStyleKey = "tritia"
            override val boxFillColor = Color(0xCC07050E)
            override val labelLeftTextColor = DsColor.dublin.color
            override val labelRightTextColor = DsColor.dublin.color
            override val skipCaptionTextColor = Color(0x517E798F)
            override val optionSelectedStyleData = DsOption.Style.Merne
            override val optionUnselectedStyleData = DsOption.Style.Tritia
        }
        /**
         * The only style that uses Boymon for unselected options. Its fill has a nonzero alpha
         * byte, unlike Zard's.
         */
        @Immutable
        object Karn : BaseStyle() {
            override val optionSelectedStyleKey = "vane"
            override val optionUnselectedStyleKey = "boymon"
            override val boxFillColor = Color(0x14FFFFFF)
            override val labelLeftTextColor = Color(0x8EFFFFFF)
            override val labelRightTextColor = Color(0x8EFFFFFF)
            override val skipCaptionTextColor = Color(0x51FFFFFF)
            override val optionSelectedStyleData = DsOption.Style.Vane
            override val optionUnselectedStyleData = DsOption.Style.Boymon
        }
        /**
         * Pairs Merne with Claton for unselected options. Unlike Daulk, it uses the same caption
         * color literal as Zard and Karn.
         */
        @Immutable
        object Zern : BaseStyle() {
            override val optionSelectedStyleKey = "merne"
            override val optionUnselectedStyleKey = "claton"
            override val boxFillColor = Color(0x001F1B2E)
            override val labelLeftTextColor = DsColor.dublin.color
            override val labelRightTextColor = DsColor.dublin.color
            override val skipCaptionTextColor = Color(0x51FFFFFF)
            override val optionSelectedStyleData = DsOption.Style.Merne
            override val optionUnselectedStyleData = DsOption.Style.Claton
        }
    }
}
