package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.solea.SoleaColors

@Immutable
class DsButton {

    @Immutable
    class Style {

        @Immutable
        open class BaseStyle {

            /** Badge fill color for the enabled flag and touch state. */
            val badgeFillColorByState: (isUsage: Boolean, state: TouchState) -> Color = { booleanValue, state ->
                when {
                    // True selects the enabled* properties and false the disabled* ones. The eight
                    // branches exclude each other, so their order does not matter. A TouchState
                    // other than these four falls to the else and gets the enabled touched value,
                    // even when the flag is false. Example: (false, TouchState.Hovered) gives
                    // disabledHoveredBadgeFillColor, which is Color.Transparent unless a subclass
                    // overrides it.
                    !booleanValue && state == TouchState.Idle -> disabledIdleBadgeFillColor
                    !booleanValue && state == TouchState.Focused -> disabledFocusedBadgeFillColor
                    !booleanValue && state == TouchState.Hovered -> disabledHoveredBadgeFillColor
                    !booleanValue && state == TouchState.Touched -> disabledTouchedBadgeFillColor
                    booleanValue && state == TouchState.Idle -> enabledIdleBadgeFillColor
                    booleanValue && state == TouchState.Focused -> enabledFocusedBadgeFillColor
                    booleanValue && state == TouchState.Hovered -> enabledHoveredBadgeFillColor
                    booleanValue && state == TouchState.Touched -> enabledTouchedBadgeFillColor
                    else -> enabledTouchedBadgeFillColor
                }
            }

            /**
             * Every per-state value defaults to Color.Transparent, DsGradient.NO_GRADIENT or
             * SoleaColors.bypass. A subclass that leaves one out gets that default instead of an
             * error, because nothing here checks that a style sets them. The lookups below pick
             * these properties by their exact enabled or disabled and Idle, Focused, Hovered or
             * Touched name, so renaming one means updating its lambda too.
             */
            open val disabledFocusedBadgeFillColor: Color = Color.Transparent
            open val disabledFocusedFillColor: Color = Color.Transparent
            open val disabledFocusedFillGradient: DsGradient = DsGradient.NO_GRADIENT
            open val disabledFocusedIconColorKey: SoleaColors = SoleaColors.bypass
            open val disabledFocusedPrimaryTextColor: Color = Color.Transparent
            open val disabledFocusedSecondaryTextColor: Color = Color.Transparent
            open val disabledFocusedStrikedLineFillColor: Color = Color.Transparent
            open val disabledFocusedStrikedTextColor: Color = Color.Transparent
            open val disabledFocusedStrokeColor: Color = Color.Transparent
            open val disabledHoveredBadgeFillColor: Color = Color.Transparent
            open val disabledHoveredFillColor: Color = Color.Transparent
            open val disabledHoveredFillGradient: DsGradient = DsGradient.NO_GRADIENT
            open val disabledHoveredIconColorKey: SoleaColors = SoleaColors.bypass
            open val disabledHoveredPrimaryTextColor: Color = Color.Transparent
            open val disabledHoveredSecondaryTextColor: Color = Color.Transparent
            open val disabledHoveredStrikedLineFillColor: Color = Color.Transparent
            open val disabledHoveredStrikedTextColor: Color = Color.Transparent
            open val disabledHoveredStrokeColor: Color = Color.Transparent
            open val disabledIdleBadgeFillColor: Color = Color.Transparent
            open val disabledIdleFillColor: Color = Color.Transparent
            open val disabledIdleFillGradient: DsGradient = DsGradient.NO_GRADIENT
            open val disabledIdleIconColorKey: SoleaColors = SoleaColors.bypass
            open val disabledIdlePrimaryTextColor: Color = Color.Transparent
            open val disabledIdleSecondaryTextColor: Color = Color.Transparent
            open val disabledIdleStrikedLineFillColor: Color = Color.Transparent
            open val disabledIdleStrikedTextColor: Color = Color.Transparent
            open val disabledIdleStrokeColor: Color = Color.Transparent
            open val disabledTouchedBadgeFillColor: Color = Color.Transparent
            open val disabledTouchedFillColor: Color = Color.Transparent
            open val disabledTouchedFillGradient: DsGradient = DsGradient.NO_GRADIENT
            open val disabledTouchedIconColorKey: SoleaColors = SoleaColors.bypass
            open val disabledTouchedPrimaryTextColor: Color = Color.Transparent
            open val disabledTouchedSecondaryTextColor: Color = Color.Transparent
            open val disabledTouchedStrikedLineFillColor: Color = Color.Transparent
            open val disabledTouchedStrikedTextColor: Color = Color.Transparent
            open val disabledTouchedStrokeColor: Color = Color.Transparent
            open val enabledFocusedBadgeFillColor: Color = Color.Transparent
            open val enabledFocusedFillColor: Color = Color.Transparent
            open val enabledFocusedFillGradient: DsGradient = DsGradient.NO_GRADIENT
            open val enabledFocusedIconColorKey: SoleaColors = SoleaColors.bypass
            open val enabledFocusedPrimaryTextColor: Color = Color.Transparent
            open val enabledFocusedSecondaryTextColor: Color = Color.Transparent
            open val enabledFocusedStrikedLineFillColor: Color = Color.Transparent
            open val enabledFocusedStrikedTextColor: Color = Color.Transparent
            open val enabledFocusedStrokeColor: Color = Color.Transparent
            open val enabledHoveredBadgeFillColor: Color = Color.Transparent
            open val enabledHoveredFillColor: Color = Color.Transparent
            open val enabledHoveredFillGradient: DsGradient = DsGradient.NO_GRADIENT
            open val enabledHoveredIconColorKey: SoleaColors = SoleaColors.bypass
            open val enabledHoveredPrimaryTextColor: Color = Color.Transparent
            open val enabledHoveredSecondaryTextColor: Color = Color.Transparent
            open val enabledHoveredStrikedLineFillColor: Color = Color.Transparent
            open val enabledHoveredStrikedTextColor: Color = Color.Transparent
            open val enabledHoveredStrokeColor: Color = Color.Transparent
            open val enabledIdleBadgeFillColor: Color = Color.Transparent
            open val enabledIdleFillColor: Color = Color.Transparent
            open val enabledIdleFillGradient: DsGradient = DsGradient.NO_GRADIENT
            open val enabledIdleIconColorKey: SoleaColors = SoleaColors.bypass
            open val enabledIdlePrimaryTextColor: Color = Color.Transparent
            open val enabledIdleSecondaryTextColor: Color = Color.Transparent
            open val enabledIdleStrikedLineFillColor: Color = Color.Transparent
            open val enabledIdleStrikedTextColor: Color = Color.Transparent
            open val enabledIdleStrokeColor: Color = Color.Transparent
            open val enabledTouchedBadgeFillColor: Color = Color.Transparent
            open val enabledTouchedFillColor: Color = Color.Transparent
            open val enabledTouchedFillGradient: DsGradient = DsGradient.NO_GRADIENT
            open val enabledTouchedIconColorKey: SoleaColors = SoleaColors.bypass
            open val enabledTouchedPrimaryTextColor: Color = Color.Transparent
            open val enabledTouchedSecondaryTextColor: Color = Color.Transparent
            open val enabledTouchedStrikedLineFillColor: Color = Color.Transparent
            open val enabledTouchedStrikedTextColor: Color = Color.Transparent
            open val enabledTouchedStrokeColor: Color = Color.Transparent

            /**
             * Bulb style keys default to an empty string. The key lambdas return it unchanged for
             * any state whose key a subclass does not set.
             */
            open val defaultGlobalBulbStyleKey: String = ""

            open val defaultIconBulbStyleKey: String = ""

            /** Global bulb style for the touch state; hovered falls back to the pressed style. */
            val globalBulbStyleDataByState: (TouchState) -> DsBulb.Style.BaseStyle = { state ->
                when (state) {
                    // Only Idle, Focused and Touched are named here, so every other state takes
                    // the pressed style. Keep this mapping identical to globalBulbStyleKeyByState
                    // so the style data and its key always describe the same state.
                    TouchState.Idle -> defaultGlobalBulbStyleData
                    TouchState.Focused -> focusedGlobalBulbStyleData
                    TouchState.Touched -> pressedGlobalBulbStyleData
                    else -> pressedGlobalBulbStyleData
                }
            }

            /** Global bulb style key for the touch state; hovered falls back to the pressed key. */
            val globalBulbStyleKeyByState: (TouchState) -> String = { state ->
                when (state) {
                    // This matches globalBulbStyleDataByState branch for branch. Changing one side
                    // alone would pair a key with the style data of another state.
                    TouchState.Idle -> defaultGlobalBulbStyleKey
                    TouchState.Focused -> focusedGlobalBulbStyleKey
                    TouchState.Touched -> pressedGlobalBulbStyleKey
                    else -> pressedGlobalBulbStyleKey
                }
            }

            /** Body fill color for the enabled flag and touch state. */
            val fillColorByState: (isUsage: Boolean, state: TouchState) -> Color = { booleanValue, state ->
                when {
                    // This uses the same grid as badgeFillColorByState, with an unnamed state
                    // taking enabledTouchedFillColor whatever the flag.
                    !booleanValue && state == TouchState.Idle -> disabledIdleFillColor
                    !booleanValue && state == TouchState.Focused -> disabledFocusedFillColor
                    !booleanValue && state == TouchState.Hovered -> disabledHoveredFillColor
                    !booleanValue && state == TouchState.Touched -> disabledTouchedFillColor
                    booleanValue && state == TouchState.Idle -> enabledIdleFillColor
                    booleanValue && state == TouchState.Focused -> enabledFocusedFillColor
                    booleanValue && state == TouchState.Hovered -> enabledHoveredFillColor
                    booleanValue && state == TouchState.Touched -> enabledTouchedFillColor
                    else -> enabledTouchedFillColor
                }
            }

            /** Body fill gradient for the enabled flag and touch state. */
            val fillGradientByState: (isUsage: Boolean, state: TouchState) -> DsGradient = { booleanValue, state ->
                when {
                    // This uses the same grid for the gradient. Its defaults are
                    // DsGradient.NO_GRADIENT rather than a color, and unnamed states take
                    // enabledTouchedFillGradient.
                    !booleanValue && state == TouchState.Idle -> disabledIdleFillGradient
                    !booleanValue && state == TouchState.Focused -> disabledFocusedFillGradient
                    !booleanValue && state == TouchState.Hovered -> disabledHoveredFillGradient
                    !booleanValue && state == TouchState.Touched -> disabledTouchedFillGradient
                    booleanValue && state == TouchState.Idle -> enabledIdleFillGradient
                    booleanValue && state == TouchState.Focused -> enabledFocusedFillGradient
                    booleanValue && state == TouchState.Hovered -> enabledHoveredFillGradient
                    booleanValue && state == TouchState.Touched -> enabledTouchedFillGradient
                    else -> enabledTouchedFillGradient
                }
            }

            /** Loader style for the touch state. */
            val loaderStyleDataByState: (TouchState) -> DsLoader.Style.BaseStyle = { state ->
                when (state) {
                    // Unlike the bulb lookups, all four states are named here. A state outside
                    // them gets the touched loader style. Keep this mapping in step with
                    // loaderStyleKeyByState.
                    TouchState.Idle -> idleLoaderStyleData
                    TouchState.Focused -> focusedLoaderStyleData
                    TouchState.Hovered -> hoveredLoaderStyleData
                    TouchState.Touched -> touchedLoaderStyleData
                    else -> touchedLoaderStyleData
                }
            }

            /** Loader style key for the touch state. */
            val loaderStyleKeyByState: (TouchState) -> String = { state ->
                when (state) {
                    // This matches loaderStyleDataByState branch for branch, so the key and the
                    // style data stay paired.
                    TouchState.Idle -> idleLoaderStyleKey
                    TouchState.Focused -> focusedLoaderStyleKey
                    TouchState.Hovered -> hoveredLoaderStyleKey
                    TouchState.Touched -> touchedLoaderStyleKey
                    else -> touchedLoaderStyleKey
                }
            }

            /** Scale ratio for the enabled flag and touch state. */
            val scaleRatioByState: (isUsage: Boolean, state: TouchState) -> Float = { booleanValue, state ->
                when {
                    // This uses the same flag and state grid as the color lookups, and unnamed
                    // states again resolve to the enabled touched ratio. Example: (true,
                    // TouchState.Touched) gives enabledTouchedScaleRatio.
                    !booleanValue && state == TouchState.Idle -> disabledIdleScaleRatio
                    !booleanValue && state == TouchState.Focused -> disabledFocusedScaleRatio
                    !booleanValue && state == TouchState.Hovered -> disabledHoveredScaleRatio
                    !booleanValue && state == TouchState.Touched -> disabledTouchedScaleRatio
                    booleanValue && state == TouchState.Idle -> enabledIdleScaleRatio
                    booleanValue && state == TouchState.Focused -> enabledFocusedScaleRatio
                    booleanValue && state == TouchState.Hovered -> enabledHoveredScaleRatio
                    booleanValue && state == TouchState.Touched -> enabledTouchedScaleRatio
                    else -> enabledTouchedScaleRatio
                }
            }

            /** Icon color key for the enabled flag and touch state. */
            val iconColorKeyByState: (isUsage: Boolean, state: TouchState) -> SoleaColors = { booleanValue, state ->
                when {
                    // The result is a SoleaColors key rather than a Color, and it defaults to
                    // SoleaColors.bypass for every state a subclass does not override.
                    !booleanValue && state == TouchState.Idle -> disabledIdleIconColorKey
                    !booleanValue && state == TouchState.Focused -> disabledFocusedIconColorKey
                    !booleanValue && state == TouchState.Hovered -> disabledHoveredIconColorKey
                    !booleanValue && state == TouchState.Touched -> disabledTouchedIconColorKey
                    booleanValue && state == TouchState.Idle -> enabledIdleIconColorKey
                    booleanValue && state == TouchState.Focused -> enabledFocusedIconColorKey
                    booleanValue && state == TouchState.Hovered -> enabledHoveredIconColorKey
                    booleanValue && state == TouchState.Touched -> enabledTouchedIconColorKey
                    else -> enabledTouchedIconColorKey
                }
            }

            /** Icon bulb style for the touch state; hovered falls back to the pressed style. */
            val iconBulbStyleDataByState: (TouchState) -> DsBulb.Style.BaseStyle = { state ->
                when (state) {
                    // As with the global bulb, Hovered and any unnamed state take the pressed
                    // style. Keep this in step with iconBulbStyleKeyByState.
                    TouchState.Idle -> defaultIconBulbStyleData
                    TouchState.Focused -> focusedIconBulbStyleData
                    TouchState.Touched -> pressedIconBulbStyleData
                    else -> pressedIconBulbStyleData
                }
            }

            /** Icon bulb style key for the touch state; hovered falls back to the pressed key. */
            val iconBulbStyleKeyByState: (TouchState) -> String = { state ->
                when (state) {
                    // This matches iconBulbStyleDataByState branch for branch. Changing one alone
                    // would pair a key with the wrong style data.
                    TouchState.Idle -> defaultIconBulbStyleKey
                    TouchState.Focused -> focusedIconBulbStyleKey
                    TouchState.Touched -> pressedIconBulbStyleKey
                    else -> pressedIconBulbStyleKey
                }
            }

            /** Icon opacity for the touch state. */
            val iconOpacityByState: (TouchState) -> Float = { state ->
                when (state) {
                    // Icon opacity depends on the touch state only and never on the flag. A
                    // disabled button therefore gets the same icon opacity as an enabled one in
                    // the same state. Unnamed states use touchedIconOpacity.
                    TouchState.Idle -> idleIconOpacity
                    TouchState.Focused -> focusedIconOpacity
                    TouchState.Hovered -> hoveredIconOpacity
                    TouchState.Touched -> touchedIconOpacity
                    else -> touchedIconOpacity
                }
            }

            /** Primary text color for the enabled flag and touch state. */
            val primaryTextColorByState: (isUsage: Boolean, state: TouchState) -> Color = { booleanValue, state ->
                when {
                    // This uses the same grid as the other color lookups, with the else giving
                    // enabledTouchedPrimaryTextColor.
                    !booleanValue && state == TouchState.Idle -> disabledIdlePrimaryTextColor
                    !booleanValue && state == TouchState.Focused -> disabledFocusedPrimaryTextColor
                    !booleanValue && state == TouchState.Hovered -> disabledHoveredPrimaryTextColor
                    !booleanValue && state == TouchState.Touched -> disabledTouchedPrimaryTextColor
                    booleanValue && state == TouchState.Idle -> enabledIdlePrimaryTextColor
                    booleanValue && state == TouchState.Focused -> enabledFocusedPrimaryTextColor
                    booleanValue && state == TouchState.Hovered -> enabledHoveredPrimaryTextColor
                    booleanValue && state == TouchState.Touched -> enabledTouchedPrimaryTextColor
                    else -> enabledTouchedPrimaryTextColor
                }
            }

            /** Body opacity for the enabled flag. */
            val opacityByState: (isUsage: Boolean) -> Float = { booleanValue ->
                when {
                    // Body opacity depends on the flag only; the touch state is not consulted.
                    !booleanValue -> disabledOpacity
                    booleanValue -> enabledOpacity
                    else -> enabledOpacity
                }
            }

            /** Secondary text color for the enabled flag and touch state. */
            val secondaryTextColorByState: (isUsage: Boolean, state: TouchState) -> Color = { booleanValue, state ->
                when {
                    // This uses the same grid, with the else giving
                    // enabledTouchedSecondaryTextColor.
                    !booleanValue && state == TouchState.Idle -> disabledIdleSecondaryTextColor
                    !booleanValue && state == TouchState.Focused -> disabledFocusedSecondaryTextColor
                    !booleanValue && state == TouchState.Hovered -> disabledHoveredSecondaryTextColor
                    !booleanValue && state == TouchState.Touched -> disabledTouchedSecondaryTextColor
                    booleanValue && state == TouchState.Idle -> enabledIdleSecondaryTextColor
                    booleanValue && state == TouchState.Focused -> enabledFocusedSecondaryTextColor
                    booleanValue && state == TouchState.Hovered -> enabledHoveredSecondaryTextColor
                    booleanValue && state == TouchState.Touched -> enabledTouchedSecondaryTextColor
                    else -> enabledTouchedSecondaryTextColor
                }
            }

            /** Striked line fill color for the enabled flag and touch state. */
            val strikedLineFillColorByState: (isUsage: Boolean, state: TouchState) -> Color = { booleanValue, state ->
                when {
                    // This uses the same grid, with the else giving
                    // enabledTouchedStrikedLineFillColor.
                    !booleanValue && state == TouchState.Idle -> disabledIdleStrikedLineFillColor
                    !booleanValue && state == TouchState.Focused -> disabledFocusedStrikedLineFillColor
                    !booleanValue && state == TouchState.Hovered -> disabledHoveredStrikedLineFillColor
                    !booleanValue && state == TouchState.Touched -> disabledTouchedStrikedLineFillColor
                    booleanValue && state == TouchState.Idle -> enabledIdleStrikedLineFillColor
                    booleanValue && state == TouchState.Focused -> enabledFocusedStrikedLineFillColor
                    booleanValue && state == TouchState.Hovered -> enabledHoveredStrikedLineFillColor
                    booleanValue && state == TouchState.Touched -> enabledTouchedStrikedLineFillColor
                    else -> enabledTouchedStrikedLineFillColor
                }
            }

            /** Striked text color for the enabled flag and touch state. */
            val strikedTextColorByState: (isUsage: Boolean, state: TouchState) -> Color = { booleanValue, state ->
                when {
                    // This uses the same grid, with the else giving
                    // enabledTouchedStrikedTextColor.
                    !booleanValue && state == TouchState.Idle -> disabledIdleStrikedTextColor
                    !booleanValue && state == TouchState.Focused -> disabledFocusedStrikedTextColor
                    !booleanValue && state == TouchState.Hovered -> disabledHoveredStrikedTextColor
                    !booleanValue && state == TouchState.Touched -> disabledTouchedStrikedTextColor
                    booleanValue && state == TouchState.Idle -> enabledIdleStrikedTextColor
                    booleanValue && state == TouchState.Focused -> enabledFocusedStrikedTextColor
                    booleanValue && state == TouchState.Hovered -> enabledHoveredStrikedTextColor
                    booleanValue && state == TouchState.Touched -> enabledTouchedStrikedTextColor
                    else -> enabledTouchedStrikedTextColor
                }
            }

            /** Stroke color for the enabled flag and touch state. */
            val strokeColorByState: (isUsage: Boolean, state: TouchState) -> Color = { booleanValue, state ->
                when {
                    // This uses the same grid, with the else giving enabledTouchedStrokeColor.
                    !booleanValue && state == TouchState.Idle -> disabledIdleStrokeColor
                    !booleanValue && state == TouchState.Focused -> disabledFocusedStrokeColor
                    !booleanValue && state == TouchState.Hovered -> disabledHoveredStrokeColor
                    !booleanValue && state == TouchState.Touched -> disabledTouchedStrokeColor
                    booleanValue && state == TouchState.Idle -> enabledIdleStrokeColor
                    booleanValue && state == TouchState.Focused -> enabledFocusedStrokeColor
                    booleanValue && state == TouchState.Hovered -> enabledHoveredStrokeColor
                    booleanValue && state == TouchState.Touched -> enabledTouchedStrokeColor
                    else -> enabledTouchedStrokeColor
                }
            }

            /**
             * These keys are read by the key lambdas above only when those lambdas run. That is
             * why declaring them after the lambdas causes no initialization-order problem.
             */
            open val focusedGlobalBulbStyleKey: String = ""
            open val focusedIconBulbStyleKey: String = ""
            open val focusedLoaderStyleKey: String = ""
            open val hoveredLoaderStyleKey: String = ""
            open val idleLoaderStyleKey: String = ""
            open val pressedGlobalBulbStyleKey: String = ""
            open val pressedIconBulbStyleKey: String = ""

            /**
             * This is also the fallback in loaderStyleKeyByState for any state outside the four
             * named ones.
             */
            open val touchedLoaderStyleKey: String = ""
        }
    }
}
