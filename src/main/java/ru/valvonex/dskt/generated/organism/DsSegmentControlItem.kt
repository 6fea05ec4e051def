/*
 * Defines the design values for a segment-control item as nested singletons. There are size
 * presets (padding, height, corner rounding, caption typography, icon metrics), color styles keyed
 * by selection and touch state, alignment and corner-rounding markers, and the Narrow/Wide layout
 * variants. A renderer picks one object from each group. It then reads fixed values directly and
 * resolves state-dependent ones by calling the lambda fields with the current enabled flag,
 * selected flag and TouchState. Those lambdas read the open properties when they are invoked, not
 * when they are created, so each subclass object answers with its own overrides. Nothing is
 * mutated after construction, and each group's all list is built lazily on first access and then
 * reused.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.solea.SoleaColors

@Immutable object DsSegmentControlItem {
    /**
     * Builds a plain Narrow instance once, on first read, and then reuses it. It carries only
     * Narrow's own defaults.
     */
    val narrow: Narrow by lazy { Narrow() }
    /**
     * Returns the Wide singleton typed as Narrow. Callers reach Wide's overridden values through
     * Narrow's members, and Wide adds no members of its own.
     */
    val wide: Narrow by lazy { Wide }

    /**
     * Size presets. Each preset is a BaseSize subclass and is picked independently of the style
     * and the variant.
     */
    @Immutable object Size {
        /**
         * Every metric defaults to 0.dp and captionTypo defaults to null. A preset that skips an
         * override therefore yields a zero size or no typography rather than an error, so readers
         * of captionTypo must handle null.
         */
        @Immutable open class BaseSize() {
            open val rounding: Dp = 0.dp
            open val strokeThickness: Dp = 0.dp
            open val padLeft: Dp = 0.dp
            open val padTop: Dp = 0.dp
            open val padRight: Dp = 0.dp
            open val padBottom: Dp = 0.dp
            open val captionHeight: Dp = 0.dp
            open val captionTypo: DsTypo? get() = null
            open val height: Dp = 0.dp
            open val iconSize: Dp = 0.dp
            open val iconOffsetRight: Dp = 0.dp
            open val rightIconHeight: Dp = 0.dp
        }
        /**
         * The vertical metrics add up to the height: padTop 10 + captionHeight 20 + padBottom 10 =
         * 40. Nothing computes height from the parts, so editing one of them leaves height
         * unchanged.
         */
        @Immutable object Asus: BaseSize() {
            override val rounding: Dp = 12.dp
            override val strokeThickness: Dp = 0.dp
            override val padLeft: Dp = 16.dp
            override val padTop: Dp = 10.dp
            override val padRight: Dp = 16.dp
            override val padBottom: Dp = 10.dp
            override val captionHeight: Dp = 20.dp
            /**
             * Asus, Vusmus and Lostia use amphiris with a 20.dp caption line; Hastus and Tonna use
             * marynae with 16.dp.
             */
            override val captionTypo: DsTypo? = DsTypo.amphiris
            override val height: Dp = 40.dp
            override val iconSize: Dp = 20.dp
            override val iconOffsetRight: Dp = 6.dp
            override val rightIconHeight: Dp = 0.dp
        }
        /**
         * Matches Asus on every metric except two: iconSize is 0.dp instead of 20.dp, and
         * iconOffsetRight is 8.dp instead of 6.dp. The vertical sum is again 10 + 20 + 10 = 40.
         */
        @Immutable object Vusmus: BaseSize() {
            override val rounding: Dp = 12.dp
            override val strokeThickness: Dp = 0.dp
            override val padLeft: Dp = 16.dp
            override val padTop: Dp = 10.dp
            override val padRight: Dp = 16.dp
            override val padBottom: Dp = 10.dp
            override val captionHeight: Dp = 20.dp
            override val captionTypo: DsTypo? = DsTypo.amphiris
            override val height: Dp = 40.dp
            override val iconSize: Dp = 0.dp
            override val iconOffsetRight: Dp = 8.dp
            override val rightIconHeight: Dp = 0.dp
        }
        /**
         * The compact preset: 8 + 16 + 8 = 32 matches its 32.dp height. It also has 12.dp side
         * padding and 8.dp corners, the smallest of the five presets.
         */
        @Immutable object Hastus: BaseSize() {
            override val rounding: Dp = 8.dp
            override val strokeThickness: Dp = 0.dp
            override val padLeft: Dp = 12.dp
            override val padTop: Dp = 8.dp
            override val padRight: Dp = 12.dp
            override val padBottom: Dp = 8.dp
            override val captionHeight: Dp = 16.dp
            override val captionTypo: DsTypo? = DsTypo.marynae
            override val height: Dp = 32.dp
            override val iconSize: Dp = 16.dp
            override val iconOffsetRight: Dp = 8.dp
            override val rightIconHeight: Dp = 0.dp
        }
        /**
         * The only preset with a nonzero strokeThickness and a nonzero rightIconHeight.
         * Vertically, 11 + 16 + 11 = 38, and adding the 1.dp stroke at top and bottom gives the
         * 40.dp height. Horizontally, 15 + 1 = 16 matches the side padding of the 40.dp presets
         * without a stroke.
         */
        @Immutable object Tonna: BaseSize() {
            override val rounding: Dp = 20.dp
            override val strokeThickness: Dp = 1.dp
            override val padLeft: Dp = 15.dp
            override val padTop: Dp = 11.dp
            override val padRight: Dp = 15.dp
            override val padBottom: Dp = 11.dp
            override val captionHeight: Dp = 16.dp
            override val captionTypo: DsTypo? = DsTypo.marynae
            override val height: Dp = 40.dp
            override val iconSize: Dp = 12.dp
            override val iconOffsetRight: Dp = 8.dp
            override val rightIconHeight: Dp = 12.dp
        }
        /**
         * Equal to Asus except for three values: rounding 20.dp instead of 12.dp, iconSize 12.dp
         * instead of 20.dp, and iconOffsetRight 8.dp instead of 6.dp.
         */
        @Immutable object Lostia: BaseSize() {
            override val rounding: Dp = 20.dp
            override val strokeThickness: Dp = 0.dp
            override val padLeft: Dp = 16.dp
            override val padTop: Dp = 10.dp
            override val padRight: Dp = 16.dp
            override val padBottom: Dp = 10.dp
            override val captionHeight: Dp = 20.dp
            override val captionTypo: DsTypo? = DsTypo.amphiris
            override val height: Dp = 40.dp
            override val iconSize: Dp = 12.dp
            override val iconOffsetRight: Dp = 8.dp
            override val rightIconHeight: Dp = 0.dp
        }
        /**
         * Listed alphabetically rather than in declaration order. Index 0 is Asus and index 4 is
         * Vusmus, so positions in this list do not follow the declarations above.
         */
        val all: List<BaseSize> by lazy { listOf(
            Asus,
            Hastus,
            Lostia,
            Tonna,
            Vusmus
        )}
    }

    /**
     * Color and scale styles. Each one supplies per-state values, which the lambdas in BaseStyle
     * turn into a single answer for a given selected flag and TouchState.
     */
    @Immutable object Style {
        /**
         * Holds five visual properties (fill color, fill gradient, caption text color, icon
         * opacity and stroke color) for each of the eight combinations of selected/unselected and
         * the four touch states, which makes 40 properties. It adds one scale ratio per touch
         * state. Colors default to Color.Transparent, gradients to NO_GRADIENT, and opacity and
         * scale to 0f.
         */
        @Immutable open class BaseStyle() {
            open val unselectedIdleFillColor: Color = Color.Transparent
            open val unselectedIdleFillGradient: DsGradient = DsGradient.NO_GRADIENT
            open val unselectedIdleCaptionTextColor: Color = Color.Transparent
            /**
             * Opacity and scale defaults are getters with no backing field. Styles override them
             * with stored values, which Kotlin allows.
             */
            open val unselectedIdleIconOpacity: Float get() = 0f
            open val unselectedIdleStrokeColor: Color = Color.Transparent
            open val selectedIdleFillColor: Color = Color.Transparent
            open val selectedIdleFillGradient: DsGradient = DsGradient.NO_GRADIENT
            open val selectedIdleCaptionTextColor: Color = Color.Transparent
            open val selectedIdleIconOpacity: Float get() = 0f
            open val selectedIdleStrokeColor: Color = Color.Transparent
            open val unselectedTouchedFillColor: Color = Color.Transparent
            open val unselectedTouchedFillGradient: DsGradient = DsGradient.NO_GRADIENT
            open val unselectedTouchedCaptionTextColor: Color = Color.Transparent
            open val unselectedTouchedIconOpacity: Float get() = 0f
            open val unselectedTouchedStrokeColor: Color = Color.Transparent
            open val selectedTouchedFillColor: Color = Color.Transparent
            open val selectedTouchedFillGradient: DsGradient = DsGradient.NO_GRADIENT
            open val selectedTouchedCaptionTextColor: Color = Color.Transparent
            open val selectedTouchedIconOpacity: Float get() = 0f
            open val selectedTouchedStrokeColor: Color = Color.Transparent
            open val unselectedHoveredFillColor: Color = Color.Transparent
            open val unselectedHoveredFillGradient: DsGradient = DsGradient.NO_GRADIENT
            open val unselectedHoveredCaptionTextColor: Color = Color.Transparent
            open val unselectedHoveredIconOpacity: Float get() = 0f
            open val unselectedHoveredStrokeColor: Color = Color.Transparent
            open val selectedHoveredFillColor: Color = Color.Transparent
            open val selectedHoveredFillGradient: DsGradient = DsGradient.NO_GRADIENT
            open val selectedHoveredCaptionTextColor: Color = Color.Transparent
            open val selectedHoveredIconOpacity: Float get() = 0f
            open val selectedHoveredStrokeColor: Color = Color.Transparent
            open val unselectedFocusedFillColor: Color = Color.Transparent
            open val unselectedFocusedFillGradient: DsGradient = DsGradient.NO_GRADIENT
            open val unselectedFocusedCaptionTextColor: Color = Color.Transparent
            open val unselectedFocusedIconOpacity: Float get() = 0f
            open val unselectedFocusedStrokeColor: Color = Color.Transparent
            open val selectedFocusedFillColor: Color = Color.Transparent
            open val selectedFocusedFillGradient: DsGradient = DsGradient.NO_GRADIENT
            open val selectedFocusedCaptionTextColor: Color = Color.Transparent
            open val selectedFocusedIconOpacity: Float get() = 0f
            open val selectedFocusedStrokeColor: Color = Color.Transparent
            open val idleScaleRatio: Float get() = 0f
            open val hoveredScaleRatio: Float get() = 0f
            open val touchedScaleRatio: Float get() = 0f
            open val focusedScaleRatio: Float get() = 0f

            /**
             * Checks selected together with each of the four touch states and returns the first
             * match; for example, (true, Hovered) returns selectedHoveredFillColor. A TouchState
             * matching none of the eight checks falls back to unselectedTouchedFillColor whatever
             * selected is. The property is read at call time, so each style object gets its own
             * value.
             */
            val fillColorByState: (selected: Boolean, state: TouchState) -> Color = { selected, state ->
                when {
                    selected && state == TouchState.Idle -> selectedIdleFillColor
                    selected && state == TouchState.Touched -> selectedTouchedFillColor
                    selected && state == TouchState.Hovered -> selectedHoveredFillColor
                    selected && state == TouchState.Focused -> selectedFocusedFillColor

                    !selected && state == TouchState.Idle -> unselectedIdleFillColor
                    !selected && state == TouchState.Touched -> unselectedTouchedFillColor
                    !selected && state == TouchState.Hovered -> unselectedHoveredFillColor
                    !selected && state == TouchState.Focused -> unselectedFocusedFillColor
                    else -> unselectedTouchedFillColor
                }
            }
            /**
             * Same lookup order and fallback as fillColorByState, but for the gradient. In all
             * four styles every unselected state returns NO_GRADIENT and every selected state
             * returns a gradient object.
             */
            val fillGradientByState: (selected: Boolean, state: TouchState) -> DsGradient = { selected, state ->
                when {
                    selected && state == TouchState.Idle -> selectedIdleFillGradient
                    selected && state == TouchState.Touched -> selectedTouchedFillGradient
                    selected && state == TouchState.Hovered -> selectedHoveredFillGradient
                    selected && state == TouchState.Focused -> selectedFocusedFillGradient

                    !selected && state == TouchState.Idle -> unselectedIdleFillGradient
                    !selected && state == TouchState.Touched -> unselectedTouchedFillGradient
                    !selected && state == TouchState.Hovered -> unselectedHoveredFillGradient
                    !selected && state == TouchState.Focused -> unselectedFocusedFillGradient
                    else -> unselectedTouchedFillGradient
                }
            }
            /**
             * Same lookup for the caption text color. All four styles set DsColor.sofia.color for
             * every combination, so the caption color does not vary with state in any of them.
             */
            val captionTextColorByState: (selected: Boolean, state: TouchState) -> Color = { selected, state ->
                when {
                    selected && state == TouchState.Idle -> selectedIdleCaptionTextColor
                    selected && state == TouchState.Touched -> selectedTouchedCaptionTextColor
                    selected && state == TouchState.Hovered -> selectedHoveredCaptionTextColor
                    selected && state == TouchState.Focused -> selectedFocusedCaptionTextColor

                    !selected && state == TouchState.Idle -> unselectedIdleCaptionTextColor
                    !selected && state == TouchState.Touched -> unselectedTouchedCaptionTextColor
                    !selected && state == TouchState.Hovered -> unselectedHoveredCaptionTextColor
                    !selected && state == TouchState.Focused -> unselectedFocusedCaptionTextColor
                    else -> unselectedTouchedCaptionTextColor
                }
            }
            /**
             * Same lookup for icon opacity. Every style sets 1f everywhere, so the 0f default only
             * appears on a BaseStyle instance or on a style that omits an override.
             */
            val iconOpacityByState: (selected: Boolean, state: TouchState) -> Float = { selected, state ->
                when {
                    selected && state == TouchState.Idle -> selectedIdleIconOpacity
                    selected && state == TouchState.Touched -> selectedTouchedIconOpacity
                    selected && state == TouchState.Hovered -> selectedHoveredIconOpacity
                    selected && state == TouchState.Focused -> selectedFocusedIconOpacity

                    !selected && state == TouchState.Idle -> unselectedIdleIconOpacity
                    !selected && state == TouchState.Touched -> unselectedTouchedIconOpacity
                    !selected && state == TouchState.Hovered -> unselectedHoveredIconOpacity
                    !selected && state == TouchState.Focused -> unselectedFocusedIconOpacity
                    else -> unselectedTouchedIconOpacity
                }
            }
            /**
             * Same lookup for the stroke color, with unselectedTouchedStrokeColor as the fallback.
             * All four styles set Color.Transparent, which equals the default.
             */
            val strokeColorByState: (selected: Boolean, state: TouchState) -> Color = { selected, state ->
                when {
                    selected && state == TouchState.Idle -> selectedIdleStrokeColor
                    selected && state == TouchState.Touched -> selectedTouchedStrokeColor
                    selected && state == TouchState.Hovered -> selectedHoveredStrokeColor
                    selected && state == TouchState.Focused -> selectedFocusedStrokeColor

                    !selected && state == TouchState.Idle -> unselectedIdleStrokeColor
                    !selected && state == TouchState.Touched -> unselectedTouchedStrokeColor
                    !selected && state == TouchState.Hovered -> unselectedHoveredStrokeColor
                    !selected && state == TouchState.Focused -> unselectedFocusedStrokeColor
                    else -> unselectedTouchedStrokeColor
                }
            }
            /**
             * Depends on the touch state alone; selected plays no part, and an unmatched state
             * falls back to touchedScaleRatio. Only Dali departs from 1f:
             * Dali.scaleRatioByState(TouchState.Touched) returns 0.96, while Arf, Inno and Semele
             * return 1.
             */
            val scaleRatioByState: (state: TouchState) -> Float = { state ->
                when {
                    state == TouchState.Idle -> idleScaleRatio
                    state == TouchState.Touched -> touchedScaleRatio
                    state == TouchState.Hovered -> hoveredScaleRatio
                    state == TouchState.Focused -> focusedScaleRatio
                    else -> touchedScaleRatio
                }
            }
        }
        /**
         * The unselected fill is DsColor.varna.color in the idle, touched and focused states and
         * changes only on hover. The selected fill goes from DsColor.jaffa.color at idle to one
         * literal when touched and another shared by hovered and focused.
         */
        @Immutable object Arf: BaseStyle() {
            override val unselectedIdleFillColor: Color = DsColor.varna.color
            override val unselectedIdleFillGradient: DsGradient = DsGradient.NO_GRADIENT
            override val unselectedIdleCaptionTextColor: Color = DsColor.sofia.color
            override val unselectedIdleIconOpacity: Float = 1f
            override val unselectedIdleStrokeColor: Color = Color.Transparent
            override val selectedIdleFillColor: Color = DsColor.jaffa.color
            /**
             * Runs from point (0, 0.5) to point (1, 0.5) at angle 90f and ends at
             * DsColor.tanga.color. Each selected state declares its own anonymous DsGradient with
             * the same values, so editing one block leaves the other three as they are.
             */
            override val selectedIdleFillGradient: DsGradient = object : DsGradient() {
                override val startColor: Color = Color(0x003A355A)
                override val startPoint: Array<Float> = arrayOf(0f, 0.5f)
                override val endColor: Color = DsColor.tanga.color
                override val endPoint: Array<Float> = arrayOf(1f, 0.5f)
                override val angle: Float = 90f
            }
            override val selectedIdleCaptionTextColor: Color = DsColor.sofia.color
            override val selectedIdleIconOpacity: Float = 1f
            override val selectedIdleStrokeColor: Color = Color.Transparent
            override val unselectedTouchedFillColor: Color = DsColor.varna.color
            override val unselectedTouchedFillGradient: DsGradient = DsGradient.NO_GRADIENT
            override val unselectedTouchedCaptionTextColor: Color = DsColor.sofia.color
            override val unselectedTouchedIconOpacity: Float = 1f
            override val unselectedTouchedStrokeColor: Color = Color.Transparent
            /**
             * This literal differs from the one that hovered and focused share, so
             * fillColorByState(true, Touched) and fillColorByState(true, Hovered) return different
             * colors.
             */
            override val selectedTouchedFillColor: Color = Color(0xFF56507B)
            override val selectedTouchedFillGradient: DsGradient = object : DsGradient() {
                override val startColor: Color = Color(0x003A355A)
                override val startPoint: Array<Float> = arrayOf(0f, 0.5f)
                override val endColor: Color = DsColor.tanga.color
                override val endPoint: Array<Float> = arrayOf(1f, 0.5f)
                override val angle: Float = 90f
            }
            override val selectedTouchedCaptionTextColor: Color = DsColor.sofia.color
            override val selectedTouchedIconOpacity: Float = 1f
            override val selectedTouchedStrokeColor: Color = Color.Transparent
            /**
             * The only unselected fill in Arf that is not DsColor.varna.color.
             */
            override val unselectedHoveredFillColor: Color = Color(0xFF28233B)
            override val unselectedHoveredFillGradient: DsGradient = DsGradient.NO_GRADIENT
            override val unselectedHoveredCaptionTextColor: Color = DsColor.sofia.color
            override val unselectedHoveredIconOpacity: Float = 1f
            override val unselectedHoveredStrokeColor: Color = Color.Transparent
            override val selectedHoveredFillColor: Color = Color(0xFF686093)
            override val selectedHoveredFillGradient: DsGradient = object : DsGradient() {
                override val startColor: Color = Color(0x003A355A)
                override val startPoint: Array<Float> = arrayOf(0f, 0.5f)
                override val endColor: Color = DsColor.tanga.color
                override val endPoint: Array<Float> = arrayOf(1f, 0.5f)
                override val angle: Float = 90f
            }
            override val selectedHoveredCaptionTextColor: Color = DsColor.sofia.color
            override val selectedHoveredIconOpacity: Float = 1f
            override val selectedHoveredStrokeColor: Color = Color.Transparent
            override val unselectedFocusedFillColor: Color = DsColor.varna.color
            override val unselectedFocusedFillGradient: DsGradient = DsGradient.NO_GRADIENT
            override val unselectedFocusedCaptionTextColor: Color = DsColor.sofia.color
            override val unselectedFocusedIconOpacity: Float = 1f
            override val unselectedFocusedStrokeColor: Color = Color.Transparent
            override val selectedFocusedFillColor: Color = Color(0xFF686093)
            override val selectedFocusedFillGradient: DsGradient = object : DsGradient() {
                override val startColor: Color = Color(0x003A355A)
                override val startPoint: Array<Float> = arrayOf(0f, 0.5f)
                override val endColor: Color = DsColor.tanga.color
                override val endPoint: Array<Float> = arrayOf(1f, 0.5f)
                override val angle: Float = 90f
            }
            override val selectedFocusedCaptionTextColor: Color = DsColor.sofia.color
            override val selectedFocusedIconOpacity: Float = 1f
            override val selectedFocusedStrokeColor: Color = Color.Transparent

            /**
             * All four ratios are 1f, so pressing an Arf item leaves its scale ratio unchanged.
             */
            override val idleScaleRatio: Float = 1f
            override val hoveredScaleRatio: Float = 1f
            override val touchedScaleRatio: Float = 1f
            override val focusedScaleRatio: Float = 1f
        }
        /**
         * Identical to Arf except for two values: unselectedTouchedFillColor is a literal instead
         * of DsColor.varna.color, and touchedScaleRatio is 0.96f instead of 1f.
         */
        @Immutable object Dali: BaseStyle() {
            override val unselectedIdleFillColor: Color = DsColor.varna.color
            override val unselectedIdleFillGradient: DsGradient = DsGradient.NO_GRADIENT
            override val unselectedIdleCaptionTextColor: Color = DsColor.sofia.color
            override val unselectedIdleIconOpacity: Float = 1f
            override val unselectedIdleStrokeColor: Color = Color.Transparent
            override val selectedIdleFillColor: Color = DsColor.jaffa.color
            override val selectedIdleFillGradient: DsGradient = object : DsGradient() {
                override val startColor: Color = Color(0x003A355A)
                override val startPoint: Array<Float> = arrayOf(0f, 0.5f)
                override val endColor: Color = DsColor.tanga.color
                override val endPoint: Array<Float> = arrayOf(1f, 0.5f)
                override val angle: Float = 90f
            }
            override val selectedIdleCaptionTextColor: Color = DsColor.sofia.color
            override val selectedIdleIconOpacity: Float = 1f
            override val selectedIdleStrokeColor: Color = Color.Transparent
            /**
             * fillColorByState(false, Touched) on Dali returns this literal, while the same call
             * on Arf returns DsColor.varna.color, the same as Arf's idle fill.
             */
            override val unselectedTouchedFillColor: Color = Color(0xFF161321)
            override val unselectedTouchedFillGradient: DsGradient = DsGradient.NO_GRADIENT
            override val unselectedTouchedCaptionTextColor: Color = DsColor.sofia.color
            override val unselectedTouchedIconOpacity: Float = 1f
            override val unselectedTouchedStrokeColor: Color = Color.Transparent
            override val selectedTouchedFillColor: Color = Color(0xFF56507B)
            override val selectedTouchedFillGradient: DsGradient = object : DsGradient() {
                override val startColor: Color = Color(0x003A355A)
                override val startPoint: Array<Float> = arrayOf(0f, 0.5f)
                override val endColor: Color = DsColor.tanga.color
                override val endPoint: Array<Float> = arrayOf(1f, 0.5f)
                override val angle: Float = 90f
            }
            override val selectedTouchedCaptionTextColor: Color = DsColor.sofia.color
            override val selectedTouchedIconOpacity: Float = 1f
            override val selectedTouchedStrokeColor: Color = Color.Transparent
            override val unselectedHoveredFillColor: Color = Color(0xFF28233B)
            override val unselectedHoveredFillGradient: DsGradient = DsGradient.NO_GRADIENT
            override val unselectedHoveredCaptionTextColor: Color = DsColor.sofia.color
            override val unselectedHoveredIconOpacity: Float = 1f
            override val unselectedHoveredStrokeColor: Color = Color.Transparent
            override val selectedHoveredFillColor: Color = Color(0xFF686093)
            override val selectedHoveredFillGradient: DsGradient = object : DsGradient() {
                override val startColor: Color = Color(0x003A355A)
                override val startPoint: Array<Float> = arrayOf(0f, 0.5f)
                override val endColor: Color = DsColor.tanga.color
                override val endPoint: Array<Float> = arrayOf(1f, 0.5f)
                override val angle: Float = 90f
            }
            override val selectedHoveredCaptionTextColor: Color = DsColor.sofia.color
            override val selectedHoveredIconOpacity: Float = 1f
            override val selectedHoveredStrokeColor: Color = Color.Transparent
            override val unselectedFocusedFillColor: Color = DsColor.varna.color
            override val unselectedFocusedFillGradient: DsGradient = DsGradient.NO_GRADIENT
            override val unselectedFocusedCaptionTextColor: Color = DsColor.sofia.color
            override val unselectedFocusedIconOpacity: Float = 1f
            override val unselectedFocusedStrokeColor: Color = Color.Transparent
            override val selectedFocusedFillColor: Color = Color(0xFF686093)
            override val selectedFocusedFillGradient: DsGradient = object : DsGradient() {
                override val startColor: Color = Color(0x003A355A)
                override val startPoint: Array<Float> = arrayOf(0f, 0.5f)
                override val endColor: Color = DsColor.tanga.color
                override val endPoint: Array<Float> = arrayOf(1f, 0.5f)
                override val angle: Float = 90f
            }
            override val selectedFocusedCaptionTextColor: Color = DsColor.sofia.color
            override val selectedFocusedIconOpacity: Float = 1f
            override val selectedFocusedStrokeColor: Color = Color.Transparent

            override val idleScaleRatio: Float = 1f
            override val hoveredScaleRatio: Float = 1f
            /**
             * The only scale ratio below 1f in any style. scaleRatioByState(TouchState.Touched)
             * returns it, and the other three states stay at 1f.
             */
            override val touchedScaleRatio: Float = 0.96f
            override val focusedScaleRatio: Float = 1f
        }
        /**
         * Every selected value and every scale ratio matches Arf. Only the unselected fills
         * differ: idle is a literal, touched is another literal, and hovered and focused both use
         * DsColor.berbera.color.
         */
        @Immutable object Semele: BaseStyle() {
            override val unselectedIdleFillColor: Color = Color(0x00312B45)
            override val unselectedIdleFillGradient: DsGradient = DsGradient.NO_GRADIENT
            override val unselectedIdleCaptionTextColor: Color = DsColor.sofia.color
            override val unselectedIdleIconOpacity: Float = 1f
            override val unselectedIdleStrokeColor: Color = Color.Transparent
            override val selectedIdleFillColor: Color = DsColor.jaffa.color
            override val selectedIdleFillGradient: DsGradient = object : DsGradient() {
                override val startColor: Color = Color(0x003A355A)
                override val startPoint: Array<Float> = arrayOf(0f, 0.5f)
                override val endColor: Color = DsColor.tanga.color
                override val endPoint: Array<Float> = arrayOf(1f, 0.5f)
                override val angle: Float = 90f
            }
            override val selectedIdleCaptionTextColor: Color = DsColor.sofia.color
            override val selectedIdleIconOpacity: Float = 1f
            override val selectedIdleStrokeColor: Color = Color.Transparent
            /**
             * Semele's touched fill for unselected items is its own literal, separate from the one
             * Dali and Inno share for this state.
             */
            override val unselectedTouchedFillColor: Color = Color(0xFF282338)
            override val unselectedTouchedFillGradient: DsGradient = DsGradient.NO_GRADIENT
            override val unselectedTouchedCaptionTextColor: Color = DsColor.sofia.color
            override val unselectedTouchedIconOpacity: Float = 1f
            override val unselectedTouchedStrokeColor: Color = Color.Transparent
            override val selectedTouchedFillColor: Color = Color(0xFF56507B)
            override val selectedTouchedFillGradient: DsGradient = object : DsGradient() {
                override val startColor: Color = Color(0x003A355A)
                override val startPoint: Array<Float> = arrayOf(0f, 0.5f)
                override val endColor: Color = DsColor.tanga.color
                override val endPoint: Array<Float> = arrayOf(1f, 0.5f)
                override val angle: Float = 90f
            }
            override val selectedTouchedCaptionTextColor: Color = DsColor.sofia.color
            override val selectedTouchedIconOpacity: Float = 1f
            override val selectedTouchedStrokeColor: Color = Color.Transparent
            /**
             * Hovered and focused share DsColor.berbera.color, so fillColorByState(false, Hovered)
             * and fillColorByState(false, Focused) return the same color in Semele.
             */
            override val unselectedHoveredFillColor: Color = DsColor.berbera.color
            override val unselectedHoveredFillGradient: DsGradient = DsGradient.NO_GRADIENT
            override val unselectedHoveredCaptionTextColor: Color = DsColor.sofia.color
            override val unselectedHoveredIconOpacity: Float = 1f
            override val unselectedHoveredStrokeColor: Color = Color.Transparent
            override val selectedHoveredFillColor: Color = Color(0xFF686093)
            override val selectedHoveredFillGradient: DsGradient = object : DsGradient() {
                override val startColor: Color = Color(0x003A355A)
                override val startPoint: Array<Float> = arrayOf(0f, 0.5f)
                override val endColor: Color = DsColor.tanga.color
                override val endPoint: Array<Float> = arrayOf(1f, 0.5f)
                override val angle: Float = 90f
            }
            override val selectedHoveredCaptionTextColor: Color = DsColor.sofia.color
            override val selectedHoveredIconOpacity: Float = 1f
            override val selectedHoveredStrokeColor: Color = Color.Transparent
            override val unselectedFocusedFillColor: Color = DsColor.berbera.color
            override val unselectedFocusedFillGradient: DsGradient = DsGradient.NO_GRADIENT
            override val unselectedFocusedCaptionTextColor: Color = DsColor.sofia.color
            override val unselectedFocusedIconOpacity: Float = 1f
            override val unselectedFocusedStrokeColor: Color = Color.Transparent
            override val selectedFocusedFillColor: Color = Color(0xFF686093)
            override val selectedFocusedFillGradient: DsGradient = object : DsGradient() {
                override val startColor: Color = Color(0x003A355A)
                override val startPoint: Array<Float> = arrayOf(0f, 0.5f)
                override val endColor: Color = DsColor.tanga.color
                override val endPoint: Array<Float> = arrayOf(1f, 0.5f)
                override val angle: Float = 90f
            }
            override val selectedFocusedCaptionTextColor: Color = DsColor.sofia.color
            override val selectedFocusedIconOpacity: Float = 1f
            override val selectedFocusedStrokeColor: Color = Color.Transparent

            override val idleScaleRatio: Float = 1f
            override val hoveredScaleRatio: Float = 1f
            override val touchedScaleRatio: Float = 1f
            override val focusedScaleRatio: Float = 1f
        }
        /**
         * Same as Dali except for two values: unselectedFocusedFillColor reuses the hovered
         * literal instead of DsColor.varna.color, and touchedScaleRatio stays at 1f.
         */
        @Immutable object Inno: BaseStyle() {
            override val unselectedIdleFillColor: Color = DsColor.varna.color
            override val unselectedIdleFillGradient: DsGradient = DsGradient.NO_GRADIENT
            override val unselectedIdleCaptionTextColor: Color = DsColor.sofia.color
            override val unselectedIdleIconOpacity: Float = 1f
            override val unselectedIdleStrokeColor: Color = Color.Transparent
            override val selectedIdleFillColor: Color = DsColor.jaffa.color
            override val selectedIdleFillGradient: DsGradient = object : DsGradient() {
                override val startColor: Color = Color(0x003A355A)
                override val startPoint: Array<Float> = arrayOf(0f, 0.5f)
                override val endColor: Color = DsColor.tanga.color
                override val endPoint: Array<Float> = arrayOf(1f, 0.5f)
                override val angle: Float = 90f
            }
            override val selectedIdleCaptionTextColor: Color = DsColor.sofia.color
            override val selectedIdleIconOpacity: Float = 1f
            override val selectedIdleStrokeColor: Color = Color.Transparent
            override val unselectedTouchedFillColor: Color = Color(0xFF161321)
            override val unselectedTouchedFillGradient: DsGradient = DsGradient.NO_GRADIENT
            override val unselectedTouchedCaptionTextColor: Color = DsColor.sofia.color
            override val unselectedTouchedIconOpacity: Float = 1f
            override val unselectedTouchedStrokeColor: Color = Color.Transparent
            override val selectedTouchedFillColor: Color = Color(0xFF56507B)
            override val selectedTouchedFillGradient: DsGradient = object : DsGradient() {
                override val startColor: Color = Color(0x003A355A)
                override val startPoint: Array<Float> = arrayOf(0f, 0.5f)
                override val endColor: Color = DsColor.tanga.color
                override val endPoint: Array<Float> = arrayOf(1f, 0.5f)
                override val angle: Float = 90f
            }
            override val selectedTouchedCaptionTextColor: Color = DsColor.sofia.color
            override val selectedTouchedIconOpacity: Float = 1f
            override val selectedTouchedStrokeColor: Color = Color.Transparent
            override val unselectedHoveredFillColor: Color = Color(0xFF28233B)
            override val unselectedHoveredFillGradient: DsGradient = DsGradient.NO_GRADIENT
            override val unselectedHoveredCaptionTextColor: Color = DsColor.sofia.color
            override val unselectedHoveredIconOpacity: Float = 1f
            override val unselectedHoveredStrokeColor: Color = Color.Transparent
            override val selectedHoveredFillColor: Color = Color(0xFF686093)
            override val selectedHoveredFillGradient: DsGradient = object : DsGradient() {
                override val startColor: Color = Color(0x003A355A)
                override val startPoint: Array<Float> = arrayOf(0f, 0.5f)
                override val endColor: Color = DsColor.tanga.color
                override val endPoint: Array<Float> = arrayOf(1f, 0.5f)
                override val angle: Float = 90f
            }
            override val selectedHoveredCaptionTextColor: Color = DsColor.sofia.color
            override val selectedHoveredIconOpacity: Float = 1f
            override val selectedHoveredStrokeColor: Color = Color.Transparent
            /**
             * Equal to unselectedHoveredFillColor, so unselected items look the same when focused
             * and when hovered in Inno. In Arf and Dali the focused fill falls back to
             * DsColor.varna.color instead.
             */
            override val unselectedFocusedFillColor: Color = Color(0xFF28233B)
            override val unselectedFocusedFillGradient: DsGradient = DsGradient.NO_GRADIENT
            override val unselectedFocusedCaptionTextColor: Color = DsColor.sofia.color
            override val unselectedFocusedIconOpacity: Float = 1f
            override val unselectedFocusedStrokeColor: Color = Color.Transparent
            override val selectedFocusedFillColor: Color = Color(0xFF686093)
            override val selectedFocusedFillGradient: DsGradient = object : DsGradient() {
                override val startColor: Color = Color(0x003A355A)
                override val startPoint: Array<Float> = arrayOf(0f, 0.5f)
                override val endColor: Color = DsColor.tanga.color
                override val endPoint: Array<Float> = arrayOf(1f, 0.5f)
                override val angle: Float = 90f
            }
            override val selectedFocusedCaptionTextColor: Color = DsColor.sofia.color
            override val selectedFocusedIconOpacity: Float = 1f
            override val selectedFocusedStrokeColor: Color = Color.Transparent

            override val idleScaleRatio: Float = 1f
            override val hoveredScaleRatio: Float = 1f
            override val touchedScaleRatio: Float = 1f
            override val focusedScaleRatio: Float = 1f
        }
        /**
         * Alphabetical order: Arf at index 0, then Dali, Inno and Semele.
         */
        val all: List<BaseStyle> by lazy { listOf(
            Arf,
            Dali,
            Inno,
            Semele
        )}
    }

    /**
     * Marker presets with no properties, so only object identity tells Center from Left.
     */
    @Immutable object TextAlign {
        @Immutable open class BaseTextAlign {}
        @Immutable object Center: BaseTextAlign() {}
        @Immutable object Left: BaseTextAlign() {}
        val all: List<BaseTextAlign> by lazy { listOf(
            Center,
            Left
        )}
    }

    /**
     * Per-corner rounding overrides. Both, Start and End each set all four corners to 0.dp, the
     * same as the base. Reading any corner therefore gives the same result for every mode, and
     * only the object identity differs.
     */
    @Immutable object RoundingMode {
        @Immutable open class BaseRoundingMode {
            open val roundingTopLeftOverride: Dp = 0.dp
            open val roundingTopRightOverride: Dp = 0.dp
            open val roundingBottomLeftOverride: Dp = 0.dp
            open val roundingBottomRightOverride: Dp = 0.dp
        }
        @Immutable object Both: BaseRoundingMode() {
            override val roundingTopLeftOverride: Dp = 0.dp
            override val roundingTopRightOverride: Dp = 0.dp
            override val roundingBottomLeftOverride: Dp = 0.dp
            override val roundingBottomRightOverride: Dp = 0.dp
        }
        @Immutable object Start: BaseRoundingMode() {
            override val roundingTopLeftOverride: Dp = 0.dp
            override val roundingTopRightOverride: Dp = 0.dp
            override val roundingBottomLeftOverride: Dp = 0.dp
            override val roundingBottomRightOverride: Dp = 0.dp
        }
        @Immutable object End: BaseRoundingMode() {
            override val roundingTopLeftOverride: Dp = 0.dp
            override val roundingTopRightOverride: Dp = 0.dp
            override val roundingBottomLeftOverride: Dp = 0.dp
            override val roundingBottomRightOverride: Dp = 0.dp
        }
        /**
         * Alphabetical order: Both, End, Start.
         */
        val all: List<BaseRoundingMode> by lazy { listOf(
            Both,
            End,
            Start
        )}
    }

    /**
     * An open, instantiable variant holding four groups of values: icon color keys per state,
     * opacities, caption and icon layout values, and per-state transition durations. The narrow
     * property builds a plain instance of it, and Wide subclasses it with overrides.
     */
    @Immutable open class Narrow() {
        /**
         * Sixteen icon color keys, one for each combination of enabled, selected and the four
         * touch states (2 × 2 × 4). All of them default to SoleaColors.white.
         */
        open val enabledUnselectedIdleIconColorKey: SoleaColors = SoleaColors.white
        open val enabledUnselectedTouchedIconColorKey: SoleaColors = SoleaColors.white
        open val enabledUnselectedHoveredIconColorKey: SoleaColors = SoleaColors.white
        open val enabledUnselectedFocusedIconColorKey: SoleaColors = SoleaColors.white
        open val enabledSelectedIdleIconColorKey: SoleaColors = SoleaColors.white
        open val enabledSelectedTouchedIconColorKey: SoleaColors = SoleaColors.white
        open val enabledSelectedHoveredIconColorKey: SoleaColors = SoleaColors.white
        open val enabledSelectedFocusedIconColorKey: SoleaColors = SoleaColors.white

        open val disabledUnselectedIdleIconColorKey: SoleaColors = SoleaColors.white
        open val disabledUnselectedTouchedIconColorKey: SoleaColors = SoleaColors.white
        open val disabledUnselectedHoveredIconColorKey: SoleaColors = SoleaColors.white
        open val disabledUnselectedFocusedIconColorKey: SoleaColors = SoleaColors.white
        open val disabledSelectedIdleIconColorKey: SoleaColors = SoleaColors.white
        open val disabledSelectedTouchedIconColorKey: SoleaColors = SoleaColors.white
        open val disabledSelectedHoveredIconColorKey: SoleaColors = SoleaColors.white
        open val disabledSelectedFocusedIconColorKey: SoleaColors = SoleaColors.white

        /**
         * enabledOpacity is a stored value, while disabledOpacity and captionLineCount are
         * getters. Wide overrides all three with stored values.
         */
        open val enabledOpacity: Float = 1f
        open val disabledOpacity: Float get() = 0.32f
        open val captionLineCount: Int get() = 1
        /**
         * Plain String values, both "center".
         */
        open val iconGravityY: String = "center"
        open val rightIconGravityY: String = "center"
        open val rightIconColorKey: SoleaColors = SoleaColors.white
        open val rightIconOffsetLeft: Dp = 8.dp

        /**
         * One duration per touch state, each 200. transitionDurationByState picks among them.
         */
        open val idleTransitionDuration: Int = 200
        open val touchedTransitionDuration: Int = 200
        open val hoveredTransitionDuration: Int = 200
        open val focusedTransitionDuration: Int = 200

        /**
         * opacityByState(false) returns disabledOpacity, 0.32 by default, and opacityByState(true)
         * returns enabledOpacity, 1. Selection and touch state do not affect the result.
         */
        val opacityByState: (enabled: Boolean) -> Float = { enabled -> when {
            !enabled -> disabledOpacity
            enabled -> enabledOpacity
            else -> enabledOpacity
        }}
        // Picks the icon color key for each enabled/selected/touch state combination
        val iconColorKeyByState: (enabled: Boolean, selected: Boolean, state: TouchState) -> SoleaColors = { enabled, selected, state -> when {
            // The disabled branches come first, then the enabled ones. Each branch fixes all three
            // inputs, so at most one branch matches. A TouchState outside the four checked falls
            // back to enabledUnselectedTouchedIconColorKey even when enabled is false. Both
            // variants set every key to white, so any input currently resolves to
            // SoleaColors.white.
            !enabled && selected && state == TouchState.Idle -> disabledSelectedIdleIconColorKey
            !enabled && selected && state == TouchState.Touched -> disabledSelectedTouchedIconColorKey
            !enabled && selected && state == TouchState.Hovered -> disabledSelectedHoveredIconColorKey
            !enabled && selected && state == TouchState.Focused -> disabledSelectedFocusedIconColorKey

            !enabled && !selected && state == TouchState.Idle -> disabledUnselectedIdleIconColorKey
            !enabled && !selected && state == TouchState.Touched -> disabledUnselectedTouchedIconColorKey
            !enabled && !selected && state == TouchState.Hovered -> disabledUnselectedHoveredIconColorKey
            !enabled && !selected && state == TouchState.Focused -> disabledUnselectedFocusedIconColorKey

            enabled && selected && state == TouchState.Idle -> enabledSelectedIdleIconColorKey
            enabled && selected && state == TouchState.Touched -> enabledSelectedTouchedIconColorKey
            enabled && selected && state == TouchState.Hovered -> enabledSelectedHoveredIconColorKey
            enabled && selected && state == TouchState.Focused -> enabledSelectedFocusedIconColorKey

            enabled && !selected && state == TouchState.Idle -> enabledUnselectedIdleIconColorKey
            enabled && !selected && state == TouchState.Touched -> enabledUnselectedTouchedIconColorKey
            enabled && !selected && state == TouchState.Hovered -> enabledUnselectedHoveredIconColorKey
            enabled && !selected && state == TouchState.Focused -> enabledUnselectedFocusedIconColorKey
            else -> enabledUnselectedTouchedIconColorKey
        }}
        /**
         * Ignores enabled and selected, and falls back to touchedTransitionDuration for an
         * unmatched state. Every state resolves to 200 in both Narrow and Wide.
         */
        val transitionDurationByState: (state: TouchState) -> Int = { state -> when {
            state == TouchState.Idle -> idleTransitionDuration
            state == TouchState.Touched -> touchedTransitionDuration
            state == TouchState.Hovered -> hoveredTransitionDuration
            state == TouchState.Focused -> focusedTransitionDuration
            else -> touchedTransitionDuration
        }}
    }
    /**
     * Overrides every Narrow property with the value Narrow already uses as its default, so narrow
     * and wide return equal values for every member. Because each value is restated here, changing
     * a default in Narrow does not change Wide.
     */
    @Immutable object Wide: Narrow() {
        override val enabledUnselectedIdleIconColorKey: SoleaColors = SoleaColors.white
        override val enabledUnselectedTouchedIconColorKey: SoleaColors = SoleaColors.white
        override val enabledUnselectedHoveredIconColorKey: SoleaColors = SoleaColors.white
        override val enabledUnselectedFocusedIconColorKey: SoleaColors = SoleaColors.white
        override val enabledSelectedIdleIconColorKey: SoleaColors = SoleaColors.white
        override val enabledSelectedTouchedIconColorKey: SoleaColors = SoleaColors.white
        override val enabledSelectedHoveredIconColorKey: SoleaColors = SoleaColors.white
        override val enabledSelectedFocusedIconColorKey: SoleaColors = SoleaColors.white

        override val disabledUnselectedIdleIconColorKey: SoleaColors = SoleaColors.white
        override val disabledUnselectedTouchedIconColorKey: SoleaColors = SoleaColors.white
        override val disabledUnselectedHoveredIconColorKey: SoleaColors = SoleaColors.white
        override val disabledUnselectedFocusedIconColorKey: SoleaColors = SoleaColors.white
        override val disabledSelectedIdleIconColorKey: SoleaColors = SoleaColors.white
        override val disabledSelectedTouchedIconColorKey: SoleaColors = SoleaColors.white
        override val disabledSelectedHoveredIconColorKey: SoleaColors = SoleaColors.white
        override val disabledSelectedFocusedIconColorKey: SoleaColors = SoleaColors.white

        override val enabledOpacity: Float = 1f
        /**
         * Stored here rather than computed by a getter as in Narrow, but the value is the same, so
         * opacityByState(false) gives 0.32 for either variant.
         */
        override val disabledOpacity: Float = 0.32f
        /**
         * The Int type is inferred from the literal. This overrides Narrow's getter with a stored
         * value of the same number.
         */
        override val captionLineCount = 1
        override val iconGravityY: String = "center"
        override val rightIconGravityY: String = "center"
        override val rightIconColorKey: SoleaColors = SoleaColors.white
        override val rightIconOffsetLeft: Dp = 8.dp

        override val idleTransitionDuration: Int = 200
        override val touchedTransitionDuration: Int = 200
        override val hoveredTransitionDuration: Int = 200
        override val focusedTransitionDuration: Int = 200
    }
}
