/*
 * Holds the fixed design values for a tab item: layout sizes, offsets and opacities in two size
 * classes, colours and opacities in two named styles, and typography, padding and stripe sizes in
 * five named variations. Each group is an open base class whose properties default to zero,
 * transparent or null, and Kotlin objects override them. Lookup lambdas on the base classes take a
 * Boolean named captionTypo, sometimes a selectability flag and a TouchState, and pick one
 * property through a `when` chain. Because they read through virtual dispatch, they return the
 * overriding object's values. Styles and variations can also be fetched by string key from lazily
 * built maps.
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
public object DsTabsItem {

    /**
     * These three top-level offsets are separate values from the same-named open properties in
     * Narrow and Wide, so changing one set leaves the other as it is.
     */
    public val stripeOffsetLeft: Dp = 0.dp
    public val stripeOffsetBottom: Dp = 0.dp
    public val extraOffsetTop: Dp = 0.dp

    /**
     * Built once on first access, with Kotlin's default synchronized lazy, and the same Narrow
     * instance is returned afterwards.
     */
    public val narrow: Narrow by lazy { Narrow() }
    /**
     * The lazy only wraps the Wide object, so it always yields that one singleton, typed as Wide,
     * which is also usable wherever a Narrow is expected.
     */
    public val wide: Wide by lazy { Wide }

    /**
     * Base layout set and the default size class; it is open so Wide can subclass it, and its
     * lookup lambdas read these open properties when invoked, not when created.
     */
    @Immutable
    public open class Narrow {

        /**
         * Eight opacities, one per combination of disabled/enabled, selected/unselected and left
         * icon/text badge. Only enabledUnselectedLeftIconOpacity is below 1.0f (0.72f). The two
         * lambdas further down choose among these.
         */
        public open val disabledSelectedLeftIconOpacity = 1.0f
        public open val disabledSelectedTextBadgeOpacity = 1.0f
        public open val disabledUnselectedLeftIconOpacity = 1.0f
        public open val disabledUnselectedTextBadgeOpacity = 1.0f
        public open val enabledSelectedLeftIconOpacity = 1.0f
        public open val enabledSelectedTextBadgeOpacity = 1.0f
        public open val enabledUnselectedLeftIconOpacity = 0.72f
        public open val enabledUnselectedTextBadgeOpacity = 1.0f


        /**
         * Same names and zero values as the object-level offsets above, but a separate set that
         * Wide overrides.
         */
        public open val stripeOffsetLeft = 0.dp
        public open val stripeOffsetBottom = 0.dp
        public open val extraOffsetTop = 0.dp

        /**
         * Left icon box is a 20 by 20 dp square, kept apart from the text by leftIconOffsetRight.
         */
        public open val leftIconWidth = 20.dp
        public open val leftIconHeight = 20.dp
        /**
         * Vertical gravity is a plain string, "start" or "center" in this class, and nothing here
         * checks it. Any consumer has to accept exactly these spellings.
         */
        public open val leftIconGravityY = "start"

        public open val leftIconOffsetRight = 8.dp

        /**
         * The smaller 12 by 12 dp icon, offset 6 dp from its left neighbour, with its own gravity
         * string separate from the left icon's.
         */
        public open val iconWidth = 12.dp
        public open val iconHeight = 12.dp
        public open val iconOffsetLeft = 6.dp
        public open val iconGravityY = "start"

        /**
         * Text block vertical offset and gravity; the text badge below uses the same zero offset
         * and "center" gravity.
         */
        public open val textBlockOffsetY = 0.dp
        public open val textBlockGravityY = "center"

        /**
         * A computed getter, so "start" is produced on each read. Wide overrides it with a stored
         * field that holds the same value.
         */
        public open val bulbGravityY: String
            get() = "start"

        /**
         * Caption and extra text are each limited to one line by default; Wide keeps both at 1.
         */
        public open val captionLineCount: Int = 1

        public open val extraLineCount: Int = 1

        /**
         * Text badge defaults: shadow on, 8 dp left offset, no vertical shift, centred vertically.
         */
        public open val textBadgeIsShadowEnabled = true
        public open val textBadgeOffsetLeft = 8.dp
        public open val textBadgeOffsetY = 0.dp
        public open val textBadgeGravityY = "center"

        // Animation
        public open val idleTransitionDuration = 400

        /**
         * Hovered, touched and focused all transition in 80, a fifth of the 400 used for idle.
         */
        public open val hoveredTransitionDuration = 80

        public open val touchedTransitionDuration = 80

        public open val focusedTransitionDuration = 80

        /**
         * Not open, so subclasses cannot replace the mapping itself, only the four duration
         * properties it reads. Example: Hovered gives hoveredTransitionDuration, 80. Any
         * TouchState other than the four listed takes the else branch and gets
         * touchedTransitionDuration, also 80.
         */
        public val transitionDurationByState = { touchState: TouchState ->
            when(touchState){

                TouchState.Idle -> idleTransitionDuration
                TouchState.Hovered -> hoveredTransitionDuration
                TouchState.Touched -> touchedTransitionDuration
                TouchState.Focused -> focusedTransitionDuration
                else -> touchedTransitionDuration
            }
        }

        /**
         * Here captionTypo false selects the disabled* values and true the enabled* ones, while
         * selectability picks selected or unselected. Example: (true, false) gives
         * enabledUnselectedLeftIconOpacity, 0.72f, and all three other pairs give 1.0f. The four
         * branches cover every Boolean pair, so the else repeats the last case.
         */
        public open val leftIconOpacityByState = { captionTypo: Boolean, selectability: Boolean ->

                when {
                    !captionTypo && selectability -> disabledSelectedLeftIconOpacity
                    !captionTypo && !selectability -> disabledUnselectedLeftIconOpacity
                    captionTypo && selectability -> enabledSelectedLeftIconOpacity
                    captionTypo && !selectability -> enabledUnselectedLeftIconOpacity
                    else -> enabledUnselectedLeftIconOpacity
                }
            }

        /**
         * Same flag mapping as leftIconOpacityByState but over the text badge opacities. With the
         * values in this class and in Wide, every pair returns 1.0f.
         */
        public open val textBadgeOpacityByState = { captionTypo: Boolean, selectability: Boolean ->

                when{
                    !captionTypo && selectability -> disabledSelectedTextBadgeOpacity
                    !captionTypo && !selectability -> disabledUnselectedTextBadgeOpacity
                    captionTypo && selectability -> enabledSelectedTextBadgeOpacity
                    captionTypo && !selectability -> enabledUnselectedTextBadgeOpacity
                    else -> enabledUnselectedTextBadgeOpacity
                }
            }
    }

    /**
     * Second size class. It overrides the Narrow properties with values equal to Narrow's, so
     * narrow and wide currently lay out the same. Because it inherits the lookup lambdas, calling
     * them on Wide reads these overrides.
     */
    @Immutable
    public object Wide : Narrow() {
        /**
         * A stored override, so this field is set only after Narrow's constructor has run.
         * Narrow's initializers must not read bulbGravityY eagerly, or they would see it before
         * assignment; the lambdas are safe because they read on call.
         */
        override val bulbGravityY: String = "start"

        /**
         * Also stored rather than a getter, with the same 8 dp as Narrow.
         */
        override val leftIconOffsetRight = 8.dp

        /**
         * Getter overrides like this one are evaluated on every read; the type is taken from
         * Narrow's Int declaration.
         */
        override val captionLineCount get() = 1

        override val extraLineCount get() = 1

        override val textBadgeGravityY : String = "center"

        /**
         * Same eight opacity values as Narrow, so Wide.leftIconOpacityByState(true, false) still
         * gives 0.72f.
         */
        override val disabledSelectedLeftIconOpacity get() = 1.0f
        override val disabledSelectedTextBadgeOpacity get() = 1.0f
        override val disabledUnselectedLeftIconOpacity get() = 1.0f
        override val disabledUnselectedTextBadgeOpacity get() = 1.0f
        override val enabledSelectedLeftIconOpacity get() = 1.0f
        override val enabledSelectedTextBadgeOpacity get() = 1.0f
        override val enabledUnselectedLeftIconOpacity get() = 0.72f
        override val enabledUnselectedTextBadgeOpacity get() = 1.0f

        /**
         * Wide's own copies of the offsets, all zero, apart from the object-level and Narrow
         * values.
         */
        override val stripeOffsetLeft get() = 0.dp
        override val stripeOffsetBottom get() = 0.dp
        override val extraOffsetTop get() = 0.dp

        /**
         * Icon sizes and gravity repeated from Narrow, overridden through getters instead of
         * stored fields.
         */
        override val leftIconWidth get() = 20.dp
        override val leftIconHeight get() = 20.dp
        override val leftIconGravityY get() = "start"

        override val iconWidth get() = 12.dp
        override val iconHeight get() = 12.dp
        override val iconOffsetLeft get() = 6.dp
        override val iconGravityY get() = "start"

        /**
         * Text block and badge placement overrides, equal to Narrow's.
         */
        override val textBlockOffsetY get() = 0.dp
        override val textBlockGravityY get() = "center"

        override val textBadgeIsShadowEnabled get() = true
        override val textBadgeOffsetLeft get() = 8.dp
        override val textBadgeOffsetY get() = 0.dp

        /**
         * Durations read by the inherited transitionDurationByState, so
         * Wide.transitionDurationByState(TouchState.Idle) returns 400.
         */
        override val idleTransitionDuration get() = 400
        override val hoveredTransitionDuration get() = 80
        override val touchedTransitionDuration get() = 80
        override val focusedTransitionDuration get() = 80

    }

    /**
     * Namespace for colour styles. Each style is an object extending BaseStyle and is also listed
     * by key in all.
     */
    @Immutable
    public object Style {

        /**
         * Default colour set: every colour is Color.Transparent, every opacity 0.0f and both
         * superscript keys "". A style object overrides these. The lookup lambdas are plain vals
         * built in this constructor, but they read the properties only when called, so the
         * overrides are what they return.
         */
        @Immutable
        public open class BaseStyle {

            /**
             * Disabled fields are grouped by selected/unselected and then by Focused, Hovered,
             * Idle, Pressed and Touched, each with caption, extra, stripe colour and superscript
             * opacity.
             */
            public open val disabledOpacity = 0.0f
            public open val disabledSelectedFocusedCaptionTextColor: Color = Color.Transparent
            public open val disabledSelectedFocusedExtraTextColor: Color = Color.Transparent
            public open val disabledSelectedFocusedStripeFillColor: Color = Color.Transparent
            public open val disabledSelectedFocusedSuperscriptOpacity = 0.0f
            public open val disabledSelectedHoveredCaptionTextColor: Color = Color.Transparent
            public open val disabledSelectedHoveredExtraTextColor: Color = Color.Transparent
            public open val disabledSelectedHoveredStripeFillColor: Color = Color.Transparent
            public open val disabledSelectedHoveredSuperscriptOpacity = 0.0f
            public open val disabledSelectedIdleCaptionTextColor: Color = Color.Transparent
            public open val disabledSelectedIdleExtraTextColor: Color = Color.Transparent
            public open val disabledSelectedIdleStripeFillColor: Color = Color.Transparent
            public open val disabledSelectedIdleSuperscriptOpacity = 0.0f
            public open val disabledSelectedPressedCaptionTextColor: Color = Color.Transparent
            public open val disabledSelectedPressedExtraTextColor: Color = Color.Transparent
            public open val disabledSelectedPressedStripeFillColor: Color = Color.Transparent
            public open val disabledSelectedPressedSuperscriptOpacity = 0.0f
            public open val disabledSelectedTouchedCaptionTextColor: Color = Color.Transparent
            public open val disabledSelectedTouchedExtraTextColor: Color = Color.Transparent
            public open val disabledSelectedTouchedStripeFillColor: Color = Color.Transparent
            public open val disabledSelectedTouchedSuperscriptOpacity = 0.0f
            /**
             * Nullable, unlike the colours. A style may return null here, and
             * superscriptStyleKeyByState passes it through unchanged.
             */
            public open val disabledSuperscriptStyleKey: String? = ""

            public open val disabledUnselectedFocusedCaptionTextColor: Color = Color.Transparent
            public open val disabledUnselectedFocusedExtraTextColor: Color = Color.Transparent
            public open val disabledUnselectedFocusedStripeFillColor: Color = Color.Transparent
            public open val disabledUnselectedFocusedSuperscriptOpacity = 0.0f
            public open val disabledUnselectedHoveredCaptionTextColor: Color = Color.Transparent
            public open val disabledUnselectedHoveredExtraTextColor: Color = Color.Transparent
            public open val disabledUnselectedHoveredStripeFillColor: Color = Color.Transparent
            public open val disabledUnselectedHoveredSuperscriptOpacity = 0.0f
            public open val disabledUnselectedIdleCaptionTextColor: Color = Color.Transparent
            public open val disabledUnselectedIdleExtraTextColor: Color = Color.Transparent
            public open val disabledUnselectedIdleStripeFillColor: Color = Color.Transparent
            public open val disabledUnselectedIdleSuperscriptOpacity = 0.0f
            public open val disabledUnselectedPressedCaptionTextColor: Color = Color.Transparent
            public open val disabledUnselectedPressedExtraTextColor: Color = Color.Transparent
            public open val disabledUnselectedPressedStripeFillColor: Color = Color.Transparent
            public open val disabledUnselectedPressedSuperscriptOpacity = 0.0f
            public open val disabledUnselectedTouchedCaptionTextColor: Color = Color.Transparent
            public open val disabledUnselectedTouchedExtraTextColor: Color = Color.Transparent
            public open val disabledUnselectedTouchedStripeFillColor: Color = Color.Transparent
            public open val disabledUnselectedTouchedSuperscriptOpacity = 0.0f


            /**
             * Enabled fields mirror the disabled block name for name; the captionTypo flag of each
             * lambda chooses between the two blocks.
             */
            public open val enabledOpacity = 0.0f
            public open val enabledSelectedFocusedCaptionTextColor: Color = Color.Transparent
            public open val enabledSelectedFocusedExtraTextColor: Color = Color.Transparent
            public open val enabledSelectedFocusedStripeFillColor: Color = Color.Transparent
            public open val enabledSelectedFocusedSuperscriptOpacity = 0.0f
            public open val enabledSelectedHoveredCaptionTextColor: Color = Color.Transparent
            public open val enabledSelectedHoveredExtraTextColor: Color = Color.Transparent
            public open val enabledSelectedHoveredStripeFillColor: Color = Color.Transparent
            public open val enabledSelectedHoveredSuperscriptOpacity = 0.0f
            public open val enabledSelectedIdleCaptionTextColor: Color = Color.Transparent
            public open val enabledSelectedIdleExtraTextColor: Color = Color.Transparent
            public open val enabledSelectedIdleStripeFillColor: Color = Color.Transparent
            public open val enabledSelectedIdleSuperscriptOpacity = 0.0f
            public open val enabledSelectedPressedCaptionTextColor: Color = Color.Transparent
            public open val enabledSelectedPressedExtraTextColor: Color = Color.Transparent
            public open val enabledSelectedPressedStripeFillColor: Color = Color.Transparent
            public open val enabledSelectedPressedSuperscriptOpacity = 0.0f
            public open val enabledSelectedTouchedCaptionTextColor: Color = Color.Transparent
            public open val enabledSelectedTouchedExtraTextColor: Color = Color.Transparent
            public open val enabledSelectedTouchedStripeFillColor: Color = Color.Transparent
            public open val enabledSelectedTouchedSuperscriptOpacity = 0.0f
            /**
             * Read by superscriptStyleKeyByState when captionTypo is true.
             */
            public open val enabledSuperscriptStyleKey: String? = ""
            public open val enabledUnselectedFocusedCaptionTextColor: Color = Color.Transparent
            public open val enabledUnselectedFocusedExtraTextColor: Color = Color.Transparent
            public open val enabledUnselectedFocusedStripeFillColor: Color = Color.Transparent
            public open val enabledUnselectedFocusedSuperscriptOpacity = 0.0f
            public open val enabledUnselectedHoveredCaptionTextColor: Color = Color.Transparent
            public open val enabledUnselectedHoveredExtraTextColor: Color = Color.Transparent
            public open val enabledUnselectedHoveredStripeFillColor: Color = Color.Transparent
            public open val enabledUnselectedHoveredSuperscriptOpacity = 0.0f
            public open val enabledUnselectedIdleCaptionTextColor: Color = Color.Transparent
            public open val enabledUnselectedIdleExtraTextColor: Color = Color.Transparent
            public open val enabledUnselectedIdleStripeFillColor: Color = Color.Transparent
            public open val enabledUnselectedIdleSuperscriptOpacity = 0.0f
            public open val enabledUnselectedPressedCaptionTextColor: Color = Color.Transparent
            public open val enabledUnselectedPressedExtraTextColor: Color = Color.Transparent
            public open val enabledUnselectedPressedStripeFillColor: Color = Color.Transparent
            public open val enabledUnselectedPressedSuperscriptOpacity = 0.0f
            public open val enabledUnselectedTouchedCaptionTextColor: Color = Color.Transparent
            public open val enabledUnselectedTouchedExtraTextColor: Color = Color.Transparent
            public open val enabledUnselectedTouchedStripeFillColor: Color = Color.Transparent
            public open val enabledUnselectedTouchedSuperscriptOpacity = 0.0f

            // No superscript style data is defined, so every state yields null.
            public val superscriptStyleDataByState: (Boolean) -> Any? = { _ -> null }

            /**
             * Returns disabledSuperscriptStyleKey for false and enabledSuperscriptStyleKey for
             * true. Both are "" in Sodo and Roken, so either object gives the same key for both
             * flags.
             */
            public val superscriptStyleKeyByState = { captionTypo: Boolean ->

                when{
                    !captionTypo -> disabledSuperscriptStyleKey
                    captionTypo -> enabledSuperscriptStyleKey
                    else -> enabledSuperscriptStyleKey
                }
            }

            /**
             * The first matching branch wins. captionTypo picks disabled or enabled, selectability
             * picks selected or unselected, and touchState picks Focused, Hovered, Idle or
             * Touched. Example on Sodo: (true, true, Idle) gives DsColor.madrid.color and (true,
             * false, Idle) gives Color(0x00F30745). Any other TouchState falls to the else branch
             * and gets enabledUnselectedTouchedStripeFillColor, whatever the two flags are.
             */
            public val stripeFillColorByState = { captionTypo: Boolean, selectability: Boolean, touchState: TouchState ->

                    when {
                        !captionTypo && selectability && TouchState.Focused == touchState -> disabledSelectedFocusedStripeFillColor
                        !captionTypo && selectability && TouchState.Hovered == touchState -> disabledSelectedHoveredStripeFillColor
                        !captionTypo && selectability && TouchState.Idle == touchState -> disabledSelectedIdleStripeFillColor
                        !captionTypo && selectability && TouchState.Touched == touchState -> disabledSelectedTouchedStripeFillColor
                        !captionTypo && !selectability && TouchState.Focused == touchState -> disabledUnselectedFocusedStripeFillColor
                        !captionTypo && !selectability && TouchState.Hovered == touchState -> disabledUnselectedHoveredStripeFillColor
                        !captionTypo && !selectability && TouchState.Idle == touchState -> disabledUnselectedIdleStripeFillColor
                        !captionTypo && !selectability && TouchState.Touched == touchState -> disabledUnselectedTouchedStripeFillColor
                        captionTypo && selectability && TouchState.Focused == touchState -> enabledSelectedFocusedStripeFillColor
                        captionTypo && selectability && TouchState.Hovered == touchState -> enabledSelectedHoveredStripeFillColor
                        captionTypo && selectability && TouchState.Idle == touchState -> enabledSelectedIdleStripeFillColor
                        captionTypo && selectability && TouchState.Touched == touchState -> enabledSelectedTouchedStripeFillColor
                        captionTypo && !selectability && TouchState.Focused == touchState -> enabledUnselectedFocusedStripeFillColor
                        captionTypo && !selectability && TouchState.Hovered == touchState -> enabledUnselectedHoveredStripeFillColor
                        captionTypo && !selectability && TouchState.Idle == touchState -> enabledUnselectedIdleStripeFillColor
                        captionTypo && !selectability && TouchState.Touched == touchState -> enabledUnselectedTouchedStripeFillColor
                        else -> enabledUnselectedTouchedStripeFillColor
                    }
                }

            /**
             * Same 16-way branch layout as stripeFillColorByState, over the caption colours.
             * Example on Sodo: (true, false, Idle) gives Color(0xB7FFFFFF), while (true, false,
             * Hovered) gives DsColor.sofia.color.
             */
            public val captionTextColorByState = { captionTypo: Boolean, selectability: Boolean, touchState: TouchState ->

                when{

                    !captionTypo && selectability && TouchState.Focused == touchState -> disabledSelectedFocusedCaptionTextColor
                    !captionTypo && selectability && TouchState.Hovered == touchState -> disabledSelectedHoveredCaptionTextColor
                    !captionTypo && selectability && TouchState.Idle == touchState -> disabledSelectedIdleCaptionTextColor
                    !captionTypo && selectability && TouchState.Touched == touchState -> disabledSelectedTouchedCaptionTextColor

                            !captionTypo && !selectability && TouchState.Focused == touchState -> disabledUnselectedFocusedCaptionTextColor
                    !captionTypo && !selectability && TouchState.Hovered == touchState -> disabledUnselectedHoveredCaptionTextColor
                    !captionTypo && !selectability && TouchState.Idle == touchState -> disabledUnselectedIdleCaptionTextColor
                    !captionTypo && !selectability && TouchState.Touched == touchState -> disabledUnselectedTouchedCaptionTextColor
                    captionTypo && selectability && TouchState.Focused == touchState -> enabledSelectedFocusedCaptionTextColor
                    captionTypo && selectability && TouchState.Hovered == touchState -> enabledSelectedHoveredCaptionTextColor
                    captionTypo && selectability && TouchState.Idle == touchState -> enabledSelectedIdleCaptionTextColor
                    captionTypo && selectability && TouchState.Touched == touchState -> enabledSelectedTouchedCaptionTextColor
                    captionTypo && !selectability && TouchState.Focused == touchState -> enabledUnselectedFocusedCaptionTextColor
                    captionTypo && !selectability && TouchState.Hovered == touchState -> enabledUnselectedHoveredCaptionTextColor
                    captionTypo && !selectability && TouchState.Idle == touchState -> enabledUnselectedIdleCaptionTextColor
                    captionTypo && !selectability && TouchState.Touched == touchState -> enabledUnselectedTouchedCaptionTextColor
                    else -> enabledUnselectedTouchedCaptionTextColor
                }
            }

            /**
             * Same branch layout over the extra text colours. On Sodo, (true, false, Idle) gives
             * Color(0x7AFFFFFF) and every other listed state gives Color(0xA3FFFFFF).
             */
            public val extraTextColorByState = { captionTypo: Boolean, selectability: Boolean, touchState: TouchState ->

                    when {
                        !captionTypo && selectability && TouchState.Focused == touchState -> disabledSelectedFocusedExtraTextColor
                        !captionTypo && selectability && TouchState.Hovered == touchState -> disabledSelectedHoveredExtraTextColor
                        !captionTypo && selectability && TouchState.Idle == touchState -> disabledSelectedIdleExtraTextColor
                        !captionTypo && selectability && TouchState.Touched == touchState -> disabledSelectedTouchedExtraTextColor

                        !captionTypo && !selectability && TouchState.Focused == touchState -> disabledUnselectedFocusedExtraTextColor
                        !captionTypo && !selectability && TouchState.Hovered == touchState -> disabledUnselectedHoveredExtraTextColor
                        !captionTypo && !selectability && TouchState.Idle == touchState -> disabledUnselectedIdleExtraTextColor
                        !captionTypo && !selectability && TouchState.Touched == touchState -> disabledUnselectedTouchedExtraTextColor
                        captionTypo && selectability && TouchState.Focused == touchState -> enabledSelectedFocusedExtraTextColor
                        captionTypo && selectability && TouchState.Hovered == touchState -> enabledSelectedHoveredExtraTextColor
                        captionTypo && selectability && TouchState.Idle == touchState -> enabledSelectedIdleExtraTextColor
                        captionTypo && selectability && TouchState.Touched == touchState -> enabledSelectedTouchedExtraTextColor
                        captionTypo && !selectability && TouchState.Focused == touchState -> enabledUnselectedFocusedExtraTextColor
                        captionTypo && !selectability && TouchState.Hovered == touchState -> enabledUnselectedHoveredExtraTextColor
                        captionTypo && !selectability && TouchState.Idle == touchState -> enabledUnselectedIdleExtraTextColor
                        captionTypo && !selectability && TouchState.Touched == touchState -> enabledUnselectedTouchedExtraTextColor
                        else -> enabledUnselectedTouchedExtraTextColor
                    }
                }

            /**
             * Same branch layout over the superscript opacities. On both styles, only the
             * unselected Idle cases give 0.72f, and every other listed state gives 1.0f.
             */
            public val superscriptOpacityByState = { captionTypo: Boolean, selectability: Boolean, touchState: TouchState ->

                    when {
                        !captionTypo && selectability && TouchState.Focused == touchState -> disabledSelectedFocusedSuperscriptOpacity
                        !captionTypo && selectability && TouchState.Hovered == touchState -> disabledSelectedHoveredSuperscriptOpacity
                        !captionTypo && selectability && TouchState.Idle == touchState -> disabledSelectedIdleSuperscriptOpacity
                        !captionTypo && selectability && TouchState.Touched == touchState -> disabledSelectedTouchedSuperscriptOpacity

                        !captionTypo && !selectability && TouchState.Focused == touchState -> disabledUnselectedFocusedSuperscriptOpacity
                        !captionTypo && !selectability && TouchState.Hovered == touchState -> disabledUnselectedHoveredSuperscriptOpacity
                        !captionTypo && !selectability && TouchState.Idle == touchState -> disabledUnselectedIdleSuperscriptOpacity
                        !captionTypo && !selectability && TouchState.Touched == touchState -> disabledUnselectedTouchedSuperscriptOpacity
                        captionTypo && selectability && TouchState.Focused == touchState -> enabledSelectedFocusedSuperscriptOpacity
                        captionTypo && selectability && TouchState.Hovered == touchState -> enabledSelectedHoveredSuperscriptOpacity
                        captionTypo && selectability && TouchState.Idle == touchState -> enabledSelectedIdleSuperscriptOpacity
                        captionTypo && selectability && TouchState.Touched == touchState -> enabledSelectedTouchedSuperscriptOpacity
                        captionTypo && !selectability && TouchState.Focused == touchState -> enabledUnselectedFocusedSuperscriptOpacity
                        captionTypo && !selectability && TouchState.Hovered == touchState -> enabledUnselectedHoveredSuperscriptOpacity
                        captionTypo && !selectability && TouchState.Idle == touchState -> enabledUnselectedIdleSuperscriptOpacity
                        captionTypo && !selectability && TouchState.Touched == touchState -> enabledUnselectedTouchedSuperscriptOpacity
                        else -> enabledUnselectedTouchedSuperscriptOpacity
                    }
                }

            /**
             * Whole-item opacity from the captionTypo flag alone: false gives disabledOpacity and
             * true gives enabledOpacity. On Sodo or Roken that is 0.32f against 1f; on a bare
             * BaseStyle both are 0.0f.
             */
            public val opacityByState = { captionTypo: Boolean ->

                    when{
                        !captionTypo -> disabledOpacity
                        captionTypo -> enabledOpacity
                        else -> enabledOpacity
                    }
                }


        }

        /**
         * First concrete style. Every property is a getter, so DsColor.sofia.color and
         * DsColor.madrid.color are read each time a lambda returns them, not copied once.
         */
        @Immutable
        public object Sodo : BaseStyle() {
            override val disabledOpacity get() = 0.32f
            override val disabledSelectedFocusedCaptionTextColor get() =  DsColor.sofia.color
            override val disabledSelectedFocusedExtraTextColor get() =  Color(0xA3FFFFFF)
            /**
             * In Sodo the selected states use DsColor.madrid.color for the stripe and the
             * unselected ones use Color(0x00F30745); this is where Sodo's stripe colouring differs
             * from Roken's.
             */
            override val disabledSelectedFocusedStripeFillColor get() =  DsColor.madrid.color
            override val disabledSelectedFocusedSuperscriptOpacity get() = 1.0f
            override val disabledSelectedHoveredCaptionTextColor get() =  DsColor.sofia.color
            override val disabledSelectedHoveredExtraTextColor get() =  Color(0xA3FFFFFF)
            override val disabledSelectedHoveredStripeFillColor get() =  DsColor.madrid.color
            override val disabledSelectedHoveredSuperscriptOpacity get() = 1.0f
            override val disabledSelectedIdleCaptionTextColor get() =  DsColor.sofia.color
            override val disabledSelectedIdleExtraTextColor get() =  Color(0xA3FFFFFF)
            override val disabledSelectedIdleStripeFillColor get() =  DsColor.madrid.color
            override val disabledSelectedIdleSuperscriptOpacity get() = 1.0f
            override val disabledSelectedPressedCaptionTextColor get() =  DsColor.sofia.color
            override val disabledSelectedPressedExtraTextColor get() =  Color(0xA3FFFFFF)
            override val disabledSelectedPressedStripeFillColor get() =  DsColor.madrid.color
            override val disabledSelectedPressedSuperscriptOpacity get() = 1.0f
            override val disabledSelectedTouchedCaptionTextColor get() =  DsColor.sofia.color
            override val disabledSelectedTouchedExtraTextColor get() =  Color(0xA3FFFFFF)
            override val disabledSelectedTouchedStripeFillColor get() =  DsColor.madrid.color
            override val disabledSelectedTouchedSuperscriptOpacity get() = 1.0f
            override val disabledSuperscriptStyleKey get() = ""
            override val disabledUnselectedFocusedCaptionTextColor get() =  DsColor.sofia.color
            override val disabledUnselectedFocusedExtraTextColor get() =  Color(0xA3FFFFFF)
            /**
             * Every unselected stripe colour, disabled or enabled, in any state, is the same
             * literal.
             */
            override val disabledUnselectedFocusedStripeFillColor get() =  Color(0x00F30745)
            override val disabledUnselectedFocusedSuperscriptOpacity get() = 1.0f
            override val disabledUnselectedHoveredCaptionTextColor get() =  DsColor.sofia.color
            override val disabledUnselectedHoveredExtraTextColor get() =  Color(0xA3FFFFFF)
            override val disabledUnselectedHoveredStripeFillColor get() =  Color(0x00F30745)
            override val disabledUnselectedHoveredSuperscriptOpacity get() = 1.0f
            /**
             * Unselected Idle is the only state with its own caption colour, extra colour and
             * 0.72f superscript opacity; the other unselected states use the selected values.
             */
            override val disabledUnselectedIdleCaptionTextColor get() =  Color(0xB7FFFFFF)
            override val disabledUnselectedIdleExtraTextColor get() =  Color(0x7AFFFFFF)
            override val disabledUnselectedIdleStripeFillColor get() =  Color(0x00F30745)
            override val disabledUnselectedIdleSuperscriptOpacity get() = 0.72f
            override val disabledUnselectedPressedCaptionTextColor get() =  DsColor.sofia.color
            override val disabledUnselectedPressedExtraTextColor get() =  Color(0xA3FFFFFF)
            override val disabledUnselectedPressedStripeFillColor get() =  Color(0x00F30745)
            override val disabledUnselectedPressedSuperscriptOpacity get() = 1.0f
            override val disabledUnselectedTouchedCaptionTextColor get() =  DsColor.sofia.color
            override val disabledUnselectedTouchedExtraTextColor get() =  Color(0xA3FFFFFF)
            override val disabledUnselectedTouchedStripeFillColor get() =  Color(0x00F30745)
            override val disabledUnselectedTouchedSuperscriptOpacity get() = 1.0f
            /**
             * Enabled block uses the same colour choices as the disabled block, so in Sodo the
             * captionTypo flag changes only the opacity from opacityByState (0.32f vs 1f).
             */
            override val enabledOpacity get() = 1f
            override val enabledSelectedFocusedCaptionTextColor get() =  DsColor.sofia.color
            override val enabledSelectedFocusedExtraTextColor get() =  Color(0xA3FFFFFF)
            override val enabledSelectedFocusedStripeFillColor get() =  DsColor.madrid.color
            override val enabledSelectedFocusedSuperscriptOpacity get() = 1.0f
            override val enabledSelectedHoveredCaptionTextColor get() =  DsColor.sofia.color
            override val enabledSelectedHoveredExtraTextColor get() =  Color(0xA3FFFFFF)
            override val enabledSelectedHoveredStripeFillColor get() =  DsColor.madrid.color
            override val enabledSelectedHoveredSuperscriptOpacity get() = 1.0f
            override val enabledSelectedIdleCaptionTextColor get() =  DsColor.sofia.color
            override val enabledSelectedIdleExtraTextColor get() =  Color(0xA3FFFFFF)
            override val enabledSelectedIdleStripeFillColor get() =  DsColor.madrid.color
            override val enabledSelectedIdleSuperscriptOpacity get() = 1.0f
            override val enabledSelectedPressedCaptionTextColor get() =  DsColor.sofia.color
            override val enabledSelectedPressedExtraTextColor get() =  Color(0xA3FFFFFF)
            override val enabledSelectedPressedStripeFillColor get() =  DsColor.madrid.color
            override val enabledSelectedPressedSuperscriptOpacity get() = 1.0f
            override val enabledSelectedTouchedCaptionTextColor get() =  DsColor.sofia.color
            override val enabledSelectedTouchedExtraTextColor get() =  Color(0xA3FFFFFF)
            override val enabledSelectedTouchedStripeFillColor get() =  DsColor.madrid.color
            override val enabledSelectedTouchedSuperscriptOpacity get() = 1.0f
            override val enabledSuperscriptStyleKey get() = ""
            override val enabledUnselectedFocusedCaptionTextColor get() =  DsColor.sofia.color
            override val enabledUnselectedFocusedExtraTextColor get() =  Color(0xA3FFFFFF)
            override val enabledUnselectedFocusedStripeFillColor get() =  Color(0x00F30745)
            override val enabledUnselectedFocusedSuperscriptOpacity get() = 1.0f
            override val enabledUnselectedHoveredCaptionTextColor get() =  DsColor.sofia.color
            override val enabledUnselectedHoveredExtraTextColor get() =  Color(0xA3FFFFFF)
            override val enabledUnselectedHoveredStripeFillColor get() =  Color(0x00F30745)
            override val enabledUnselectedHoveredSuperscriptOpacity get() = 1.0f
            override val enabledUnselectedIdleCaptionTextColor get() =  Color(0xB7FFFFFF)
            override val enabledUnselectedIdleExtraTextColor get() =  Color(0x7AFFFFFF)
            override val enabledUnselectedIdleStripeFillColor get() =  Color(0x00F30745)
            override val enabledUnselectedIdleSuperscriptOpacity get() = 0.72f
            override val enabledUnselectedPressedCaptionTextColor get() =  DsColor.sofia.color
            override val enabledUnselectedPressedExtraTextColor get() =  Color(0xA3FFFFFF)
            override val enabledUnselectedPressedStripeFillColor get() =  Color(0x00F30745)
            override val enabledUnselectedPressedSuperscriptOpacity get() = 1.0f
            override val enabledUnselectedTouchedCaptionTextColor get() =  DsColor.sofia.color
            override val enabledUnselectedTouchedExtraTextColor get() =  Color(0xA3FFFFFF)
            override val enabledUnselectedTouchedStripeFillColor get() =  Color(0x00F30745)
            override val enabledUnselectedTouchedSuperscriptOpacity get() = 1.0f
        }


        /**
         * Second concrete style, with the same structure and getter overrides as Sodo.
         */
        @Immutable
        public object Roken : BaseStyle() {
            override val disabledOpacity get() = 0.32f
            override val disabledSelectedFocusedCaptionTextColor get() =  DsColor.sofia.color
            override val disabledSelectedFocusedExtraTextColor get() =  Color(0xA3FFFFFF)
            /**
             * Unlike Sodo, Roken uses Color(0x00F30745) for the stripe in selected states too, so
             * stripeFillColorByState returns the same colour for every combination.
             */
            override val disabledSelectedFocusedStripeFillColor get() =  Color(0x00F30745)
            override val disabledSelectedFocusedSuperscriptOpacity get() = 1.0f
            override val disabledSelectedHoveredCaptionTextColor get() =  DsColor.sofia.color
            override val disabledSelectedHoveredExtraTextColor get() =  Color(0xA3FFFFFF)
            override val disabledSelectedHoveredStripeFillColor get() =  Color(0x00F30745)
            override val disabledSelectedHoveredSuperscriptOpacity get() = 1.0f
            override val disabledSelectedIdleCaptionTextColor get() =  DsColor.sofia.color
            override val disabledSelectedIdleExtraTextColor get() =  Color(0xA3FFFFFF)
            override val disabledSelectedIdleStripeFillColor get() =  Color(0x00F30745)
            override val disabledSelectedIdleSuperscriptOpacity get() = 1.0f
            override val disabledSelectedPressedCaptionTextColor get() =  DsColor.sofia.color
            override val disabledSelectedPressedExtraTextColor get() =  Color(0xA3FFFFFF)
            override val disabledSelectedPressedStripeFillColor get() =  Color(0x00F30745)
            override val disabledSelectedPressedSuperscriptOpacity get() = 1.0f
            override val disabledSelectedTouchedCaptionTextColor get() =  DsColor.sofia.color
            override val disabledSelectedTouchedExtraTextColor get() =  Color(0xA3FFFFFF)
            override val disabledSelectedTouchedStripeFillColor get() =  Color(0x00F30745)
            override val disabledSelectedTouchedSuperscriptOpacity get() = 1.0f
            override val disabledSuperscriptStyleKey get() = ""
            override val disabledUnselectedFocusedCaptionTextColor get() =  DsColor.sofia.color
            override val disabledUnselectedFocusedExtraTextColor get() =  Color(0xA3FFFFFF)
            override val disabledUnselectedFocusedStripeFillColor get() =  Color(0x00F30745)
            override val disabledUnselectedFocusedSuperscriptOpacity get() = 1.0f
            override val disabledUnselectedHoveredCaptionTextColor get() =  DsColor.sofia.color
            override val disabledUnselectedHoveredExtraTextColor get() =  Color(0xA3FFFFFF)
            override val disabledUnselectedHoveredStripeFillColor get() =  Color(0x00F30745)
            override val disabledUnselectedHoveredSuperscriptOpacity get() = 1.0f
            /**
             * Disabled unselected Idle keeps DsColor.sofia.color for the caption here, where Sodo
             * uses Color(0xB7FFFFFF); only the extra colour and the 0.72f superscript opacity set
             * this state apart.
             */
            override val disabledUnselectedIdleCaptionTextColor get() =  DsColor.sofia.color
            override val disabledUnselectedIdleExtraTextColor get() =  Color(0x7AFFFFFF)
            override val disabledUnselectedIdleStripeFillColor get() =  Color(0x00F30745)
            override val disabledUnselectedIdleSuperscriptOpacity get() = 0.72f
            override val disabledUnselectedPressedCaptionTextColor get() =  DsColor.sofia.color
            override val disabledUnselectedPressedExtraTextColor get() =  Color(0xA3FFFFFF)
            override val disabledUnselectedPressedStripeFillColor get() =  Color(0x00F30745)
            override val disabledUnselectedPressedSuperscriptOpacity get() = 1.0f
            override val disabledUnselectedTouchedCaptionTextColor get() =  DsColor.sofia.color
            override val disabledUnselectedTouchedExtraTextColor get() =  Color(0xA3FFFFFF)
            override val disabledUnselectedTouchedStripeFillColor get() =  Color(0x00F30745)
            override val disabledUnselectedTouchedSuperscriptOpacity get() = 1.0f

            /**
             * Same 1f enabled opacity as Sodo, so opacityByState behaves the same on both styles.
             */
            override val enabledOpacity get() = 1f
            override val enabledSelectedFocusedCaptionTextColor get() =  DsColor.sofia.color
            override val enabledSelectedFocusedExtraTextColor get() =  Color(0xA3FFFFFF)
            override val enabledSelectedFocusedStripeFillColor get() =  Color(0x00F30745)
            override val enabledSelectedFocusedSuperscriptOpacity get() = 1.0f
            override val enabledSelectedHoveredCaptionTextColor get() =  DsColor.sofia.color
            override val enabledSelectedHoveredExtraTextColor get() =  Color(0xA3FFFFFF)
            override val enabledSelectedHoveredStripeFillColor get() =  Color(0x00F30745)
            override val enabledSelectedHoveredSuperscriptOpacity get() = 1.0f
            override val enabledSelectedIdleCaptionTextColor get() =  DsColor.sofia.color
            override val enabledSelectedIdleExtraTextColor get() =  Color(0xA3FFFFFF)
            override val enabledSelectedIdleStripeFillColor get() =  Color(0x00F30745)
            override val enabledSelectedIdleSuperscriptOpacity get() = 1.0f
            override val enabledSelectedPressedCaptionTextColor get() =  DsColor.sofia.color
            override val enabledSelectedPressedExtraTextColor get() =  Color(0xA3FFFFFF)
            override val enabledSelectedPressedStripeFillColor get() =  Color(0x00F30745)
            override val enabledSelectedPressedSuperscriptOpacity get() = 1.0f
            override val enabledSelectedTouchedCaptionTextColor get() =  DsColor.sofia.color
            override val enabledSelectedTouchedExtraTextColor get() =  Color(0xA3FFFFFF)
            override val enabledSelectedTouchedStripeFillColor get() =  Color(0x00F30745)
            override val enabledSelectedTouchedSuperscriptOpacity get() = 1.0f
            override val enabledSuperscriptStyleKey get() = ""
            override val enabledUnselectedFocusedCaptionTextColor get() =  DsColor.sofia.color
            override val enabledUnselectedFocusedExtraTextColor get() =  Color(0xA3FFFFFF)
            override val enabledUnselectedFocusedStripeFillColor get() =  Color(0x00F30745)
            override val enabledUnselectedFocusedSuperscriptOpacity get() = 1.0f
            override val enabledUnselectedHoveredCaptionTextColor get() =  DsColor.sofia.color
            override val enabledUnselectedHoveredExtraTextColor get() =  Color(0xA3FFFFFF)
            override val enabledUnselectedHoveredStripeFillColor get() =  Color(0x00F30745)
            override val enabledUnselectedHoveredSuperscriptOpacity get() = 1.0f
            /**
             * Enabled unselected Idle gives caption and extra the same Color(0x7AFFFFFF), so the
             * disabled and enabled Idle captions differ in Roken.
             */
            override val enabledUnselectedIdleCaptionTextColor get() =  Color(0x7AFFFFFF)
            override val enabledUnselectedIdleExtraTextColor get() =  Color(0x7AFFFFFF)
            override val enabledUnselectedIdleStripeFillColor get() =  Color(0x00F30745)
            override val enabledUnselectedIdleSuperscriptOpacity get() = 0.72f
            override val enabledUnselectedPressedCaptionTextColor get() =  DsColor.sofia.color
            override val enabledUnselectedPressedExtraTextColor get() =  Color(0xA3FFFFFF)
            override val enabledUnselectedPressedStripeFillColor get() =  Color(0x00F30745)
            override val enabledUnselectedPressedSuperscriptOpacity get() = 1.0f
            override val enabledUnselectedTouchedCaptionTextColor get() =  DsColor.sofia.color
            override val enabledUnselectedTouchedExtraTextColor get() =  Color(0xA3FFFFFF)
            override val enabledUnselectedTouchedStripeFillColor get() =  Color(0x00F30745)
            override val enabledUnselectedTouchedSuperscriptOpacity get() = 1.0f
        }


        /**
         * Lowercase keys mapped to the style objects, built once on first access. Map.get returns
         * null for a key that is not listed, such as "Sodo" with a capital S.
         */
        public val all: Map<String, BaseStyle> by lazy {
            mapOf(
                "sodo" to Sodo,

                "roken" to Roken,
            )
        }
    }


    /**
     * Namespace for size variations; each is an object extending BaseVariation and is also listed
     * in all.
     */
    @Immutable
    public object Variation {

        /**
         * Default variation: all sizes 0.dp, typography and size data null, no stripe. The five
         * objects below override every property.
         */
        @Immutable
        public open class BaseVariation {

            /**
             * Stripe box dimensions. Atim and Zomer set a 4 dp height with zero width, while Sede
             * sets a 4 dp width with zero height.
             */
            public open val stripeWidth = 0.dp
            public open val stripeOffsetTop = 0.dp
            public open val stripeHeight = 0.dp

            /**
             * A nullable DsTypo, not the Boolean captionTypo that the style lambdas take; the two
             * share only a name.
             */
            public open val captionTypo: DsTypo? = null

            public open val extraTypo: DsTypo? = null

            public open val superscriptOffsetLeft = 0.dp
            public open val superscriptOffsetTop = 0.dp
            /**
             * Size data taken from DsSuperscript.Size; Zomer uses Sheicu and the other four
             * variations use Kisa.
             */
            public open val superscriptSizeData: DsSuperscript.Size.BaseSize? = null

            /**
             * Inner padding per side; only Atim, Zomer and Sede give it non-zero values.
             */
            public open val padTop = 0.dp
            public open val padRight = 0.dp
            public open val padBottom = 0.dp
            public open val padLeft = 0.dp

            /**
             * Set true by Atim, Zomer and Sede and false by Haley and Elas; the stripe sizes of
             * Haley and Elas are all zero as well.
             */
            public open val hasStripe: Boolean = false

            /**
             * All five variations use DsTextBadge.Size.Dadom.
             */
            public open val textBadgeSizeData: DsTextBadge.Size.BaseSize? = null
        }

        /**
         * Stripe variation with caption DsTypo.amphiris over extra DsTypo.marynae and 12 dp bottom
         * padding.
         */
        @Immutable
        public object Atim : BaseVariation() {
            override val captionTypo get() = DsTypo.amphiris
            override val extraTypo get() = DsTypo.marynae
            override val hasStripe get() = true
            override val padTop get() = 0.dp
            override val padRight get() = 0.dp
            override val padBottom get() = 12.dp
            override val padLeft get() = 0.dp
            /**
             * 4 dp tall with stripeWidth 0.dp, so only the height is set.
             */
            override val stripeHeight get() = 4.dp
            override val stripeOffsetTop get() = 0.dp
            override val stripeWidth get() = 0.dp
            override val superscriptOffsetLeft get() = 4.dp
            override val superscriptOffsetTop get() = 0.dp
            override val superscriptSizeData get() = DsSuperscript.Size.Kisa
            override val textBadgeSizeData get() = DsTextBadge.Size.Dadom
        }

        /**
         * Stripe variation with larger text: caption DsTypo.rhetia, extra DsTypo.amphiris, 16 dp
         * bottom padding and the Sheicu superscript size.
         */
        @Immutable
        public object Zomer : BaseVariation() {
            override val captionTypo get() = DsTypo.rhetia

            override val extraTypo get() = DsTypo.amphiris
            override val hasStripe get() = true
            override val padTop get() = 0.dp
            override val padRight get() = 0.dp
            override val padBottom get() = 16.dp
            override val padLeft get() = 0.dp
            override val stripeHeight get() = 4.dp
            override val stripeOffsetTop get() = 0.dp
            override val stripeWidth get() = 0.dp
            override val superscriptOffsetLeft get() = 4.dp
            override val superscriptOffsetTop get() = 0.dp
            /**
             * The only variation not using Kisa for the superscript.
             */
            override val superscriptSizeData get() = DsSuperscript.Size.Sheicu
            override val textBadgeSizeData get() = DsTextBadge.Size.Dadom
        }

        /**
         * Stripe variation using Atim's typography but a different stripe shape and padding on
         * three sides.
         */
        @Immutable
        public object Sede : BaseVariation() {
            override val captionTypo get() = DsTypo.amphiris

            override val extraTypo get() = DsTypo.marynae
            /**
             * Width 4 dp with height 0 dp, the reverse of Atim and Zomer's stripe sizes.
             */
            override val stripeWidth get() = 4.dp
            override val stripeOffsetTop get() = 0.dp
            override val stripeHeight get() = 0.dp

            override val superscriptOffsetLeft get() = 4.dp
            override val superscriptOffsetTop get() = 0.dp
            override val superscriptSizeData get() = DsSuperscript.Size.Kisa

            override val hasStripe get() = true

            override val padTop get() = 10.dp
            override val padRight get() = 0.dp
            override val padBottom get() = 10.dp
            /**
             * 20 dp left padding, together with 10 dp top and bottom padding, is unique to Sede.
             */
            override val padLeft get() = 20.dp
            override val textBadgeSizeData get() = DsTextBadge.Size.Dadom
        }


        /**
         * Stripeless variation with caption DsTypo.eralato, zero padding and zero stripe sizes.
         */
        @Immutable
        public object Haley : BaseVariation() {
            override val captionTypo get() = DsTypo.eralato

            override val extraTypo get() = DsTypo.marynae
            /**
             * No stripe; all three stripe sizes below are zero as well.
             */
            override val hasStripe get() =false
            override val padTop get() = 0.dp
            override val padRight get() = 0.dp
            override val padBottom get() = 0.dp
            override val padLeft get() = 0.dp
            override val stripeHeight get() = 0.dp
            override val stripeOffsetTop get() = 0.dp
            override val stripeWidth get() = 0.dp
            override val superscriptOffsetLeft get() = 4.dp
            override val superscriptOffsetTop get() = 0.dp
            override val superscriptSizeData get() = DsSuperscript.Size.Kisa
            override val textBadgeSizeData get() = DsTextBadge.Size.Dadom
        }


        /**
         * Same as Haley except that the caption uses DsTypo.rhetia.
         */
        @Immutable
        public object Elas : BaseVariation() {
            override val captionTypo get() = DsTypo.rhetia

            override val extraTypo get() = DsTypo.marynae
            override val hasStripe get() = false
            override val padTop get() = 0.dp
            override val padRight get() = 0.dp
            override val padBottom get() = 0.dp
            override val padLeft get() = 0.dp
            override val stripeHeight get() = 0.dp
            override val stripeOffsetTop get() = 0.dp
            override val stripeWidth get() = 0.dp
            override val superscriptOffsetLeft get() = 4.dp
            override val superscriptOffsetTop get() = 0.dp
            override val superscriptSizeData get() = DsSuperscript.Size.Kisa
            override val textBadgeSizeData get() = DsTextBadge.Size.Dadom
        }

        /**
         * Five variations by lowercase key, built once on first access; a key that is not listed
         * gives null from Map.get.
         */
        public val all: Map<String, BaseVariation> by lazy {
            mapOf(
                "atim" to Atim,
                "elas" to Elas,
                "haley" to Haley,
                "sede" to Sede,
                "zomer" to Zomer,
            )
        }

    }

}
