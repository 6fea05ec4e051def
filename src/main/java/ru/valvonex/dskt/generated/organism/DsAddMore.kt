/*
 * Defines the design tokens for a control that shows an add icon: layout and timing values, colour
 * sets for each enabled and touch state, and size presets. Narrow and its subclass Wide carry
 * stroke thickness, opacities, transition durations and icon gravity, and they expose lambdas that
 * map a TouchState or an enabled flag to one of those values. Style holds colour sets built on
 * BaseStyle, whose three lambdas choose a fill, an icon colour key or a stroke for an enabled flag
 * and a TouchState. Variation holds size presets built on BaseVariation. Every lambda reads the
 * open properties when it is called, so an override in a subclass or object is what it returns.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.DsShadow
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.TouchState.Focused
import ru.valvonex.dskt.TouchState.Hovered
import ru.valvonex.dskt.TouchState.Idle
import ru.valvonex.dskt.TouchState.Touched
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem

@Immutable
public object DsAddMore {
    /**
     * Built on first access and then reused. Narrow is an open class, so this is a plain Narrow
     * instance with the defaults declared below, not the Wide object.
     */
    public val narrow: Narrow by lazy { Narrow() }
    /**
     * Returns the Wide singleton. The lazy wrapper only puts off touching Wide, which initializes
     * it, until this property is first read.
     */
    public val wide: Wide by lazy { Wide }

    /**
     * Open so that Wide can override its values. The two lambdas below read those values through
     * their getters, not through stored copies.
     */
    @Immutable
    public open class Narrow {
        public open val strokeThickness: Dp = 2.dp
        /**
         * Multiplier that opacityByState hands out: 0.32f when the control is disabled and 1f when
         * it is enabled.
         */
        public open val disabledOpacity: Float = 0.32f
        public open val enabledOpacity: Float = 1f

        /**
         * Integer durations that transitionDurationByState picks from. Idle gets 400 and each of
         * the other three states gets 80.
         */
        public open val idleTransitionDuration: Int = 400
        public open val hoveredTransitionDuration: Int = 80
        public open val focusedTransitionDuration: Int = 80
        public open val touchedTransitionDuration: Int = 80
        /**
         * Built once per instance, but it calls the open duration getters each time it runs, so on
         * Wide it returns Wide's overrides. For example, Hovered returns
         * hoveredTransitionDuration, which is 80. Any TouchState value not matched by the four
         * named branches falls to else and gets the touched duration, also 80.
         */
        public val transitionDurationByState: (TouchState) -> Int = {
            when (it) {
                TouchState.Idle -> idleTransitionDuration
                TouchState.Hovered -> hoveredTransitionDuration
                TouchState.Focused -> focusedTransitionDuration
                TouchState.Touched -> touchedTransitionDuration
                else -> touchedTransitionDuration
            }
        }

        /**
         * Icon alignment on each axis, given as plain strings that are both "center". Nothing here
         * checks them, so consumers get whatever text a subclass puts in.
         */
        public open val iconGravityX: String = "center"
        public open val iconGravityY: String = "center"

        /**
         * Maps the enabled flag to an opacity: true gives enabledOpacity (1f) and false gives
         * disabledOpacity (0.32f). The when covers both Boolean values, so it needs no else.
         */
        public val opacityByState: (Boolean) -> Float = {
            when (it) {
                true -> enabledOpacity
                false -> disabledOpacity
            }
        }
    }

    /**
     * Colour sets for the control. Each nested object extends BaseStyle and supplies a fill, an
     * icon colour key and a stroke for all eight combinations of enabled flag and touch state.
     */
    @Immutable
    public object Style {
        /**
         * Built on first read, and listing the three objects initializes them. The order is
         * Navakhi, Cragoto, Racugar, the same as declaration order, so code that iterates the list
         * sees them in that order.
         */
        public val all: List<BaseStyle> by lazy {
            listOf(
                Navakhi,
                Cragoto,
                Racugar,
            )
        }

        /**
         * Overrides all 24 colour properties of BaseStyle, so none of the base's chained defaults
         * reach it. Every disabled state uses DsColor.varna with icon key axum, so a disabled
         * control looks the same in every touch state.
         */
        @Immutable
        public object Navakhi : BaseStyle() {
            override val disabledIdleFillColor: Color = DsColor.varna.color
            override val disabledHoveredFillColor: Color = DsColor.varna.color
            override val disabledFocusedFillColor: Color = DsColor.varna.color
            override val disabledTouchedFillColor: Color = DsColor.varna.color


            override val disabledIdleIconColorKey: SoleaColors = SoleaColors.axum
            override val disabledHoveredIconColorKey: SoleaColors = SoleaColors.axum
            override val disabledFocusedIconColorKey: SoleaColors = SoleaColors.axum
            override val disabledTouchedIconColorKey: SoleaColors = SoleaColors.axum

            override val disabledIdleStrokeColor: Color = DsColor.varna.color
            override val disabledHoveredStrokeColor: Color = DsColor.varna.color
            override val disabledFocusedStrokeColor: Color = DsColor.varna.color
            override val disabledTouchedStrokeColor: Color = DsColor.varna.color


            override val enabledIdleFillColor: Color = DsColor.varna.color
            /**
             * Hovered and focused share one colour and touched uses another. The strokes below
             * repeat the fill for every state, so the outline matches the body.
             */
            override val enabledHoveredFillColor: Color = Color(0xFF231F34)
            override val enabledFocusedFillColor: Color = Color(0xFF231F34)
            override val enabledTouchedFillColor: Color = Color(0xFF191524)


            /**
             * Only idle keeps the axum key. Hovered, focused and touched switch the icon key to
             * white.
             */
            override val enabledIdleIconColorKey: SoleaColors = SoleaColors.axum
            override val enabledHoveredIconColorKey: SoleaColors = SoleaColors.white
            override val enabledFocusedIconColorKey: SoleaColors = SoleaColors.white
            override val enabledTouchedIconColorKey: SoleaColors = SoleaColors.white

            override val enabledIdleStrokeColor: Color = DsColor.varna.color
            override val enabledHoveredStrokeColor: Color = Color(0xFF231F34)
            override val enabledFocusedStrokeColor: Color = Color(0xFF231F34)
            override val enabledTouchedStrokeColor: Color = Color(0xFF191524)
        }

        /**
         * Overrides all 24 properties and uses a transparent fill in every state, so only the
         * stroke and the white icon are drawn in colour.
         */
        @Immutable
        public object Cragoto : BaseStyle() {
            override val disabledIdleFillColor: Color = Color.Transparent
            override val disabledHoveredFillColor: Color = Color.Transparent
            override val disabledFocusedFillColor: Color = Color.Transparent
            override val disabledTouchedFillColor: Color = Color.Transparent


            override val disabledIdleIconColorKey: SoleaColors = SoleaColors.white
            override val disabledHoveredIconColorKey: SoleaColors = SoleaColors.white
            override val disabledFocusedIconColorKey: SoleaColors = SoleaColors.white
            override val disabledTouchedIconColorKey: SoleaColors = SoleaColors.white

            /**
             * One constant serves all four disabled touch states. It is the same value as
             * enabledIdleStrokeColor, so a disabled control and an enabled idle one share this
             * outline.
             */
            override val disabledIdleStrokeColor: Color = Color(0x51FFFFFF)
            override val disabledHoveredStrokeColor: Color = Color(0x51FFFFFF)
            override val disabledFocusedStrokeColor: Color = Color(0x51FFFFFF)
            override val disabledTouchedStrokeColor: Color = Color(0x51FFFFFF)


            override val enabledIdleFillColor: Color = Color.Transparent
            override val enabledHoveredFillColor: Color = Color.Transparent
            override val enabledFocusedFillColor: Color = Color.Transparent
            override val enabledTouchedFillColor: Color = Color.Transparent


            override val enabledIdleIconColorKey: SoleaColors = SoleaColors.white
            override val enabledHoveredIconColorKey: SoleaColors = SoleaColors.white
            override val enabledFocusedIconColorKey: SoleaColors = SoleaColors.white
            override val enabledTouchedIconColorKey: SoleaColors = SoleaColors.white

            override val enabledIdleStrokeColor: Color = Color(0x51FFFFFF)
            /**
             * Hovered and touched switch the stroke to DsColor.sofia. Focused, on the next line,
             * sets the stroke to transparent instead.
             */
            override val enabledHoveredStrokeColor: Color = DsColor.sofia.color
            override val enabledFocusedStrokeColor: Color = Color.Transparent
            override val enabledTouchedStrokeColor: Color = DsColor.sofia.color
        }

        /**
         * Laid out like Navakhi, with DsColor.berbera in place of varna and its own hovered,
         * focused and touched colours. It too overrides all 24 properties.
         */
        @Immutable
        public object Racugar : BaseStyle() {
            override val disabledIdleFillColor: Color = DsColor.berbera.color
            override val disabledHoveredFillColor: Color = DsColor.berbera.color
            override val disabledFocusedFillColor: Color = DsColor.berbera.color
            override val disabledTouchedFillColor: Color = DsColor.berbera.color


            override val disabledIdleIconColorKey: SoleaColors = SoleaColors.axum
            override val disabledHoveredIconColorKey: SoleaColors = SoleaColors.axum
            override val disabledFocusedIconColorKey: SoleaColors = SoleaColors.axum
            override val disabledTouchedIconColorKey: SoleaColors = SoleaColors.axum

            override val disabledIdleStrokeColor: Color = DsColor.berbera.color
            override val disabledHoveredStrokeColor: Color = DsColor.berbera.color
            override val disabledFocusedStrokeColor: Color = DsColor.berbera.color
            override val disabledTouchedStrokeColor: Color = DsColor.berbera.color


            override val enabledIdleFillColor: Color = DsColor.berbera.color
            override val enabledHoveredFillColor: Color = Color(0xFF352F4B)
            override val enabledFocusedFillColor: Color = Color(0xFF352F4B)
            override val enabledTouchedFillColor: Color = Color(0xFF2A253C)


            override val enabledIdleIconColorKey: SoleaColors = SoleaColors.axum
            override val enabledHoveredIconColorKey: SoleaColors = SoleaColors.white
            override val enabledFocusedIconColorKey: SoleaColors = SoleaColors.white
            override val enabledTouchedIconColorKey: SoleaColors = SoleaColors.white

            override val enabledIdleStrokeColor: Color = DsColor.berbera.color
            override val enabledHoveredStrokeColor: Color = Color(0xFF352F4B)
            override val enabledFocusedStrokeColor: Color = Color(0xFF352F4B)
            override val enabledTouchedStrokeColor: Color = Color(0xFF2A253C)
        }

        /**
         * Holds 24 open colour properties, one for each attribute (fill, icon key, stroke),
         * enabled flag and touch state, plus three lambdas that choose among them. The defaults
         * form a chain in which each state copies the one declared before it, so a plain BaseStyle
         * is transparent everywhere and uses icon key bypass.
         */
        @Immutable
        public open class BaseStyle {
            /**
             * The chain starts here. For a plain BaseStyle, the disabled fills are all
             * Transparent. The disabled strokes copy disabledIdleFillColor, so they are
             * Transparent too. The enabled fills copy disabledTouchedStrokeColor, and the enabled
             * strokes copy enabledTouchedFillColor, so every colour ends up Transparent.
             */
            public open val disabledIdleFillColor: Color = Color.Transparent
            public open val disabledHoveredFillColor: Color = disabledIdleFillColor
            public open val disabledFocusedFillColor: Color = disabledHoveredFillColor
            public open val disabledTouchedFillColor: Color = disabledFocusedFillColor

            /**
             * The icon keys form their own chain starting from SoleaColors.bypass. Each disabled
             * state copies the one before it, and enabledIdleIconColorKey copies
             * disabledTouchedIconColorKey, so a plain BaseStyle returns bypass for all eight
             * states.
             */
            public open val disabledIdleIconColorKey: SoleaColors = SoleaColors.bypass
            public open val disabledHoveredIconColorKey: SoleaColors = disabledIdleIconColorKey
            public open val disabledFocusedIconColorKey: SoleaColors = disabledHoveredIconColorKey
            public open val disabledTouchedIconColorKey: SoleaColors = disabledFocusedIconColorKey

            public open val disabledIdleStrokeColor: Color = disabledIdleFillColor
            public open val disabledHoveredStrokeColor: Color = disabledIdleStrokeColor
            public open val disabledFocusedStrokeColor: Color = disabledHoveredStrokeColor
            public open val disabledTouchedStrokeColor: Color = disabledFocusedStrokeColor

            /**
             * Each default is read from a property above it while BaseStyle is being constructed,
             * so declaration order decides what every default copies. Moving a line ahead of the
             * one it reads would make it read a property that has not been set yet.
             */
            public open val enabledIdleFillColor: Color = disabledTouchedStrokeColor
            public open val enabledHoveredFillColor: Color = enabledIdleFillColor
            public open val enabledFocusedFillColor: Color = enabledHoveredFillColor
            public open val enabledTouchedFillColor: Color = enabledFocusedFillColor

            public open val enabledIdleIconColorKey: SoleaColors = disabledTouchedIconColorKey
            public open val enabledHoveredIconColorKey: SoleaColors = enabledIdleIconColorKey
            public open val enabledFocusedIconColorKey: SoleaColors = enabledHoveredIconColorKey
            public open val enabledTouchedIconColorKey: SoleaColors = enabledFocusedIconColorKey

            public open val enabledIdleStrokeColor: Color = enabledTouchedFillColor
            public open val enabledHoveredStrokeColor: Color = enabledIdleStrokeColor
            public open val enabledFocusedStrokeColor: Color = enabledHoveredStrokeColor
            public open val enabledTouchedStrokeColor: Color = enabledFocusedStrokeColor

            /**
             * Chooses the fill for an enabled flag and a touch state, calling the open getters at
             * call time so that object overrides are used. With Navakhi, (true, Touched) returns
             * Color(0xFF191524) and (false, Hovered) returns DsColor.varna.color. The eight
             * branches cannot overlap, so their order does not matter. A TouchState outside the
             * four named ones falls to else and gets the enabled touched fill, even when enabled
             * is false.
             */
            public val fillColorByState: (Boolean, TouchState) -> Color = { enabled, touchState ->
                when {
                    !enabled && touchState == Focused -> disabledFocusedFillColor
                    !enabled && touchState == Hovered -> disabledHoveredFillColor
                    !enabled && touchState == Idle -> disabledIdleFillColor
                    !enabled && touchState == Touched -> disabledTouchedFillColor

                    enabled && touchState == Focused -> enabledFocusedFillColor
                    enabled && touchState == Hovered -> enabledHoveredFillColor
                    enabled && touchState == Idle -> enabledIdleFillColor
                    enabled && touchState == Touched -> enabledTouchedFillColor
                    else -> enabledTouchedFillColor
                }
            }
            /**
             * Makes the same choice as fillColorByState but returns a SoleaColors key rather than
             * a resolved Color. With Racugar, (true, Idle) gives axum and (true, Focused) gives
             * white.
             */
            public val iconColorKeyByState: (Boolean, TouchState) -> SoleaColors = { enabled, touchState ->
                when {
                    !enabled && touchState == Focused -> disabledFocusedIconColorKey
                    !enabled && touchState == Hovered -> disabledHoveredIconColorKey
                    !enabled && touchState == Idle -> disabledIdleIconColorKey
                    !enabled && touchState == Touched -> disabledTouchedIconColorKey

                    enabled && touchState == Focused -> enabledFocusedIconColorKey
                    enabled && touchState == Hovered -> enabledHoveredIconColorKey
                    enabled && touchState == Idle -> enabledIdleIconColorKey
                    enabled && touchState == Touched -> enabledTouchedIconColorKey
                    else -> enabledTouchedIconColorKey
                }
            }
            /**
             * Makes the same choice for the stroke. With Cragoto, (true, Hovered) gives
             * DsColor.sofia.color, (true, Focused) gives Color.Transparent, and every disabled
             * state gives Color(0x51FFFFFF).
             */
            public val strokeColorByState: (Boolean, TouchState) -> Color = { enabled, touchState ->
                when {
                    !enabled && touchState == Focused -> disabledFocusedStrokeColor
                    !enabled && touchState == Hovered -> disabledHoveredStrokeColor
                    !enabled && touchState == Idle -> disabledIdleStrokeColor
                    !enabled && touchState == Touched -> disabledTouchedStrokeColor

                    enabled && touchState == Focused -> enabledFocusedStrokeColor
                    enabled && touchState == Hovered -> enabledHoveredStrokeColor
                    enabled && touchState == Idle -> enabledIdleStrokeColor
                    enabled && touchState == Touched -> enabledTouchedStrokeColor
                    else -> enabledTouchedStrokeColor
                }
            }
        }
    }

    /**
     * Size presets. Each nested object extends BaseVariation and fixes the height, icon, icon
     * size, rounding and aspect ratio, and Ba also sets shadows.
     */
    @Immutable
    public object Variation {
        /**
         * Built on first read and holds all 23 presets in declaration order. Declaring a new
         * preset object does not add it here, so it has to be listed by hand.
         */
        public val all: List<BaseVariation> by lazy {
            listOf(
                Jif,
                Namnir,
                Oleno,
                Rega,
                Servo,
                Vekel,
                Yolka,
                Bevor,
                Ki,
                Vorvin,
                Yores,
                Jisraf,
                Mes,
                Kanvo,
                Pilami,
                Alrog,
                Ba,
                Birlir,
                Biloa,
                Danaf,
                Isava,
                Mazo,
                Pohiur,
            )
        }

        /**
         * A 124.dp square that carries the 56.dp add icon and is fully rounded.
         */
        @Immutable
        public object Jif : BaseVariation() {
            override val height: Dp = 124.dp
            /**
             * A getter, so it reads this object's height on every call and always equals it:
             * 124.dp here.
             */
            override val width: Dp get() = height
            /**
             * Narrows the declared type from SoleaTypedItem to add_56, so code that reads Jif.icon
             * gets the narrower type. The matching iconSize is 56.dp.
             */
            override val icon: SoleaTypedItem.add_56 = SoleaTypedItem.add_56
            override val iconSize: Dp = 56.dp
            /**
             * Computed after height is set in this same object, so it is 124.dp / 2 = 62.dp, half
             * the side. That is the case isFullyRounded = true records.
             */
            override val rounding: Dp = height / 2
            override val aspectRatio: Float = 1f
            override val isFullyRounded: Boolean = true
        }

        @Immutable
        public object Namnir : BaseVariation() {
            override val height: Dp = 124.dp
            override val width: Dp get() = height
            override val icon: SoleaTypedItem.add_56 = SoleaTypedItem.add_56
            override val iconSize: Dp = 56.dp
            /**
             * Same size and icon as Jif, but with a fixed 8.dp corner instead of half the height,
             * so isFullyRounded is false.
             */
            override val rounding: Dp = 8.dp
            override val aspectRatio: Float = 1f
            override val isFullyRounded: Boolean = false
        }

        @Immutable
        public object Oleno : BaseVariation() {
            override val height: Dp = 56.dp
            override val width: Dp get() = height
            override val icon: SoleaTypedItem.add_20 = SoleaTypedItem.add_20
            override val iconSize: Dp = 20.dp
            /**
             * Half the height: 56.dp / 2 = 28.dp.
             */
            override val rounding: Dp = height / 2
            override val aspectRatio: Float = 1f
            override val isFullyRounded: Boolean = true
        }

        @Immutable
        public object Rega : BaseVariation() {
            override val height: Dp = 32.dp
            override val width: Dp get() = height
            override val icon: SoleaTypedItem.add_16 = SoleaTypedItem.add_16
            override val iconSize: Dp = 16.dp
            override val rounding: Dp = height / 2
            override val aspectRatio: Float = 1f
            override val isFullyRounded: Boolean = true
        }

        @Immutable
        public object Servo : BaseVariation() {
            override val height: Dp = 88.dp
            override val width: Dp get() = height
            override val icon: SoleaTypedItem.add_40 = SoleaTypedItem.add_40
            override val iconSize: Dp = 40.dp
            override val rounding: Dp = 8.dp
            override val aspectRatio: Float = 1f
            override val isFullyRounded: Boolean = false
        }

        @Immutable
        public object Vekel : BaseVariation() {
            override val height: Dp = 48.dp
            override val width: Dp get() = height
            override val icon: SoleaTypedItem.add_16 = SoleaTypedItem.add_16
            override val iconSize: Dp = 16.dp
            override val rounding: Dp = 8.dp
            override val aspectRatio: Float = 1f
            override val isFullyRounded: Boolean = false
        }

        @Immutable
        public object Yolka : BaseVariation() {
            override val height: Dp = 72.dp
            override val width: Dp get() = height
            override val icon: SoleaTypedItem.add_32 = SoleaTypedItem.add_32
            override val iconSize: Dp = 32.dp
            override val rounding: Dp = 8.dp
            override val aspectRatio: Float = 1f
            override val isFullyRounded: Boolean = false
        }

        @Immutable
        public object Bevor : BaseVariation() {
            override val height: Dp = 72.dp
            override val width: Dp get() = height
            override val icon: SoleaTypedItem.add_32 = SoleaTypedItem.add_32
            override val iconSize: Dp = 32.dp
            override val rounding: Dp = 16.dp
            override val aspectRatio: Float = 1f
            override val isFullyRounded: Boolean = false
        }

        @Immutable
        public object Ki : BaseVariation() {
            /**
             * Height is 0.dp, so width also reads 0.dp even though the icon is 72.dp. This preset
             * sets no size of its own.
             */
            override val height: Dp = 0.dp
            override val width: Dp get() = height
            override val icon: SoleaTypedItem.add_72 = SoleaTypedItem.add_72
            override val iconSize: Dp = 72.dp
            override val rounding: Dp = 8.dp
            override val aspectRatio: Float = 1f
            override val isFullyRounded: Boolean = false
        }

        @Immutable
        public object Vorvin : BaseVariation() {
            override val height: Dp = 0.dp
            override val width: Dp get() = height
            override val icon: SoleaTypedItem.add_72 = SoleaTypedItem.add_72
            override val iconSize: Dp = 72.dp
            /**
             * With a height of 0.dp this works out to 0.dp, so only isFullyRounded = true records
             * that the shape is fully rounded.
             */
            override val rounding: Dp = height / 2
            override val aspectRatio: Float = 1f
            override val isFullyRounded: Boolean = true
        }

        @Immutable
        public object Yores : BaseVariation() {
            override val height: Dp = 48.dp
            override val width: Dp get() = height
            override val icon: SoleaTypedItem.add_16 = SoleaTypedItem.add_16
            override val iconSize: Dp = 16.dp
            override val rounding: Dp = height / 2
            override val aspectRatio: Float = 1f
            override val isFullyRounded: Boolean = true
        }

        @Immutable
        public object Jisraf : BaseVariation() {
            override val height: Dp = 40.dp
            override val width: Dp get() = height
            override val icon: SoleaTypedItem.add_16 = SoleaTypedItem.add_16
            override val iconSize: Dp = 16.dp
            override val rounding: Dp = 8.dp
            override val aspectRatio: Float = 1f
            override val isFullyRounded: Boolean = false
        }

        @Immutable
        public object Mes : BaseVariation() {
            override val height: Dp = 72.dp
            override val width: Dp get() = height
            override val icon: SoleaTypedItem.add_32 = SoleaTypedItem.add_32
            override val iconSize: Dp = 32.dp
            override val rounding: Dp = height / 2
            override val aspectRatio: Float = 1f
            override val isFullyRounded: Boolean = true
        }

        @Immutable
        public object Kanvo : BaseVariation() {
            override val height: Dp = 124.dp
            override val width: Dp get() = height
            override val icon: SoleaTypedItem.add_56 = SoleaTypedItem.add_56
            override val iconSize: Dp = 56.dp
            /**
             * 24.dp corners on a 124.dp square. isFullyRounded stays false because 24.dp is less
             * than the 62.dp half side.
             */
            override val rounding: Dp = 24.dp
            override val aspectRatio: Float = 1f
            override val isFullyRounded: Boolean = false
        }

        @Immutable
        public object Pilami : BaseVariation() {
            override val height: Dp = 48.dp
            override val width: Dp get() = height
            override val icon: SoleaTypedItem.add_20 = SoleaTypedItem.add_20
            override val iconSize: Dp = 20.dp
            override val rounding: Dp = height / 2
            override val aspectRatio: Float = 1f
            override val isFullyRounded: Boolean = true
        }

        @Immutable
        public object Alrog : BaseVariation() {
            override val height: Dp = 32.dp
            override val width: Dp get() = height
            override val icon: SoleaTypedItem.add_16 = SoleaTypedItem.add_16
            override val iconSize: Dp = 16.dp
            override val rounding: Dp = 8.dp
            override val aspectRatio: Float = 1f
            override val isFullyRounded: Boolean = false
        }

        /**
         * The only preset that overrides the shadows and the only one whose aspect ratio is not
         * 1f. Its height is 0.dp, so width reads 0.dp too.
         */
        @Immutable
        public object Ba : BaseVariation() {
            override val height: Dp = 0.dp
            override val width: Dp get() = height
            override val icon: SoleaTypedItem.add_40 = SoleaTypedItem.add_40
            override val iconSize: Dp = 40.dp
            override val rounding: Dp = 6.dp
            /**
             * Stored as given. Nothing in this object ties it to height or width.
             */
            override val aspectRatio: Float = 1.3636364f
            override val disabledShadow: DsShadow = DsShadow.NO_SHADOW
            /**
             * An anonymous DsShadow subclass built once along with this object, with a 40.dp blur,
             * no x offset, a 20.dp y offset and a translucent colour. shadowByState returns it
             * when enabled is true.
             */
            override val enabledShadow: DsShadow = object : DsShadow() {
                override val blurRadius = 40.dp
                override val color = Color(0x7A07050E)
                override val offsetX = 0.dp
                override val offsetY = 20.dp
            }
            override val isFullyRounded: Boolean = false
        }

        @Immutable
        public object Birlir : BaseVariation() {
            override val height: Dp = 40.dp
            override val width: Dp get() = height
            override val icon: SoleaTypedItem.add_16 = SoleaTypedItem.add_16
            override val iconSize: Dp = 16.dp
            override val rounding: Dp = height / 2
            override val aspectRatio: Float = 1f
            override val isFullyRounded: Boolean = true
        }

        @Immutable
        public object Biloa : BaseVariation() {
            override val height: Dp = 40.dp
            override val width: Dp get() = height
            override val icon: SoleaTypedItem.add_20 = SoleaTypedItem.add_20
            override val iconSize: Dp = 20.dp
            override val rounding: Dp = 8.dp
            override val aspectRatio: Float = 1f
            override val isFullyRounded: Boolean = false
        }

        @Immutable
        public object Danaf : BaseVariation() {
            override val height: Dp = 40.dp
            override val width: Dp get() = height
            override val icon: SoleaTypedItem.add_20 = SoleaTypedItem.add_20
            override val iconSize: Dp = 20.dp
            /**
             * Equal to iconSize, 20.dp, which is half of the 40.dp height, so the corners are
             * fully rounded as isFullyRounded = true says.
             */
            override val rounding: Dp = iconSize
            override val aspectRatio: Float = 1f
            override val isFullyRounded: Boolean = true
        }

        @Immutable
        public object Isava : BaseVariation() {
            override val height: Dp = 88.dp
            override val width: Dp get() = height
            override val icon: SoleaTypedItem.add_40 = SoleaTypedItem.add_40
            override val iconSize: Dp = 40.dp
            override val rounding: Dp = height / 2
            override val aspectRatio: Float = 1f
            override val isFullyRounded: Boolean = true
        }

        @Immutable
        public object Mazo : BaseVariation() {
            override val height: Dp = 48.dp
            override val width: Dp get() = height
            override val icon: SoleaTypedItem.add_20 = SoleaTypedItem.add_20
            override val iconSize: Dp = 20.dp
            override val rounding: Dp = 8.dp
            override val aspectRatio: Float = 1f
            override val isFullyRounded: Boolean = false
        }

        @Immutable
        public object Pohiur : BaseVariation() {
            override val height: Dp = 56.dp
            override val width: Dp get() = height
            override val icon: SoleaTypedItem.add_20 = SoleaTypedItem.add_20
            override val iconSize: Dp = 20.dp
            override val rounding: Dp = 8.dp
            override val aspectRatio: Float = 1f
            override val isFullyRounded: Boolean = false
        }

        /**
         * Defaults for a preset are zero sizes, icon NOTHING, aspect ratio 0f and no shadow. Every
         * preset here overrides height, width, icon, iconSize, rounding, aspectRatio and
         * isFullyRounded. Each one keeps the shadow defaults unless, like Ba, it sets its own.
         */
        @Immutable
        public open class BaseVariation {
            public open val height: Dp = 0.dp
            public open val width: Dp get() = height
            public open val icon: SoleaTypedItem = SoleaTypedItem.NOTHING
            /**
             * Read from height while BaseVariation is being constructed, so for a plain
             * BaseVariation both iconSize and rounding are 0.dp, the same as height.
             */
            public open val iconSize: Dp = height
            public open val rounding: Dp = height
            public open val aspectRatio: Float = 0f
            public open val disabledShadow: DsShadow = DsShadow.NO_SHADOW
            /**
             * Copies disabledShadow at construction, so a preset that overrides neither shadow
             * gets DsShadow.NO_SHADOW for both states.
             */
            public open val enabledShadow: DsShadow = disabledShadow
            public open val isFullyRounded: Boolean = false

            /**
             * Chooses the shadow from the enabled flag: true gives enabledShadow and false gives
             * disabledShadow. For Ba, true gives the 40.dp-blur shadow and false gives NO_SHADOW.
             * For every other preset, both give NO_SHADOW.
             */
            public val shadowByState: (Boolean) -> DsShadow = {
                when (it) {
                    true -> enabledShadow
                    false -> disabledShadow
                }
            }
        }
    }

    /**
     * A subclass of Narrow that overrides every open value with the same number or string Narrow
     * declares, so narrow and wide return equal values from all getters and lambdas.
     */
    @Immutable
    public object Wide : Narrow() {
        /**
         * A change here affects only Wide. The lambdas inherited from Narrow pick it up because
         * they call these getters each time they run.
         */
        override val strokeThickness: Dp = 2.dp
        override val disabledOpacity: Float = 0.32f
        override val enabledOpacity: Float = 1f

        override val idleTransitionDuration: Int = 400
        override val hoveredTransitionDuration: Int = 80
        override val focusedTransitionDuration: Int = 80
        override val touchedTransitionDuration: Int = 80

        override val iconGravityX: String = "center"
        override val iconGravityY: String = "center"
    }
}
