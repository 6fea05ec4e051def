package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import ru.valvonex.dskt.generated.solea.SoleaColors

/**
 * Container for the control button's token groups. Each nested group is a fixed set of singleton
 * objects, so tokens are compared by identity, not by field values.
 */
@Immutable
class DsControlButton {
    /**
     * A private constructor means only objects declared inside this class can extend it. The set
     * of fill sizes is closed to the ones listed, but `when` is not checked for exhaustiveness the
     * way a sealed class would be.
     */
    @Immutable
    open class FillSize private constructor(
        val iconSize: Dp,
        val spinnerSize: Dp,
    ) {
        object L : FillSize(
            iconSize = TODO(),
            spinnerSize = TODO(),
        )
    }

    /**
     * Each state-specific name combines three axes. These are enabled or disabled, selected or
     * unselected, and focused, hovered, idle or touched, giving 16 states. Enabled states carry 7
     * fields each and disabled selected states 6. Disabled unselected states carry 5, with no
     * badge or status icon opacity. That is 4×7 + 4×7 + 4×6 + 4×5 = 100 state fields, plus 7
     * shared ones, for 107 members. A new style must override all of them.
     */
    @Immutable
    abstract class BaseStyle  {
        /**
         * Shared values that apply whatever the state, as no per-state variant exists for them.
         */
        abstract val captionTextColor: Color
        /**
         * Held as a String, not a Dp or text unit, so it must be converted before it can size
         * text.
         */
        abstract val captionTextSize: String
        /**
         * Nullable here, so code reading through BaseStyle must handle null. A subclass may narrow
         * it to a non-null Float, as Zero does.
         */
        abstract val colorBadgeOpacity: Float?
        abstract val disabledOpacity: Float
        abstract val disabledSelectedFocusedCaptionTextColor: Color
        abstract val disabledSelectedFocusedFillColor: Color
        /**
         * Icon colours are SoleaColors keys rather than resolved Color values, unlike the caption
         * and fill fields, which are already Colors.
         */
        abstract val disabledSelectedFocusedIconColorKey: SoleaColors
        abstract val disabledSelectedFocusedStatusIconColorKey: SoleaColors
        abstract val disabledSelectedFocusedStatusIconOpacity: Float
        abstract val disabledSelectedFocusedSuperscriptStyleKey: String
        abstract val disabledSelectedHoveredCaptionTextColor: Color
        abstract val disabledSelectedHoveredFillColor: Color
        abstract val disabledSelectedHoveredIconColorKey: SoleaColors
        abstract val disabledSelectedHoveredStatusIconColorKey: SoleaColors
        abstract val disabledSelectedHoveredStatusIconOpacity: Float
        abstract val disabledSelectedHoveredSuperscriptStyleKey: String
        abstract val disabledSelectedIdleCaptionTextColor: Color
        abstract val disabledSelectedIdleFillColor: Color
        abstract val disabledSelectedIdleIconColorKey: SoleaColors
        abstract val disabledSelectedIdleStatusIconColorKey: SoleaColors
        abstract val disabledSelectedIdleStatusIconOpacity: Float
        abstract val disabledSelectedIdleSuperscriptStyleKey: String
        abstract val disabledSelectedTouchedCaptionTextColor: Color
        abstract val disabledSelectedTouchedFillColor: Color
        abstract val disabledSelectedTouchedIconColorKey: SoleaColors
        abstract val disabledSelectedTouchedStatusIconColorKey: SoleaColors
        abstract val disabledSelectedTouchedStatusIconOpacity: Float
        abstract val disabledSelectedTouchedSuperscriptStyleKey: String
        /**
         * From here to the end of the disabled unselected states there is no StatusIconOpacity
         * field. A renderer taking these states has no per-state value to read and must handle
         * that case itself.
         */
        abstract val disabledUnselectedFocusedCaptionTextColor: Color
        abstract val disabledUnselectedFocusedFillColor: Color
        abstract val disabledUnselectedFocusedIconColorKey: SoleaColors
        abstract val disabledUnselectedFocusedStatusIconColorKey: SoleaColors
        abstract val disabledUnselectedFocusedSuperscriptStyleKey: String
        abstract val disabledUnselectedHoveredCaptionTextColor: Color
        abstract val disabledUnselectedHoveredFillColor: Color
        abstract val disabledUnselectedHoveredIconColorKey: SoleaColors
        abstract val disabledUnselectedHoveredStatusIconColorKey: SoleaColors
        abstract val disabledUnselectedHoveredSuperscriptStyleKey: String
        abstract val disabledUnselectedIdleCaptionTextColor: Color
        abstract val disabledUnselectedIdleFillColor: Color
        abstract val disabledUnselectedIdleIconColorKey: SoleaColors
        abstract val disabledUnselectedIdleStatusIconColorKey: SoleaColors
        abstract val disabledUnselectedIdleSuperscriptStyleKey: String
        abstract val disabledUnselectedTouchedCaptionTextColor: Color
        abstract val disabledUnselectedTouchedFillColor: Color
        abstract val disabledUnselectedTouchedIconColorKey: SoleaColors
        abstract val disabledUnselectedTouchedStatusIconColorKey: SoleaColors
        abstract val disabledUnselectedTouchedSuperscriptStyleKey: String
        /**
         * These pair with disabledOpacity: one opacity per side of the enabled axis, with no
         * per-state variant.
         */
        abstract val enabledOpacity: Float
        abstract val enabledSelectedFocusedCaptionTextColor: Color
        abstract val enabledSelectedFocusedColorBadgeOpacity: Float
        abstract val enabledSelectedFocusedFillColor: Color
        abstract val enabledSelectedFocusedIconColorKey: SoleaColors
        abstract val enabledSelectedFocusedStatusIconColorKey: SoleaColors
        abstract val enabledSelectedFocusedStatusIconOpacity: Float
        abstract val enabledSelectedFocusedSuperscriptStyleKey: String
        abstract val enabledSelectedHoveredCaptionTextColor: Color
        abstract val enabledSelectedHoveredColorBadgeOpacity: Float
        abstract val enabledSelectedHoveredFillColor: Color
        abstract val enabledSelectedHoveredIconColorKey: SoleaColors
        abstract val enabledSelectedHoveredStatusIconColorKey: SoleaColors
        abstract val enabledSelectedHoveredStatusIconOpacity: Float
        abstract val enabledSelectedHoveredSuperscriptStyleKey: String
        abstract val enabledSelectedIdleCaptionTextColor: Color
        abstract val enabledSelectedIdleColorBadgeOpacity: Float
        abstract val enabledSelectedIdleFillColor: Color
        abstract val enabledSelectedIdleIconColorKey: SoleaColors
        abstract val enabledSelectedIdleStatusIconColorKey: SoleaColors
        abstract val enabledSelectedIdleStatusIconOpacity: Float
        abstract val enabledSelectedIdleSuperscriptStyleKey: String
        abstract val enabledSelectedTouchedCaptionTextColor: Color
        abstract val enabledSelectedTouchedColorBadgeOpacity: Float
        abstract val enabledSelectedTouchedFillColor: Color
        abstract val enabledSelectedTouchedIconColorKey: SoleaColors
        abstract val enabledSelectedTouchedStatusIconColorKey: SoleaColors
        abstract val enabledSelectedTouchedStatusIconOpacity: Float
        abstract val enabledSelectedTouchedSuperscriptStyleKey: String
        abstract val enabledUnselectedFocusedCaptionTextColor: Color
        abstract val enabledUnselectedFocusedColorBadgeOpacity: Float
        abstract val enabledUnselectedFocusedFillColor: Color
        abstract val enabledUnselectedFocusedIconColorKey: SoleaColors
        abstract val enabledUnselectedFocusedStatusIconColorKey: SoleaColors
        abstract val enabledUnselectedFocusedStatusIconOpacity: Float
        abstract val enabledUnselectedFocusedSuperscriptStyleKey: String
        abstract val enabledUnselectedHoveredCaptionTextColor: Color
        abstract val enabledUnselectedHoveredColorBadgeOpacity: Float
        abstract val enabledUnselectedHoveredFillColor: Color
        abstract val enabledUnselectedHoveredIconColorKey: SoleaColors
        abstract val enabledUnselectedHoveredStatusIconColorKey: SoleaColors
        abstract val enabledUnselectedHoveredStatusIconOpacity: Float
        abstract val enabledUnselectedHoveredSuperscriptStyleKey: String
        abstract val enabledUnselectedIdleCaptionTextColor: Color
        abstract val enabledUnselectedIdleColorBadgeOpacity: Float
        abstract val enabledUnselectedIdleFillColor: Color
        abstract val enabledUnselectedIdleIconColorKey: SoleaColors
        abstract val enabledUnselectedIdleStatusIconColorKey: SoleaColors
        abstract val enabledUnselectedIdleStatusIconOpacity: Float
        abstract val enabledUnselectedIdleSuperscriptStyleKey: String
        abstract val enabledUnselectedTouchedCaptionTextColor: Color
        /**
         * This is the only per-state badge opacity declared nullable. The other fifteen are
         * non-null Float, so a null check is needed only for this touched state.
         */
        abstract val enabledUnselectedTouchedColorBadgeOpacity: Float?
        abstract val enabledUnselectedTouchedFillColor: Color
        abstract val enabledUnselectedTouchedIconColorKey: SoleaColors
        abstract val enabledUnselectedTouchedStatusIconColorKey: SoleaColors
        abstract val enabledUnselectedTouchedStatusIconOpacity: Float
        abstract val enabledUnselectedTouchedSuperscriptStyleKey: String
        /**
         * Spacing is shared by every state, so switching state never changes the layout height.
         */
        abstract val iconDefaultVerticalSpacing: Dp
        abstract val spinnerDefaultVerticalSpacing: Dp
    }

    /**
     * Namespace for concrete styles. Each style is a BaseStyle singleton selected by reference.
     */
    @Immutable
    class Style {
        @Immutable
        object Zero : BaseStyle() {
            override val captionTextColor: Color = TODO()
            override val captionTextSize: String = TODO()
            /**
             * Narrows the nullable base type to Float. Callers holding Zero directly get a
             * non-null value, while callers holding BaseStyle still see Float?.
             */
            override val colorBadgeOpacity: Float = TODO()
            override val disabledOpacity: Float = TODO()
            override val disabledSelectedFocusedCaptionTextColor: Color = TODO()
            override val disabledSelectedFocusedFillColor: Color = TODO()
            override val disabledSelectedFocusedIconColorKey: SoleaColors = TODO()
            override val disabledSelectedFocusedStatusIconColorKey: SoleaColors = TODO()
            override val disabledSelectedFocusedStatusIconOpacity: Float = TODO()
            override val disabledSelectedFocusedSuperscriptStyleKey: String = TODO()
            override val disabledSelectedHoveredCaptionTextColor: Color = TODO()
            override val disabledSelectedHoveredFillColor: Color = TODO()
            override val disabledSelectedHoveredIconColorKey: SoleaColors = TODO()
            override val disabledSelectedHoveredStatusIconColorKey: SoleaColors = TODO()
            override val disabledSelectedHoveredStatusIconOpacity: Float = TODO()
            override val disabledSelectedHoveredSuperscriptStyleKey: String = TODO()
            override val disabledSelectedIdleCaptionTextColor: Color = TODO()
            override val disabledSelectedIdleFillColor: Color = TODO()
            override val disabledSelectedIdleIconColorKey: SoleaColors = TODO()
            override val disabledSelectedIdleStatusIconColorKey: SoleaColors = TODO()
            override val disabledSelectedIdleStatusIconOpacity: Float = TODO()
            override val disabledSelectedIdleSuperscriptStyleKey: String = TODO()
            override val disabledSelectedTouchedCaptionTextColor: Color = TODO()
            override val disabledSelectedTouchedFillColor: Color = TODO()
            override val disabledSelectedTouchedIconColorKey: SoleaColors = TODO()
            override val disabledSelectedTouchedStatusIconColorKey: SoleaColors = TODO()
            override val disabledSelectedTouchedStatusIconOpacity: Float = TODO()
            override val disabledSelectedTouchedSuperscriptStyleKey: String = TODO()
            override val disabledUnselectedFocusedCaptionTextColor: Color = TODO()
            override val disabledUnselectedFocusedFillColor: Color = TODO()
            override val disabledUnselectedFocusedIconColorKey: SoleaColors = TODO()
            override val disabledUnselectedFocusedStatusIconColorKey: SoleaColors = TODO()
            override val disabledUnselectedFocusedSuperscriptStyleKey: String = TODO()
            override val disabledUnselectedHoveredCaptionTextColor: Color = TODO()
            override val disabledUnselectedHoveredFillColor: Color = TODO()
            override val disabledUnselectedHoveredIconColorKey: SoleaColors = TODO()
            override val disabledUnselectedHoveredStatusIconColorKey: SoleaColors = TODO()
            override val disabledUnselectedHoveredSuperscriptStyleKey: String = TODO()
            override val disabledUnselectedIdleCaptionTextColor: Color = TODO()
            override val disabledUnselectedIdleFillColor: Color = TODO()
            override val disabledUnselectedIdleIconColorKey: SoleaColors = TODO()
            override val disabledUnselectedIdleStatusIconColorKey: SoleaColors = TODO()
            override val disabledUnselectedIdleSuperscriptStyleKey: String = TODO()
            override val disabledUnselectedTouchedCaptionTextColor: Color = TODO()
            override val disabledUnselectedTouchedFillColor: Color = TODO()
            override val disabledUnselectedTouchedIconColorKey: SoleaColors = TODO()
            override val disabledUnselectedTouchedStatusIconColorKey: SoleaColors = TODO()
            override val disabledUnselectedTouchedSuperscriptStyleKey: String = TODO()
            override val enabledOpacity: Float = TODO()
            override val enabledSelectedFocusedCaptionTextColor: Color = TODO()
            override val enabledSelectedFocusedColorBadgeOpacity: Float = TODO()
            override val enabledSelectedFocusedFillColor: Color = TODO()
            override val enabledSelectedFocusedIconColorKey: SoleaColors = TODO()
            override val enabledSelectedFocusedStatusIconColorKey: SoleaColors = TODO()
            override val enabledSelectedFocusedStatusIconOpacity: Float = TODO()
            override val enabledSelectedFocusedSuperscriptStyleKey: String = TODO()
            override val enabledSelectedHoveredCaptionTextColor: Color = TODO()
            override val enabledSelectedHoveredColorBadgeOpacity: Float = TODO()
            override val enabledSelectedHoveredFillColor: Color = TODO()
            override val enabledSelectedHoveredIconColorKey: SoleaColors = TODO()
            override val enabledSelectedHoveredStatusIconColorKey: SoleaColors = TODO()
            override val enabledSelectedHoveredStatusIconOpacity: Float = TODO()
            override val enabledSelectedHoveredSuperscriptStyleKey: String = TODO()
            override val enabledSelectedIdleCaptionTextColor: Color = TODO()
            override val enabledSelectedIdleColorBadgeOpacity: Float = TODO()
            override val enabledSelectedIdleFillColor: Color = TODO()
            override val enabledSelectedIdleIconColorKey: SoleaColors = TODO()
            override val enabledSelectedIdleStatusIconColorKey: SoleaColors = TODO()
            override val enabledSelectedIdleStatusIconOpacity: Float = TODO()
            override val enabledSelectedIdleSuperscriptStyleKey: String = TODO()
            override val enabledSelectedTouchedCaptionTextColor: Color = TODO()
            override val enabledSelectedTouchedColorBadgeOpacity: Float = TODO()
            override val enabledSelectedTouchedFillColor: Color = TODO()
            override val enabledSelectedTouchedIconColorKey: SoleaColors = TODO()
            override val enabledSelectedTouchedStatusIconColorKey: SoleaColors = TODO()
            override val enabledSelectedTouchedStatusIconOpacity: Float = TODO()
            override val enabledSelectedTouchedSuperscriptStyleKey: String = TODO()
            override val enabledUnselectedFocusedCaptionTextColor: Color = TODO()
            override val enabledUnselectedFocusedColorBadgeOpacity: Float = TODO()
            override val enabledUnselectedFocusedFillColor: Color = TODO()
            override val enabledUnselectedFocusedIconColorKey: SoleaColors = TODO()
            override val enabledUnselectedFocusedStatusIconColorKey: SoleaColors = TODO()
            override val enabledUnselectedFocusedStatusIconOpacity: Float = TODO()
            override val enabledUnselectedFocusedSuperscriptStyleKey: String = TODO()
            override val enabledUnselectedHoveredCaptionTextColor: Color = TODO()
            override val enabledUnselectedHoveredColorBadgeOpacity: Float = TODO()
            override val enabledUnselectedHoveredFillColor: Color = TODO()
            override val enabledUnselectedHoveredIconColorKey: SoleaColors = TODO()
            override val enabledUnselectedHoveredStatusIconColorKey: SoleaColors = TODO()
            override val enabledUnselectedHoveredStatusIconOpacity: Float = TODO()
            override val enabledUnselectedHoveredSuperscriptStyleKey: String = TODO()
            override val enabledUnselectedIdleCaptionTextColor: Color = TODO()
            override val enabledUnselectedIdleColorBadgeOpacity: Float = TODO()
            override val enabledUnselectedIdleFillColor: Color = TODO()
            override val enabledUnselectedIdleIconColorKey: SoleaColors = TODO()
            override val enabledUnselectedIdleStatusIconColorKey: SoleaColors = TODO()
            override val enabledUnselectedIdleStatusIconOpacity: Float = TODO()
            override val enabledUnselectedIdleSuperscriptStyleKey: String = TODO()
            override val enabledUnselectedTouchedCaptionTextColor: Color = TODO()
            /**
             * Also narrowed from the base's Float? to a non-null Float.
             */
            override val enabledUnselectedTouchedColorBadgeOpacity: Float = TODO()
            override val enabledUnselectedTouchedFillColor: Color = TODO()
            override val enabledUnselectedTouchedIconColorKey: SoleaColors = TODO()
            override val enabledUnselectedTouchedStatusIconColorKey: SoleaColors = TODO()
            override val enabledUnselectedTouchedStatusIconOpacity: Float = TODO()
            override val enabledUnselectedTouchedSuperscriptStyleKey: String = TODO()
            override val iconDefaultVerticalSpacing: Dp = TODO()
            override val spinnerDefaultVerticalSpacing: Dp = TODO()
        }
    }

    /**
     * Closed set, like FillSize. Only the nested objects can be instances.
     */
    @Immutable
    open class Shape private constructor() {
        object s6 : Shape()
    }

    @Immutable
    open class Size private constructor() {
        object s32 : Size()
    }

    /**
     * Enabled and disabled, and selected and unselected, are two independent axes expressed as
     * objects of one type. A caller needs one value from each axis to pick a BaseStyle field. The
     * interaction state (focused, hovered, idle, touched) appears only in the BaseStyle field
     * names and has no object here.
     */
    @Immutable
    open class UiState private constructor() {
        object Disabled : UiState()
        object Enabled : UiState()
        object Selected : UiState()
        object Unselected : UiState()
    }
}
