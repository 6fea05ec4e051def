/*
 * Defines the radio button's design tokens as nested singletons. Nothing here draws anything; the
 * only logic picks a stored value by state. The Size objects hold box, icon and padding
 * dimensions. Narrow and Wide hold the label offset, typography and check-animation numbers.
 * Carmel and Remi hold colours, shadows, gradients, scale ratios and outline colours, and
 * function-typed properties turn a (checked, enabled, touch state) input into one of those values.
 * Size.all and Style.all map lower-case names to the singletons, and Map.get returns null for any
 * other key.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.DsShadow
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo

@Immutable
object DsRadiobutton {
    /**
     * Created on first read and cached after that. Unlike wide, it holds a separate Narrow
     * instance rather than a singleton. Its values still equal Wide's: a 12.dp label offset,
     * amphiris and marynae typography, and 200 for both check durations.
     */
    val narrow by lazy {
        Narrow()
    }

    /**
     * The lazy wrapper only returns the Wide object, which Kotlin itself creates on first access,
     * so wide and Wide are the same instance.
     */
    val wide by lazy {
        Wide
    }

    /**
     * Groups the three concrete sizes and the zero-valued base class they extend.
     */
    @Immutable
    object Size {
        /**
         * The sizes by key (the size's name in lower case); iterating the values gives Bugi,
         * Husun, Olrel in that order.
         */
        val all: Map<String, BaseSize> by lazy {
            // mapOf with pairs builds a read-only map on the first read of all. Lookup is
            // case-sensitive: all["bugi"] returns Bugi, while all["Bugi"] returns null, and the
            // caller has to handle that null.
            mapOf(
                "bugi" to Bugi,
                "husun" to Husun,
                "olrel" to Olrel,
            )
        }

        /**
         * Every dimension defaults to 0.dp, so a subclass that leaves one out reports zero for it.
         * Bugi, Husun and Olrel each override all twelve.
         */
        @Immutable
        open class BaseSize {
            /**
             * Shifts the box from the top. Only Olrel sets it above zero, to 2.dp; Bugi and Husun
             * keep 0.dp.
             */
            open val boxOffsetTop: Dp = 0.dp
            /**
             * The box dimension must hold the icon plus its insets. In each shown size, boxSize =
             * iconOffsetLeft + iconSize + iconOffsetRight, and the same holds for top and bottom:
             * 5 + 10 + 5 = 20 in Bugi and 4 + 8 + 4 = 16 in Husun and Olrel.
             */
            open val boxSize: Dp = 0.dp
            /**
             * Thickness of the box outline: 2.dp in all three sizes.
             */
            open val boxStrokeThickness: Dp = 0.dp
            /**
             * The four icon insets are equal within every shown size, so opposite sides always
             * match. Changing only one of them breaks the sum rule described at boxSize.
             */
            open val iconOffsetBottom: Dp = 0.dp
            open val iconOffsetLeft: Dp = 0.dp
            open val iconOffsetRight: Dp = 0.dp
            open val iconOffsetTop: Dp = 0.dp
            open val iconSize: Dp = 0.dp
            /**
             * Horizontal and vertical padding are zero in all three sizes, so only the box and
             * icon fields set the control's extent here.
             */
            open val padLeft: Dp = 0.dp
            open val padRight: Dp = 0.dp
            open val padY: Dp = 0.dp
            /**
             * Corner radius. At 8.dp it is exactly half of the 16.dp box that Husun and Olrel use.
             */
            open val rounding: Dp = 0.dp
        }

        /**
         * The largest size: a 20.dp box holding a 10.dp icon inset 5.dp on every side.
         */
        @Immutable
        object Bugi : BaseSize() {
            override val boxOffsetTop = 0.dp
            override val boxSize = 20.dp
            override val boxStrokeThickness = 2.dp
            override val iconOffsetBottom = 5.dp
            override val iconOffsetLeft = 5.dp
            override val iconOffsetRight = 5.dp
            override val iconOffsetTop = 5.dp
            override val iconSize = 10.dp
            override val padLeft = 0.dp
            override val padRight = 0.dp
            override val padY = 0.dp
            override val rounding = 8.dp
        }

        /**
         * Applies the same inset rule at 16.dp: an 8.dp icon with 4.dp on each side.
         */
        @Immutable
        object Husun : BaseSize() {
            override val boxOffsetTop = 0.dp
            override val boxSize = 16.dp
            override val boxStrokeThickness = 2.dp
            override val iconOffsetBottom = 4.dp
            override val iconOffsetLeft = 4.dp
            override val iconOffsetRight = 4.dp
            override val iconOffsetTop = 4.dp
            override val iconSize = 8.dp
            override val padLeft = 0.dp
            override val padRight = 0.dp
            override val padY = 0.dp
            override val rounding = 8.dp
        }

        /**
         * Matches Husun in every dimension except boxOffsetTop, which offsets the box 2.dp from
         * the top.
         */
        @Immutable
        object Olrel : BaseSize() {
            override val boxOffsetTop = 2.dp
            override val boxSize = 16.dp
            override val boxStrokeThickness = 2.dp
            override val iconOffsetBottom = 4.dp
            override val iconOffsetLeft = 4.dp
            override val iconOffsetRight = 4.dp
            override val iconOffsetTop = 4.dp
            override val iconSize = 8.dp
            override val padLeft = 0.dp
            override val padRight = 0.dp
            override val padY = 0.dp
            override val rounding = 8.dp
        }
    }

    /**
     * Open so that Wide can subclass it. Apart from Wide, the lazy narrow property holds the only
     * instance created here.
     */
    @Immutable
    open class Narrow {
        /**
         * Gap before the label. DsTypo.amphiris and DsTypo.marynae supply the primary and
         * secondary label typography.
         */
        open val labelOffsetLeft: Dp = 12.dp
        open val labelPrimaryTypo = DsTypo.amphiris
        open val labelSecondaryTypo = DsTypo.marynae
        /**
         * The in and out durations of the check animation are plain Ints with no unit attached in
         * this code. Both are 200 here and in Wide.
         */
        open val checkTransitionDurationIn = 200
        open val checkTransitionDurationOut = 200
    }

    /**
     * Groups the two colour schemes, Carmel and Remi, which share the BaseStyle contract.
     */
    @Immutable
    object Style {
        /**
         * The styles by key (the style's name in lower case); iterating the values gives Carmel,
         * then Remi.
         */
        val all: Map<String, BaseStyle> by lazy {
            // Built lazily, like Size.all. Only the lower-case keys "carmel" and "remi" resolve;
            // any other key, including "Remi", gives null from get.
            mapOf(
                "carmel" to Carmel,
                "remi" to Remi,
            )
        }

        /**
         * Each lookup lambda is a property whose body reads other properties through this when it
         * is invoked, not when it is built. In Carmel or Remi it therefore returns that object's
         * overrides, even though the lambda is declared here. In the three-argument lambdas, the
         * twelve if-tests cover every pairing of the two booleans with Idle, Focused and Touched,
         * and Touched selects the colours named Pressed. Tests run top to bottom and the first
         * match returns.
         */
        @Immutable
        open class BaseStyle {
            // State lambdas take (checked, enabled, touch state) and pick the matching colour.
            open val boxFillColorByState: (checked: Boolean, enabled: Boolean, state: TouchState) -> Color = lambda@{ checked, enabled, state ->
                if(!enabled && checked && state == TouchState.Idle) return@lambda disabledCheckedDefaultBoxFillColor
                // The six disabled combinations come first. For the box fill, Carmel gives
                // DsColor.madrid.color for all three checked states and Color(0x00FFFFFF) for all
                // three unchecked ones, so touch state changes nothing while disabled.
                if(!enabled && checked && state == TouchState.Focused) return@lambda disabledCheckedFocusedBoxFillColor
                if(!enabled && checked && state == TouchState.Touched) return@lambda disabledCheckedPressedBoxFillColor
                if(!enabled && !checked && state == TouchState.Idle) return@lambda disabledUncheckedDefaultBoxFillColor
                if(!enabled && !checked && state == TouchState.Focused) return@lambda disabledUncheckedFocusedBoxFillColor
                if(!enabled && !checked && state == TouchState.Touched) return@lambda disabledUncheckedPressedBoxFillColor
                // The enabled tests start here. Tracing Carmel with checked=true, enabled=true and
                // Focused: the six disabled tests fail, this Idle test fails, and the next line
                // returns Color(0xFFF9255D).
                if(enabled && checked && state == TouchState.Idle) return@lambda enabledCheckedDefaultBoxFillColor
                if(enabled && checked && state == TouchState.Focused) return@lambda enabledCheckedFocusedBoxFillColor
                if(enabled && checked && state == TouchState.Touched) return@lambda enabledCheckedPressedBoxFillColor
                if(enabled && !checked && state == TouchState.Idle) return@lambda enabledUncheckedDefaultBoxFillColor
                if(enabled && !checked && state == TouchState.Focused) return@lambda enabledUncheckedFocusedBoxFillColor
                if(enabled && !checked && state == TouchState.Touched) return@lambda enabledUncheckedPressedBoxFillColor
                enabledUncheckedPressedBoxFillColor
            }
            /**
             * Uses the same twelve-way selection as the box fill, but reads stroke colours. In
             * Carmel, enabled and unchecked, Idle gives Color(0x51FFFFFF), while Focused and
             * Touched both give Color(0xB7FFFFFF).
             */
            open val boxStrokeColorByState: (checked: Boolean, enabled: Boolean, state: TouchState) -> Color = lambda@{ checked, enabled, state ->
                if(!enabled && checked && state == TouchState.Idle) return@lambda disabledCheckedDefaultBoxStrokeColor
                if(!enabled && checked && state == TouchState.Focused) return@lambda disabledCheckedFocusedBoxStrokeColor
                if(!enabled && checked && state == TouchState.Touched) return@lambda disabledCheckedPressedBoxStrokeColor
                if(!enabled && !checked && state == TouchState.Idle) return@lambda disabledUncheckedDefaultBoxStrokeColor
                if(!enabled && !checked && state == TouchState.Focused) return@lambda disabledUncheckedFocusedBoxStrokeColor
                if(!enabled && !checked && state == TouchState.Touched) return@lambda disabledUncheckedPressedBoxStrokeColor
                if(enabled && checked && state == TouchState.Idle) return@lambda enabledCheckedDefaultBoxStrokeColor
                if(enabled && checked && state == TouchState.Focused) return@lambda enabledCheckedFocusedBoxStrokeColor
                if(enabled && checked && state == TouchState.Touched) return@lambda enabledCheckedPressedBoxStrokeColor
                if(enabled && !checked && state == TouchState.Idle) return@lambda enabledUncheckedDefaultBoxStrokeColor
                if(enabled && !checked && state == TouchState.Focused) return@lambda enabledUncheckedFocusedBoxStrokeColor
                if(enabled && !checked && state == TouchState.Touched) return@lambda enabledUncheckedPressedBoxStrokeColor
                enabledUncheckedPressedBoxStrokeColor
            }
            /**
             * Chooses by the checked flag alone, so enabled and touch state play no part. An
             * unchecked call returns disabledIconFillColor and a checked one returns
             * enabledIconFillColor. Carmel and Remi set both to DsColor.sofia.color, so in either
             * style the icon colour is the same whether or not the button is checked.
             */
            open val iconFillColorByState: (checked: Boolean) -> Color = lambda@{ checked ->
                if(!checked) return@lambda disabledIconFillColor
                if(checked) return@lambda enabledIconFillColor
                enabledIconFillColor
            }
            /**
             * The third twelve-way table, for the control's fill. In both shown styles all twelve
             * fill colours resolve to Color.Transparent through alias chains such as
             * enabledCheckedFocusedFillColor = enabledCheckedDefaultFillColor.
             */
            open val fillColorByState: (checked: Boolean, enabled: Boolean, state: TouchState) -> Color = lambda@{ checked, enabled, state ->
                if(!enabled && checked && state == TouchState.Idle) return@lambda disabledCheckedDefaultFillColor
                if(!enabled && checked && state == TouchState.Focused) return@lambda disabledCheckedFocusedFillColor
                if(!enabled && checked && state == TouchState.Touched) return@lambda disabledCheckedPressedFillColor
                if(!enabled && !checked && state == TouchState.Idle) return@lambda disabledUncheckedDefaultFillColor
                if(!enabled && !checked && state == TouchState.Focused) return@lambda disabledUncheckedFocusedFillColor
                if(!enabled && !checked && state == TouchState.Touched) return@lambda disabledUncheckedPressedFillColor
                if(enabled && checked && state == TouchState.Idle) return@lambda enabledCheckedDefaultFillColor
                if(enabled && checked && state == TouchState.Focused) return@lambda enabledCheckedFocusedFillColor
                if(enabled && checked && state == TouchState.Touched) return@lambda enabledCheckedPressedFillColor
                if(enabled && !checked && state == TouchState.Idle) return@lambda enabledUncheckedDefaultFillColor
                if(enabled && !checked && state == TouchState.Focused) return@lambda enabledUncheckedFocusedFillColor
                if(enabled && !checked && state == TouchState.Touched) return@lambda enabledUncheckedPressedFillColor
                enabledUncheckedPressedFillColor
            }
            /**
             * Picks the gradient from the checked flag alone. Both styles set checked and
             * unchecked to DsGradient.NO_GRADIENT, so the result is the same either way.
             */
            open val fillGradientByState: (checked: Boolean) -> DsGradient = lambda@{ checked ->
                if(checked) return@lambda checkedFillGradient
                if(!checked) return@lambda uncheckedFillGradient
                uncheckedFillGradient
            }
            /**
             * Only the checked case carries a shadow in either style: checked returns the object
             * defined as checkedIconShadow, and unchecked returns DsShadow.NO_SHADOW.
             */
            open val iconShadowByState: (checked: Boolean) -> DsShadow = lambda@{ checked ->
                if(checked) return@lambda checkedIconShadow
                if(!checked) return@lambda uncheckedIconShadow
                uncheckedIconShadow
            }
            /**
             * Picks the primary label colour with the same twelve tests. In Carmel it is
             * DsColor.sofia.color in every combination except enabled, unchecked and Idle, which
             * gives Color(0xB7FFFFFF).
             */
            open val labelPrimaryTextColorByState: (checked: Boolean, enabled: Boolean, state: TouchState) -> Color = lambda@{ checked, enabled, state ->
                if(!enabled && checked && state == TouchState.Idle) return@lambda disabledCheckedDefaultLabelPrimaryTextColor
                if(!enabled && checked && state == TouchState.Focused) return@lambda disabledCheckedFocusedLabelPrimaryTextColor
                if(!enabled && checked && state == TouchState.Touched) return@lambda disabledCheckedPressedLabelPrimaryTextColor
                if(!enabled && !checked && state == TouchState.Idle) return@lambda disabledUncheckedDefaultLabelPrimaryTextColor
                if(!enabled && !checked && state == TouchState.Focused) return@lambda disabledUncheckedFocusedLabelPrimaryTextColor
                if(!enabled && !checked && state == TouchState.Touched) return@lambda disabledUncheckedPressedLabelPrimaryTextColor
                if(enabled && checked && state == TouchState.Idle) return@lambda enabledCheckedDefaultLabelPrimaryTextColor
                if(enabled && checked && state == TouchState.Focused) return@lambda enabledCheckedFocusedLabelPrimaryTextColor
                if(enabled && checked && state == TouchState.Touched) return@lambda enabledCheckedPressedLabelPrimaryTextColor
                if(enabled && !checked && state == TouchState.Idle) return@lambda enabledUncheckedDefaultLabelPrimaryTextColor
                if(enabled && !checked && state == TouchState.Focused) return@lambda enabledUncheckedFocusedLabelPrimaryTextColor
                if(enabled && !checked && state == TouchState.Touched) return@lambda enabledUncheckedPressedLabelPrimaryTextColor
                enabledUncheckedPressedLabelPrimaryTextColor
            }
            /**
             * Picks the secondary label colour. In Carmel, all six disabled combinations give
             * DsColor.sofia.color. Enabled ones give Color(0xA3FFFFFF), except enabled, unchecked
             * and Idle, which gives Color(0x7AFFFFFF).
             */
            open val labelSecondaryTextColorByState: (checked: Boolean, enabled: Boolean, state: TouchState) -> Color = lambda@{ checked, enabled, state ->
                if(!enabled && checked && state == TouchState.Idle) return@lambda disabledCheckedDefaultLabelSecondaryTextColor
                if(!enabled && checked && state == TouchState.Focused) return@lambda disabledCheckedFocusedLabelSecondaryTextColor
                if(!enabled && checked && state == TouchState.Touched) return@lambda disabledCheckedPressedLabelSecondaryTextColor
                if(!enabled && !checked && state == TouchState.Idle) return@lambda disabledUncheckedDefaultLabelSecondaryTextColor
                if(!enabled && !checked && state == TouchState.Focused) return@lambda disabledUncheckedFocusedLabelSecondaryTextColor
                if(!enabled && !checked && state == TouchState.Touched) return@lambda disabledUncheckedPressedLabelSecondaryTextColor
                if(enabled && checked && state == TouchState.Idle) return@lambda enabledCheckedDefaultLabelSecondaryTextColor
                if(enabled && checked && state == TouchState.Focused) return@lambda enabledCheckedFocusedLabelSecondaryTextColor
                if(enabled && checked && state == TouchState.Touched) return@lambda enabledCheckedPressedLabelSecondaryTextColor
                if(enabled && !checked && state == TouchState.Idle) return@lambda enabledUncheckedDefaultLabelSecondaryTextColor
                if(enabled && !checked && state == TouchState.Focused) return@lambda enabledUncheckedFocusedLabelSecondaryTextColor
                if(enabled && !checked && state == TouchState.Touched) return@lambda enabledUncheckedPressedLabelSecondaryTextColor
                enabledUncheckedPressedLabelSecondaryTextColor
            }
            /**
             * One value per touch state, ignoring checked and enabled. Carmel and Remi set all
             * three ratios to 1.0f, so both return 1.0f for every state. A plain BaseStyle returns
             * its 0.0f defaults.
             */
            open val scaleRatioByState: (state: TouchState) -> Float = { state ->
                when(state) {
                    TouchState.Idle -> defaultScaleRatio
                    TouchState.Focused -> focusedScaleRatio
                    TouchState.Touched -> pressedScaleRatio
                    else -> pressedScaleRatio
                }
            }
            /**
             * One outline colour per touch state. In both styles all three resolve to
             * Color.Transparent (see focusedOutlineColor in Carmel), so the outline is invisible
             * in every state.
             */
            open val outlineColorByState: (state: TouchState) -> Color = { state ->
                when(state) {
                    TouchState.Idle -> defaultOutlineColor
                    TouchState.Focused -> focusedOutlineColor
                    TouchState.Touched -> pressedOutlineColor
                    else -> pressedOutlineColor
                }
            }
            /**
             * Non-colour defaults are neutral: no gradient, no shadow, zero ratios, zero durations
             * and zero opacity. uncheckedFillGradient and uncheckedIconShadow at the end copy the
             * checked values.
             */
            open val checkedFillGradient: DsGradient = DsGradient.NO_GRADIENT
            open val checkedIconShadow: DsShadow = DsShadow.NO_SHADOW
            open val defaultOutlineColor: Color = Color.Transparent
            /**
             * Scale ratios default to 0.0f. Carmel and Remi override all three to 1.0f.
             */
            open val defaultScaleRatio = 0.0f
            /**
             * Head of the colour default chain. Each later colour default reads the colour
             * declared just before it, and the chain includes the icon and outline colours. In a
             * BaseStyle built directly, with initialisers running top to bottom, every state
             * colour is therefore Color.Transparent.
             */
            open val disabledCheckedDefaultBoxFillColor: Color = Color.Transparent
            open val disabledCheckedDefaultBoxStrokeColor: Color = disabledCheckedDefaultBoxFillColor
            open val disabledCheckedDefaultFillColor: Color = disabledCheckedDefaultBoxStrokeColor
            open val disabledCheckedDefaultLabelPrimaryTextColor: Color = disabledCheckedDefaultFillColor
            open val disabledCheckedDefaultLabelSecondaryTextColor: Color = disabledCheckedDefaultLabelPrimaryTextColor
            open val disabledCheckedFocusedBoxFillColor: Color = disabledCheckedDefaultLabelSecondaryTextColor
            open val disabledCheckedFocusedBoxStrokeColor: Color = disabledCheckedFocusedBoxFillColor
            open val disabledCheckedFocusedFillColor: Color = disabledCheckedFocusedBoxStrokeColor
            open val disabledCheckedFocusedLabelPrimaryTextColor: Color = disabledCheckedFocusedFillColor
            open val disabledCheckedFocusedLabelSecondaryTextColor: Color = disabledCheckedFocusedLabelPrimaryTextColor
            open val disabledCheckedPressedBoxFillColor: Color = disabledCheckedFocusedLabelSecondaryTextColor
            open val disabledCheckedPressedBoxStrokeColor: Color = disabledCheckedPressedBoxFillColor
            open val disabledCheckedPressedFillColor: Color = disabledCheckedPressedBoxStrokeColor
            open val disabledCheckedPressedLabelPrimaryTextColor: Color = disabledCheckedPressedFillColor
            open val disabledCheckedPressedLabelSecondaryTextColor: Color = disabledCheckedPressedLabelPrimaryTextColor
            /**
             * Defaults to 0.0f. Carmel and Remi both set 0.32f. It is not part of the colour
             * chain.
             */
            open val disabledGlobalOpacity = 0.0f
            /**
             * The icon colours sit inside the chain. Without an override, disabledIconFillColor
             * takes the value of disabledCheckedPressedLabelSecondaryTextColor just above it.
             */
            open val disabledIconFillColor: Color = disabledCheckedPressedLabelSecondaryTextColor
            open val disabledUncheckedDefaultBoxFillColor: Color = disabledIconFillColor
            open val disabledUncheckedDefaultBoxStrokeColor: Color = disabledUncheckedDefaultBoxFillColor
            open val disabledUncheckedDefaultFillColor: Color = disabledUncheckedDefaultBoxStrokeColor
            open val disabledUncheckedDefaultLabelPrimaryTextColor: Color = disabledUncheckedDefaultFillColor
            open val disabledUncheckedDefaultLabelSecondaryTextColor: Color = disabledUncheckedDefaultLabelPrimaryTextColor
            open val disabledUncheckedFocusedBoxFillColor: Color = disabledUncheckedDefaultLabelSecondaryTextColor
            open val disabledUncheckedFocusedBoxStrokeColor: Color = disabledUncheckedFocusedBoxFillColor
            open val disabledUncheckedFocusedFillColor: Color = disabledUncheckedFocusedBoxStrokeColor
            open val disabledUncheckedFocusedLabelPrimaryTextColor: Color = disabledUncheckedFocusedFillColor
            open val disabledUncheckedFocusedLabelSecondaryTextColor: Color = disabledUncheckedFocusedLabelPrimaryTextColor
            open val disabledUncheckedPressedBoxFillColor: Color = disabledUncheckedFocusedLabelSecondaryTextColor
            open val disabledUncheckedPressedBoxStrokeColor: Color = disabledUncheckedPressedBoxFillColor
            open val disabledUncheckedPressedFillColor: Color = disabledUncheckedPressedBoxStrokeColor
            open val disabledUncheckedPressedLabelPrimaryTextColor: Color = disabledUncheckedPressedFillColor
            open val disabledUncheckedPressedLabelSecondaryTextColor: Color = disabledUncheckedPressedLabelPrimaryTextColor
            open val enabledCheckedDefaultBoxFillColor: Color = disabledUncheckedPressedLabelSecondaryTextColor
            open val enabledCheckedDefaultBoxStrokeColor: Color = enabledCheckedDefaultBoxFillColor
            open val enabledCheckedDefaultFillColor: Color = enabledCheckedDefaultBoxStrokeColor
            open val enabledCheckedDefaultLabelPrimaryTextColor: Color = enabledCheckedDefaultFillColor
            open val enabledCheckedDefaultLabelSecondaryTextColor: Color = enabledCheckedDefaultLabelPrimaryTextColor
            open val enabledCheckedFocusedBoxFillColor: Color = enabledCheckedDefaultLabelSecondaryTextColor
            open val enabledCheckedFocusedBoxStrokeColor: Color = enabledCheckedFocusedBoxFillColor
            open val enabledCheckedFocusedFillColor: Color = enabledCheckedFocusedBoxStrokeColor
            open val enabledCheckedFocusedLabelPrimaryTextColor: Color = enabledCheckedFocusedFillColor
            open val enabledCheckedFocusedLabelSecondaryTextColor: Color = enabledCheckedFocusedLabelPrimaryTextColor
            open val enabledCheckedPressedBoxFillColor: Color = enabledCheckedFocusedLabelSecondaryTextColor
            open val enabledCheckedPressedBoxStrokeColor: Color = enabledCheckedPressedBoxFillColor
            open val enabledCheckedPressedFillColor: Color = enabledCheckedPressedBoxStrokeColor
            open val enabledCheckedPressedLabelPrimaryTextColor: Color = enabledCheckedPressedFillColor
            open val enabledCheckedPressedLabelSecondaryTextColor: Color = enabledCheckedPressedLabelPrimaryTextColor
            open val enabledIconFillColor: Color = enabledCheckedPressedLabelSecondaryTextColor
            open val enabledUncheckedDefaultBoxFillColor: Color = enabledIconFillColor
            open val enabledUncheckedDefaultBoxStrokeColor: Color = enabledUncheckedDefaultBoxFillColor
            open val enabledUncheckedDefaultFillColor: Color = enabledUncheckedDefaultBoxStrokeColor
            open val enabledUncheckedDefaultLabelPrimaryTextColor: Color = enabledUncheckedDefaultFillColor
            open val enabledUncheckedDefaultLabelSecondaryTextColor: Color = enabledUncheckedDefaultLabelPrimaryTextColor
            open val enabledUncheckedFocusedBoxFillColor: Color = enabledUncheckedDefaultLabelSecondaryTextColor
            open val enabledUncheckedFocusedBoxStrokeColor: Color = enabledUncheckedFocusedBoxFillColor
            open val enabledUncheckedFocusedFillColor: Color = enabledUncheckedFocusedBoxStrokeColor
            open val enabledUncheckedFocusedLabelPrimaryTextColor: Color = enabledUncheckedFocusedFillColor
            open val enabledUncheckedFocusedLabelSecondaryTextColor: Color = enabledUncheckedFocusedLabelPrimaryTextColor
            open val enabledUncheckedPressedBoxFillColor: Color = enabledUncheckedFocusedLabelSecondaryTextColor
            open val enabledUncheckedPressedBoxStrokeColor: Color = enabledUncheckedPressedBoxFillColor
            open val enabledUncheckedPressedFillColor: Color = enabledUncheckedPressedBoxStrokeColor
            open val enabledUncheckedPressedLabelPrimaryTextColor: Color = enabledUncheckedPressedFillColor
            open val enabledUncheckedPressedLabelSecondaryTextColor: Color = enabledUncheckedPressedLabelPrimaryTextColor
            /**
             * Focus transition durations default to 0. Both styles set 200 for in and out, the
             * same number Narrow uses for the check transition.
             */
            open val focusTransitionDurationIn = 0
            open val focusTransitionDurationOut = 0
            /**
             * The chain continues into the outlines: focusedOutlineColor follows the last enabled
             * colour, and pressedOutlineColor copies focusedOutlineColor.
             */
            open val focusedOutlineColor: Color = enabledUncheckedPressedLabelSecondaryTextColor
            open val focusedScaleRatio = 0.0f
            open val pressedOutlineColor: Color = focusedOutlineColor
            open val pressedScaleRatio = 0.0f
            /**
             * Unless overridden, the unchecked gradient and shadow copy the checked ones, so a
             * style that sets only a checked shadow gets it in both states.
             */
            open val uncheckedFillGradient: DsGradient = checkedFillGradient
            open val uncheckedIconShadow: DsShadow = checkedIconShadow
        }

        /**
         * Overrides every non-lambda value of BaseStyle: all sixty state colours, both icon
         * colours, the opacity, the ratios, the shadows, the gradients, the outlines and the focus
         * durations. Because of that, none of the base defaults show through.
         */
        @Immutable
        object Carmel : BaseStyle() {
            /**
             * Within this object the initialisers run in declaration order. Each fill alias below
             * reads a line above it, so every fill colour ends at Color.Transparent.
             */
            override val disabledCheckedDefaultFillColor: Color = Color.Transparent
            override val enabledCheckedDefaultFillColor = Color.Transparent
            override val enabledCheckedDefaultLabelPrimaryTextColor = DsColor.sofia.color
            override val enabledCheckedDefaultLabelSecondaryTextColor = Color(0xA3FFFFFF)
            /**
             * The checked box is DsColor.madrid.color when Idle, Color(0xFFF9255D) when Focused
             * and Color(0xFFCB063A) when Touched. Disabled and checked, it stays madrid in all
             * three states.
             */
            override val enabledCheckedDefaultBoxFillColor = DsColor.madrid.color
            override val enabledCheckedDefaultBoxStrokeColor = DsColor.madrid.color
            override val disabledCheckedDefaultLabelPrimaryTextColor = DsColor.sofia.color
            override val disabledCheckedDefaultLabelSecondaryTextColor = DsColor.sofia.color
            override val disabledCheckedDefaultBoxFillColor = DsColor.madrid.color
            override val disabledCheckedDefaultBoxStrokeColor = DsColor.madrid.color
            override val enabledCheckedFocusedFillColor = enabledCheckedDefaultFillColor
            override val enabledCheckedFocusedLabelPrimaryTextColor = DsColor.sofia.color
            override val enabledCheckedFocusedLabelSecondaryTextColor = Color(0xA3FFFFFF)
            override val enabledCheckedFocusedBoxFillColor = Color(0xFFF9255D)
            override val enabledCheckedFocusedBoxStrokeColor = Color(0xFFF9255D)
            override val disabledCheckedFocusedFillColor = disabledCheckedDefaultFillColor
            override val disabledCheckedFocusedLabelPrimaryTextColor = DsColor.sofia.color
            override val disabledCheckedFocusedLabelSecondaryTextColor = DsColor.sofia.color
            override val disabledCheckedFocusedBoxFillColor = DsColor.madrid.color
            override val disabledCheckedFocusedBoxStrokeColor = DsColor.madrid.color
            override val enabledCheckedPressedFillColor = enabledCheckedFocusedFillColor
            override val enabledCheckedPressedLabelPrimaryTextColor = DsColor.sofia.color
            override val enabledCheckedPressedLabelSecondaryTextColor = Color(0xA3FFFFFF)
            override val enabledCheckedPressedBoxFillColor = Color(0xFFCB063A)
            override val enabledCheckedPressedBoxStrokeColor = Color(0xFFCB063A)
            override val disabledCheckedPressedFillColor = disabledCheckedFocusedFillColor
            override val disabledCheckedPressedLabelPrimaryTextColor = DsColor.sofia.color
            override val disabledCheckedPressedLabelSecondaryTextColor = DsColor.sofia.color
            override val disabledCheckedPressedBoxFillColor = DsColor.madrid.color
            override val disabledCheckedPressedBoxStrokeColor = DsColor.madrid.color
            /**
             * The enabled, unchecked box fill is Color(0x00FFFFFF) at Idle and Focused and
             * Color(0x14FFFFFF) when Touched. Its stroke is Color(0x51FFFFFF) at Idle and
             * Color(0xB7FFFFFF) when Focused or Touched.
             */
            override val enabledUncheckedDefaultFillColor = enabledCheckedPressedFillColor
            override val enabledUncheckedDefaultLabelPrimaryTextColor = Color(0xB7FFFFFF)
            override val enabledUncheckedDefaultLabelSecondaryTextColor = Color(0x7AFFFFFF)
            override val enabledUncheckedDefaultBoxFillColor = Color(0x00FFFFFF)
            override val enabledUncheckedDefaultBoxStrokeColor = Color(0x51FFFFFF)
            override val disabledUncheckedDefaultFillColor = disabledCheckedPressedFillColor
            override val disabledUncheckedDefaultLabelPrimaryTextColor = DsColor.sofia.color
            override val disabledUncheckedDefaultLabelSecondaryTextColor = DsColor.sofia.color
            override val disabledUncheckedDefaultBoxFillColor = Color(0x00FFFFFF)
            /**
             * When disabled and unchecked, the stroke is DsColor.sofia.color in all three touch
             * states, and the box fill stays Color(0x00FFFFFF).
             */
            override val disabledUncheckedDefaultBoxStrokeColor = DsColor.sofia.color
            override val enabledUncheckedFocusedFillColor = enabledUncheckedDefaultFillColor
            override val enabledUncheckedFocusedLabelPrimaryTextColor = DsColor.sofia.color
            override val enabledUncheckedFocusedLabelSecondaryTextColor = Color(0xA3FFFFFF)
            override val enabledUncheckedFocusedBoxFillColor = Color(0x00FFFFFF)
            override val enabledUncheckedFocusedBoxStrokeColor = Color(0xB7FFFFFF)
            override val disabledUncheckedFocusedFillColor = disabledUncheckedDefaultFillColor
            override val disabledUncheckedFocusedLabelPrimaryTextColor = DsColor.sofia.color
            override val disabledUncheckedFocusedLabelSecondaryTextColor = DsColor.sofia.color
            override val disabledUncheckedFocusedBoxFillColor = Color(0x00FFFFFF)
            override val disabledUncheckedFocusedBoxStrokeColor = DsColor.sofia.color
            override val enabledUncheckedPressedFillColor = enabledUncheckedFocusedFillColor
            override val enabledUncheckedPressedLabelPrimaryTextColor = DsColor.sofia.color
            override val enabledUncheckedPressedLabelSecondaryTextColor = Color(0xA3FFFFFF)
            override val enabledUncheckedPressedBoxFillColor = Color(0x14FFFFFF)
            override val enabledUncheckedPressedBoxStrokeColor = Color(0xB7FFFFFF)
            override val disabledUncheckedPressedFillColor = disabledUncheckedFocusedFillColor
            override val disabledUncheckedPressedLabelPrimaryTextColor = DsColor.sofia.color
            override val disabledUncheckedPressedLabelSecondaryTextColor = DsColor.sofia.color
            override val disabledUncheckedPressedBoxFillColor = Color(0x00FFFFFF)
            override val disabledUncheckedPressedBoxStrokeColor = DsColor.sofia.color
            /**
             * Both icon colours are equal, so iconFillColorByState returns DsColor.sofia.color
             * whether or not the button is checked.
             */
            override val disabledIconFillColor = DsColor.sofia.color
            override val enabledIconFillColor = DsColor.sofia.color
            override val disabledGlobalOpacity = 0.32f
            override val pressedScaleRatio = 1.0f
            override val focusedScaleRatio = 1.0f
            override val defaultScaleRatio = 1.0f
            /**
             * An anonymous DsShadow subclass, created once when Carmel is initialised. Remi builds
             * a separate object with the same colour, a 4.dp blur and offsets of 0.dp x and 2.dp
             * y.
             */
            override val checkedIconShadow = object : DsShadow() {
                override val color = Color(0xA39E0B32)
                override val blurRadius = 4.dp
                override val offsetY = 2.dp
                override val offsetX = 0.dp
            }
            override val uncheckedIconShadow = DsShadow.NO_SHADOW
            override val checkedFillGradient = DsGradient.NO_GRADIENT
            override val uncheckedFillGradient = DsGradient.NO_GRADIENT
            /**
             * Resolves through the fill chain (enabledUncheckedPressedFillColor, then the focused
             * and default variants, down to enabledCheckedDefaultFillColor) to Color.Transparent.
             * pressedOutlineColor copies it on a later line, so all three outlines are
             * transparent.
             */
            override val focusedOutlineColor = enabledUncheckedPressedFillColor
            override val defaultOutlineColor = Color.Transparent
            override val pressedOutlineColor = focusedOutlineColor

            /**
             * Focus durations of 200, the same numbers Narrow uses for the check animation.
             */
            override val focusTransitionDurationIn = 200
            override val focusTransitionDurationOut = 200
        }

        /**
         * Mirrors Carmel line for line. The checked-box colours, icon colours, shadow, gradients,
         * opacity, ratios and durations are identical. The label colours and unchecked-box colours
         * use DsColor.varna.color and literals ending in 1F1B2E where Carmel uses
         * DsColor.sofia.color and literals ending in FFFFFF.
         */
        @Immutable
        object Remi : BaseStyle() {
            override val disabledCheckedDefaultFillColor: Color = Color.Transparent
            override val enabledCheckedDefaultFillColor = Color.Transparent
            /**
             * Enabled and checked labels use DsColor.varna.color for primary text and
             * Color(0xA31F1B2E) for secondary text in all three touch states.
             */
            override val enabledCheckedDefaultLabelPrimaryTextColor = DsColor.varna.color
            override val enabledCheckedDefaultLabelSecondaryTextColor = Color(0xA31F1B2E)
            override val enabledCheckedDefaultBoxFillColor = DsColor.madrid.color
            override val enabledCheckedDefaultBoxStrokeColor = DsColor.madrid.color
            override val disabledCheckedDefaultLabelPrimaryTextColor = DsColor.varna.color
            override val disabledCheckedDefaultLabelSecondaryTextColor = DsColor.varna.color
            override val disabledCheckedDefaultBoxFillColor = DsColor.madrid.color
            override val disabledCheckedDefaultBoxStrokeColor = DsColor.madrid.color
            override val enabledCheckedFocusedFillColor = enabledCheckedDefaultFillColor
            override val enabledCheckedFocusedLabelPrimaryTextColor = DsColor.varna.color
            override val enabledCheckedFocusedLabelSecondaryTextColor = Color(0xA31F1B2E)
            override val enabledCheckedFocusedBoxFillColor = Color(0xFFF9255D)
            override val enabledCheckedFocusedBoxStrokeColor = Color(0xFFF9255D)
            override val disabledCheckedFocusedFillColor = disabledCheckedDefaultFillColor
            override val disabledCheckedFocusedLabelPrimaryTextColor = DsColor.varna.color
            override val disabledCheckedFocusedLabelSecondaryTextColor = DsColor.varna.color
            override val disabledCheckedFocusedBoxFillColor = DsColor.madrid.color
            override val disabledCheckedFocusedBoxStrokeColor = DsColor.madrid.color
            override val enabledCheckedPressedFillColor = enabledCheckedFocusedFillColor
            override val enabledCheckedPressedLabelPrimaryTextColor = DsColor.varna.color
            override val enabledCheckedPressedLabelSecondaryTextColor = Color(0xA31F1B2E)
            override val enabledCheckedPressedBoxFillColor = Color(0xFFCB063A)
            override val enabledCheckedPressedBoxStrokeColor = Color(0xFFCB063A)
            override val disabledCheckedPressedFillColor = disabledCheckedFocusedFillColor
            override val disabledCheckedPressedLabelPrimaryTextColor = DsColor.varna.color
            override val disabledCheckedPressedLabelSecondaryTextColor = DsColor.varna.color
            override val disabledCheckedPressedBoxFillColor = DsColor.madrid.color
            override val disabledCheckedPressedBoxStrokeColor = DsColor.madrid.color
            override val enabledUncheckedDefaultFillColor = enabledCheckedPressedFillColor
            /**
             * Enabled, unchecked and Idle is the only combination where the primary label is not
             * varna: it gets Color(0xB71F1B2E), with secondary text Color(0x7A1F1B2E).
             */
            override val enabledUncheckedDefaultLabelPrimaryTextColor = Color(0xB71F1B2E)
            override val enabledUncheckedDefaultLabelSecondaryTextColor = Color(0x7A1F1B2E)
            override val enabledUncheckedDefaultBoxFillColor = Color(0x001F1B2E)
            override val enabledUncheckedDefaultBoxStrokeColor = Color(0x511F1B2E)
            override val disabledUncheckedDefaultFillColor = disabledCheckedPressedFillColor
            override val disabledUncheckedDefaultLabelPrimaryTextColor = DsColor.varna.color
            override val disabledUncheckedDefaultLabelSecondaryTextColor = DsColor.varna.color
            override val disabledUncheckedDefaultBoxFillColor = Color(0x001F1B2E)
            override val disabledUncheckedDefaultBoxStrokeColor = DsColor.varna.color
            override val enabledUncheckedFocusedFillColor = enabledUncheckedDefaultFillColor
            override val enabledUncheckedFocusedLabelPrimaryTextColor = DsColor.varna.color
            override val enabledUncheckedFocusedLabelSecondaryTextColor = Color(0xA31F1B2E)
            override val enabledUncheckedFocusedBoxFillColor = Color(0x001F1B2E)
            override val enabledUncheckedFocusedBoxStrokeColor = Color(0xB71F1B2E)
            override val disabledUncheckedFocusedFillColor = disabledUncheckedDefaultFillColor
            override val disabledUncheckedFocusedLabelPrimaryTextColor = DsColor.varna.color
            override val disabledUncheckedFocusedLabelSecondaryTextColor = DsColor.varna.color
            override val disabledUncheckedFocusedBoxFillColor = Color(0x001F1B2E)
            override val disabledUncheckedFocusedBoxStrokeColor = DsColor.varna.color
            override val enabledUncheckedPressedFillColor = enabledUncheckedFocusedFillColor
            override val enabledUncheckedPressedLabelPrimaryTextColor = DsColor.varna.color
            override val enabledUncheckedPressedLabelSecondaryTextColor = Color(0xA31F1B2E)
            /**
             * Only the Touched state fills the enabled, unchecked box, with Color(0x141F1B2E).
             * Idle and Focused use Color(0x001F1B2E).
             */
            override val enabledUncheckedPressedBoxFillColor = Color(0x141F1B2E)
            override val enabledUncheckedPressedBoxStrokeColor = Color(0xB71F1B2E)
            override val disabledUncheckedPressedFillColor = disabledUncheckedFocusedFillColor
            override val disabledUncheckedPressedLabelPrimaryTextColor = DsColor.varna.color
            override val disabledUncheckedPressedLabelSecondaryTextColor = DsColor.varna.color
            override val disabledUncheckedPressedBoxFillColor = Color(0x001F1B2E)
            override val disabledUncheckedPressedBoxStrokeColor = DsColor.varna.color
            /**
             * The icon fill uses DsColor.sofia.color, as in Carmel, rather than the varna colour
             * used for this style's labels.
             */
            override val disabledIconFillColor = DsColor.sofia.color
            override val enabledIconFillColor = DsColor.sofia.color
            override val disabledGlobalOpacity = 0.32f
            override val pressedScaleRatio = 1.0f
            override val focusedScaleRatio = 1.0f
            override val defaultScaleRatio = 1.0f
            override val checkedIconShadow = object : DsShadow() {
                override val color = Color(0xA39E0B32)
                override val blurRadius = 4.dp
                override val offsetY = 2.dp
                override val offsetX = 0.dp
            }
            override val uncheckedIconShadow = DsShadow.NO_SHADOW
            override val checkedFillGradient = DsGradient.NO_GRADIENT
            override val uncheckedFillGradient = DsGradient.NO_GRADIENT
            /**
             * Transparent through the same alias chain as in Carmel, which ends at
             * enabledCheckedDefaultFillColor.
             */
            override val focusedOutlineColor = enabledUncheckedPressedFillColor
            override val defaultOutlineColor = Color.Transparent
            override val pressedOutlineColor = focusedOutlineColor

            override val focusTransitionDurationIn = 200
            override val focusTransitionDurationOut = 200
        }
    }

    /**
     * Overrides all five Narrow values with the same numbers and typography, so DsRadiobutton.wide
     * and DsRadiobutton.narrow give equal values. Change them here to make the wide layout differ.
     */
    @Immutable
    object Wide : Narrow() {
        override val labelOffsetLeft = 12.dp
        override val labelPrimaryTypo = DsTypo.amphiris
        override val labelSecondaryTypo = DsTypo.marynae
        override val checkTransitionDurationIn = 200
        override val checkTransitionDurationOut = 200
    }
}
