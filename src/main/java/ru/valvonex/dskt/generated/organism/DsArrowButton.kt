/*
 * Defines constant style tokens for an arrow button: an enabled and disabled opacity pair for
 * narrow and wide layouts, plus seven named color and icon variations. Each variation is a
 * singleton that extends BaseVariation and overrides only plain values. BaseVariation's
 * function-typed fields turn a TouchState and a body state string into the matching value. A
 * caller picks a variation by its lowercase key in Variation.all, then calls those lambdas with
 * the current touch state and "collapsed" or "expanded", and takes enabled or disabled opacity
 * from narrow or wide. No value changes after construction.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem

/**
 * Namespace object. Its nested types and the two lazy properties at the bottom are the ways in.
 */
@Immutable
object DsArrowButton {
    /**
     * Base opacity pair. It is open so that Wide can replace the two values and still reuse the
     * same lookup lambda.
     */
    @Immutable
    open class Narrow {
        /**
         * takeIf with a literal false predicate returns null, so the elvis operator resolves this
         * to 1f and the .6f never reaches the property.
         */
        open val enabledGlobalOpacity: Float = .6f.takeIf { false } ?: 1f
        /**
         * Same pattern as the line above: the property resolves to .4f.
         */
        open val disabledGlobalOpacity: Float = .6f.takeIf { false } ?: .4f

        /**
         * The lambda reads the open properties when it is called, not when it is built, so a
         * subclass's overrides are what it returns. Example for Narrow: false gives .4f and true
         * gives 1f. The two first branches cover both Boolean values.
         */
        val globalOpacityByState: (Boolean) -> Float = { enabled: Boolean ->
            when {
                !enabled -> disabledGlobalOpacity
                enabled -> enabledGlobalOpacity
                else -> enabledGlobalOpacity
            }
        }

    }
    /**
     * Singleton subclass whose overrides match what Narrow already resolves to, 1.0f when enabled
     * and .4f when disabled, so both give identical results from globalOpacityByState.
     */
    @Immutable
    object Wide : Narrow() {
        override val enabledGlobalOpacity: Float = 1.0f

        override val disabledGlobalOpacity: Float = .4f

    }
    /**
     * Groups the shared BaseVariation template, its seven singleton styles and the key lookup
     * table.
     */
    @Immutable
    object Variation {
    /**
     * Every value defaults to zero opacity, Color.Transparent, SoleaTypedItem.NOTHING or
     * SoleaColors.bypass, so a subclass that skips an override gets that neutral default rather
     * than a compile error. The lambdas below are ordinary properties set during base
     * construction, but they read the open values only when invoked, so they see each subclass's
     * overrides.
     */
    @Immutable
    open class BaseVariation {
        /**
         * Body opacity has two axes, expanded or collapsed body and default, focused or pressed
         * touch. bodyOpacityByState picks one of these six.
         */
        open val expandedDefaultBodyOpacity: Float = 0.0f
        open val expandedFocusedBodyOpacity: Float = 0.0f
        open val expandedPressedBodyOpacity: Float = 0.0f
        open val collapsedDefaultBodyOpacity: Float = 0.0f
        open val collapsedFocusedBodyOpacity: Float = 0.0f
        open val collapsedPressedBodyOpacity: Float = 0.0f
        /**
         * Stripe and caption values are concrete Compose Colors, while the arrow and extra icon
         * fields below hold SoleaColors keys rather than Color values.
         */
        open val defaultStripeColor: Color = Color.Transparent
        open val focusedStripeColor: Color = Color.Transparent
        open val pressedStripeColor: Color = Color.Transparent
        open val defaultCaptionTextColor: Color = Color.Transparent
        open val focusedCaptionTextColor: Color = Color.Transparent
        open val pressedCaptionTextColor: Color = Color.Transparent
        /**
         * The icon choice depends only on body state, not on touch state.
         */
        open val expandedArrowIconData: SoleaTypedItem = SoleaTypedItem.NOTHING
        open val collapsedArrowIconData: SoleaTypedItem = SoleaTypedItem.NOTHING
        /**
         * Color keys for the arrow icon, one per touch state, consumed by
         * arrowIconColorKeyByState.
         */
        open val defaultArrowIconColorKey: SoleaColors = SoleaColors.bypass
        open val focusedArrowIconColorKey: SoleaColors = SoleaColors.bypass
        open val pressedArrowIconColorKey: SoleaColors = SoleaColors.bypass
        /**
         * Color keys for the extra icon, consumed by extraIconColorKeyByState.
         */
        open val defaultExtraIconColorKey: SoleaColors = SoleaColors.bypass
        open val focusedExtraIconColorKey: SoleaColors = SoleaColors.bypass
        open val pressedExtraIconColorKey: SoleaColors = SoleaColors.bypass

        /**
         * Idle maps to the default key, Focused to the focused key, and any other TouchState,
         * Touched included, to the pressed key.
         */
        val extraIconColorKeyByState: (TouchState) -> SoleaColors = { state: TouchState ->
            when(state) {
                TouchState.Idle -> defaultExtraIconColorKey
                TouchState.Focused -> focusedExtraIconColorKey
                TouchState.Touched -> pressedExtraIconColorKey
                else -> pressedExtraIconColorKey
            }
        }

        /**
         * Same three-way mapping as extraIconColorKeyByState. Example for Somil: Idle gives
         * DsColor.mexico.color, and Focused or Touched gives DsColor.sofia.color.
         */
        val captionTextColorByState: (TouchState) -> Color = { state: TouchState ->
            when(state) {
                TouchState.Idle -> defaultCaptionTextColor
                TouchState.Focused -> focusedCaptionTextColor
                TouchState.Touched -> pressedCaptionTextColor
                else -> pressedCaptionTextColor
            }
        }

        /**
         * Same three-way mapping. Every variation in this object sets all three stripe colors to
         * DsColor.sofia.color, so for them the result does not change with state.
         */
        val stripeColorByState: (TouchState) -> Color = { state: TouchState ->
            when(state) {
                TouchState.Idle -> defaultStripeColor
                TouchState.Focused -> focusedStripeColor
                TouchState.Touched -> pressedStripeColor
                else -> pressedStripeColor
            }
        }

        /**
         * Matches the exact, case-sensitive strings "collapsed" and "expanded" together with one
         * of three touch states. Any other body string, or a touch state outside the three listed,
         * falls through to expandedPressedBodyOpacity, even when the body string is "collapsed".
         * Example for Cazael: ("collapsed", Focused) gives 0.72f, while ("Collapsed", Focused)
         * misses every branch and gives 1.0f.
         */
        val bodyOpacityByState: (String, TouchState) -> Float = { bodyState: String, touchState: TouchState ->
            when {
                bodyState == "collapsed" && touchState == TouchState.Idle -> collapsedDefaultBodyOpacity
                bodyState == "collapsed" && touchState == TouchState.Focused -> collapsedFocusedBodyOpacity
                bodyState == "collapsed" && touchState == TouchState.Touched -> collapsedPressedBodyOpacity
                bodyState == "expanded" && touchState == TouchState.Idle -> expandedDefaultBodyOpacity
                bodyState == "expanded" && touchState == TouchState.Focused -> expandedFocusedBodyOpacity
                bodyState == "expanded" && touchState == TouchState.Touched -> expandedPressedBodyOpacity
                else -> expandedPressedBodyOpacity
            }
        }

        /**
         * Any string other than "collapsed" returns the expanded icon. Example for Elthos:
         * "collapsed" gives arrowDown_16x6, and "expanded" or any other text gives arrowUp_16x6.
         */
        val arrowIconDataByState: (String) -> SoleaTypedItem = { bodyState: String ->
            when {
                bodyState == "collapsed" -> collapsedArrowIconData
                bodyState == "expanded" -> expandedArrowIconData
                else -> expandedArrowIconData
            }
        }

        /**
         * Color key for the arrow icon, using the same three-way mapping. Example for Andel: Idle
         * yields SoleaColors.mexico, and Focused or Touched yields SoleaColors.white.
         */
        val arrowIconColorKeyByState: (TouchState) -> SoleaColors = { state: TouchState ->
            when(state) {
                TouchState.Idle -> defaultArrowIconColorKey
                TouchState.Focused -> focusedArrowIconColorKey
                TouchState.Touched -> pressedArrowIconColorKey
                else -> pressedArrowIconColorKey
            }
        }

    }
    /**
     * Fully opaque body in every state. Stripe, caption and arrow key stay the same across all
     * touch states, with the caption and arrow on axum and the extra icon on white.
     */
    @Immutable
    object Elthos : BaseVariation() {
        override val expandedDefaultBodyOpacity: Float = 1.0f

        override val expandedFocusedBodyOpacity: Float = 1.0f

        override val expandedPressedBodyOpacity: Float = 1.0f

        override val collapsedDefaultBodyOpacity: Float = 1.0f

        override val collapsedFocusedBodyOpacity: Float = 1.0f

        override val collapsedPressedBodyOpacity: Float = 1.0f

        override val defaultStripeColor: Color = DsColor.sofia.color

        override val focusedStripeColor: Color = DsColor.sofia.color

        override val pressedStripeColor: Color = DsColor.sofia.color

        override val defaultCaptionTextColor: Color = DsColor.axum.color

        override val focusedCaptionTextColor: Color = DsColor.axum.color

        override val pressedCaptionTextColor: Color = DsColor.axum.color

        override val expandedArrowIconData: SoleaTypedItem = SoleaTypedItem.arrowUp_16x6

        override val collapsedArrowIconData: SoleaTypedItem = SoleaTypedItem.arrowDown_16x6

        override val defaultArrowIconColorKey: SoleaColors = SoleaColors.axum

        override val focusedArrowIconColorKey: SoleaColors = SoleaColors.axum

        override val pressedArrowIconColorKey: SoleaColors = SoleaColors.axum

        override val defaultExtraIconColorKey: SoleaColors = SoleaColors.white

        override val focusedExtraIconColorKey: SoleaColors = SoleaColors.white

        override val pressedExtraIconColorKey: SoleaColors = SoleaColors.white

    }
    /**
     * Fully opaque body. In the Idle state the caption and both icon keys use mexico, and once
     * focused or pressed they switch to a sofia caption and white icon keys.
     */
    @Immutable
    object Somil : BaseVariation() {
        override val expandedDefaultBodyOpacity: Float = 1.0f

        override val expandedFocusedBodyOpacity: Float = 1.0f

        override val expandedPressedBodyOpacity: Float = 1.0f

        override val collapsedDefaultBodyOpacity: Float = 1.0f

        override val collapsedFocusedBodyOpacity: Float = 1.0f

        override val collapsedPressedBodyOpacity: Float = 1.0f

        override val defaultStripeColor: Color = DsColor.sofia.color

        override val focusedStripeColor: Color = DsColor.sofia.color

        override val pressedStripeColor: Color = DsColor.sofia.color

        override val defaultCaptionTextColor: Color = DsColor.mexico.color

        override val focusedCaptionTextColor: Color = DsColor.sofia.color

        override val pressedCaptionTextColor: Color = DsColor.sofia.color

        override val expandedArrowIconData: SoleaTypedItem = SoleaTypedItem.arrowUp_16x6

        override val collapsedArrowIconData: SoleaTypedItem = SoleaTypedItem.arrowDown_16x6

        override val defaultArrowIconColorKey: SoleaColors = SoleaColors.mexico

        override val focusedArrowIconColorKey: SoleaColors = SoleaColors.white

        override val pressedArrowIconColorKey: SoleaColors = SoleaColors.white

        override val defaultExtraIconColorKey: SoleaColors = SoleaColors.mexico

        override val focusedExtraIconColorKey: SoleaColors = SoleaColors.white

        override val pressedExtraIconColorKey: SoleaColors = SoleaColors.white

    }
    /**
     * Fully opaque body with a sofia caption and white icon keys in every touch state, so only the
     * body state changes its output.
     */
    @Immutable
    object Tisael : BaseVariation() {
        override val expandedDefaultBodyOpacity: Float = 1.0f

        override val expandedFocusedBodyOpacity: Float = 1.0f

        override val expandedPressedBodyOpacity: Float = 1.0f

        override val collapsedDefaultBodyOpacity: Float = 1.0f

        override val collapsedFocusedBodyOpacity: Float = 1.0f

        override val collapsedPressedBodyOpacity: Float = 1.0f

        override val defaultStripeColor: Color = DsColor.sofia.color

        override val focusedStripeColor: Color = DsColor.sofia.color

        override val pressedStripeColor: Color = DsColor.sofia.color

        override val defaultCaptionTextColor: Color = DsColor.sofia.color

        override val focusedCaptionTextColor: Color = DsColor.sofia.color

        override val pressedCaptionTextColor: Color = DsColor.sofia.color

        override val expandedArrowIconData: SoleaTypedItem = SoleaTypedItem.arrowUp_16x6

        override val collapsedArrowIconData: SoleaTypedItem = SoleaTypedItem.arrowDown_16x6

        override val defaultArrowIconColorKey: SoleaColors = SoleaColors.white

        override val focusedArrowIconColorKey: SoleaColors = SoleaColors.white

        override val pressedArrowIconColorKey: SoleaColors = SoleaColors.white

        override val defaultExtraIconColorKey: SoleaColors = SoleaColors.white

        override val focusedExtraIconColorKey: SoleaColors = SoleaColors.white

        override val pressedExtraIconColorKey: SoleaColors = SoleaColors.white

    }
    /**
     * Carries exactly the same values as Tisael under its own key.
     */
    @Immutable
    object Vasal : BaseVariation() {
        override val expandedDefaultBodyOpacity: Float = 1.0f

        override val expandedFocusedBodyOpacity: Float = 1.0f

        override val expandedPressedBodyOpacity: Float = 1.0f

        override val collapsedDefaultBodyOpacity: Float = 1.0f

        override val collapsedFocusedBodyOpacity: Float = 1.0f

        override val collapsedPressedBodyOpacity: Float = 1.0f

        override val defaultStripeColor: Color = DsColor.sofia.color

        override val focusedStripeColor: Color = DsColor.sofia.color

        override val pressedStripeColor: Color = DsColor.sofia.color

        override val defaultCaptionTextColor: Color = DsColor.sofia.color

        override val focusedCaptionTextColor: Color = DsColor.sofia.color

        override val pressedCaptionTextColor: Color = DsColor.sofia.color

        override val expandedArrowIconData: SoleaTypedItem = SoleaTypedItem.arrowUp_16x6

        override val collapsedArrowIconData: SoleaTypedItem = SoleaTypedItem.arrowDown_16x6

        override val defaultArrowIconColorKey: SoleaColors = SoleaColors.white

        override val focusedArrowIconColorKey: SoleaColors = SoleaColors.white

        override val pressedArrowIconColorKey: SoleaColors = SoleaColors.white

        override val defaultExtraIconColorKey: SoleaColors = SoleaColors.white

        override val focusedExtraIconColorKey: SoleaColors = SoleaColors.white

        override val pressedExtraIconColorKey: SoleaColors = SoleaColors.white

    }
    /**
     * Carries exactly the same values as Somil under its own key.
     */
    @Immutable
    object Andel : BaseVariation() {
        override val expandedDefaultBodyOpacity: Float = 1.0f

        override val expandedFocusedBodyOpacity: Float = 1.0f

        override val expandedPressedBodyOpacity: Float = 1.0f

        override val collapsedDefaultBodyOpacity: Float = 1.0f

        override val collapsedFocusedBodyOpacity: Float = 1.0f

        override val collapsedPressedBodyOpacity: Float = 1.0f

        override val defaultStripeColor: Color = DsColor.sofia.color

        override val focusedStripeColor: Color = DsColor.sofia.color

        override val pressedStripeColor: Color = DsColor.sofia.color

        override val defaultCaptionTextColor: Color = DsColor.mexico.color

        override val focusedCaptionTextColor: Color = DsColor.sofia.color

        override val pressedCaptionTextColor: Color = DsColor.sofia.color

        override val expandedArrowIconData: SoleaTypedItem = SoleaTypedItem.arrowUp_16x6

        override val collapsedArrowIconData: SoleaTypedItem = SoleaTypedItem.arrowDown_16x6

        override val defaultArrowIconColorKey: SoleaColors = SoleaColors.mexico

        override val focusedArrowIconColorKey: SoleaColors = SoleaColors.white

        override val pressedArrowIconColorKey: SoleaColors = SoleaColors.white

        override val defaultExtraIconColorKey: SoleaColors = SoleaColors.mexico

        override val focusedExtraIconColorKey: SoleaColors = SoleaColors.white

        override val pressedExtraIconColorKey: SoleaColors = SoleaColors.white

    }
    /**
     * Carries exactly the same values as Somil and Andel under its own key.
     */
    @Immutable
    object Orual : BaseVariation() {
        override val expandedDefaultBodyOpacity: Float = 1.0f

        override val expandedFocusedBodyOpacity: Float = 1.0f

        override val expandedPressedBodyOpacity: Float = 1.0f

        override val collapsedDefaultBodyOpacity: Float = 1.0f

        override val collapsedFocusedBodyOpacity: Float = 1.0f

        override val collapsedPressedBodyOpacity: Float = 1.0f

        override val defaultStripeColor: Color = DsColor.sofia.color

        override val focusedStripeColor: Color = DsColor.sofia.color

        override val pressedStripeColor: Color = DsColor.sofia.color

        override val defaultCaptionTextColor: Color = DsColor.mexico.color

        override val focusedCaptionTextColor: Color = DsColor.sofia.color

        override val pressedCaptionTextColor: Color = DsColor.sofia.color

        override val expandedArrowIconData: SoleaTypedItem = SoleaTypedItem.arrowUp_16x6

        override val collapsedArrowIconData: SoleaTypedItem = SoleaTypedItem.arrowDown_16x6

        override val defaultArrowIconColorKey: SoleaColors = SoleaColors.mexico

        override val focusedArrowIconColorKey: SoleaColors = SoleaColors.white

        override val pressedArrowIconColorKey: SoleaColors = SoleaColors.white

        override val defaultExtraIconColorKey: SoleaColors = SoleaColors.mexico

        override val focusedExtraIconColorKey: SoleaColors = SoleaColors.white

        override val pressedExtraIconColorKey: SoleaColors = SoleaColors.white

    }
    /**
     * The only variation whose body opacity changes with touch state, and the only one that uses
     * the straight arrow icons.
     */
    @Immutable
    object Cazael : BaseVariation() {
        override val expandedDefaultBodyOpacity: Float = 1.0f

        /**
         * Focus dims the expanded body to 0.72f, while the default and pressed states stay at
         * 1.0f. The collapsed values below follow the same pattern.
         */
        override val expandedFocusedBodyOpacity: Float = 0.72f

        override val expandedPressedBodyOpacity: Float = 1.0f

        override val collapsedDefaultBodyOpacity: Float = 1.0f

        override val collapsedFocusedBodyOpacity: Float = 0.72f

        override val collapsedPressedBodyOpacity: Float = 1.0f

        override val defaultStripeColor: Color = DsColor.sofia.color

        override val focusedStripeColor: Color = DsColor.sofia.color

        override val pressedStripeColor: Color = DsColor.sofia.color

        override val defaultCaptionTextColor: Color = DsColor.sofia.color

        override val focusedCaptionTextColor: Color = DsColor.sofia.color

        override val pressedCaptionTextColor: Color = DsColor.sofia.color

        /**
         * Straight arrows, unlike the arrowUp_16x6 and arrowDown_16x6 pair that every other
         * variation here uses.
         */
        override val expandedArrowIconData: SoleaTypedItem = SoleaTypedItem.arrowUpStraight_16

        override val collapsedArrowIconData: SoleaTypedItem = SoleaTypedItem.arrowDownStraight_16

        override val defaultArrowIconColorKey: SoleaColors = SoleaColors.white

        override val focusedArrowIconColorKey: SoleaColors = SoleaColors.white

        override val pressedArrowIconColorKey: SoleaColors = SoleaColors.white

        override val defaultExtraIconColorKey: SoleaColors = SoleaColors.white

        override val focusedExtraIconColorKey: SoleaColors = SoleaColors.white

        override val pressedExtraIconColorKey: SoleaColors = SoleaColors.white

    }

    /**
     * Built once, on first access. The keys are the lowercase object names, and mapOf keeps
     * insertion order when iterated. A key not in the map gives null from get, including a
     * capitalised name such as "Elthos", so callers must handle a missing style.
     */
    val all: Map<String, BaseVariation> by lazy { mapOf("elthos" to Elthos, "tisael" to Tisael, "vasal" to Vasal, "orual" to Orual, "andel" to Andel, "somil" to Somil, "cazael" to Cazael) }
    }

    /**
     * A single Narrow instance is created on the first read and reused afterwards. Because Narrow
     * is an open class and not a singleton, other Narrow() calls make separate instances with
     * equal values.
     */
    val narrow by lazy { Narrow() }
    /**
     * Wide is already a singleton, so the lazy only defers the first access to it. The inferred
     * type is Wide, not Narrow, although both expose the same globalOpacityByState.
     */
    val wide by lazy { Wide }
}
