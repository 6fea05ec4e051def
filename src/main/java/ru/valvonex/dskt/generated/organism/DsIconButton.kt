/*
 * Describes an icon button's variants as singleton objects: two width variants, two sizes and one
 * visual style, with string-keyed maps that look up sizes and styles by name. A style holds
 * per-state colors and opacity as open values on BaseStyle. Its resolver lambdas take an enabled
 * flag and a TouchState and pick the matching value, so a caller needs only the style and the
 * current state. Mirra overrides all but one of those values, and some of its overrides point to
 * its own earlier values. Every type is marked @Immutable for Compose, so its values are treated
 * as fixed once created.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.solea.SoleaColors

@Immutable
public object DsIconButton {
    /**
     * Created on first read and reused after that. Because Wide extends Narrow, wide also has type
     * Narrow, so code that takes a Narrow accepts either one.
     */
    public val narrow: Narrow by lazy { Narrow() }
    @Immutable
    public open class Narrow()
    public val wide: Wide by lazy { Wide }
    @Immutable
    public object Wide : Narrow()

    @Immutable
    public object Size {
        /**
         * Keys are lower-case names. Map.get with any other key, such as "Yante", returns null, so
         * callers must handle a missing entry.
         */
        public val all: Map<String, BaseSize> by lazy{ mapOf(
            "yante" to DsIconButton.Size.Yante,
            "asong" to DsIconButton.Size.Asong
        ) }
        @Immutable
        public open class BaseSize()
        @Immutable
        public object Asong : BaseSize()
        @Immutable
        public object Yante : BaseSize()
    }

    @Immutable
    public object Style {
        /**
         * Only one style is registered, so any name other than "mirra" yields null.
         */
        public val all: Map<String, BaseStyle> by lazy{ mapOf(
            "mirra" to DsIconButton.Style.Mirra
        ) }
        /**
         * Each resolver reads the open values only when it is invoked, not when BaseStyle is
         * built, so it sees a subclass's overrides. Invoking one during BaseStyle's own
         * construction would read those values before the subclass has set them.
         */
        @Immutable
        public open class BaseStyle() {
            // State resolvers: pick the disabled/enabled value for the given touch state
            public val fillColorByState: (Boolean, TouchState) -> Color = { enabled: Boolean, state: TouchState ->
                when {
                    !enabled && TouchState.Focused == state -> disabledFocusedFillColor
                    // Worked example for Mirra: (false, Hovered) fails the focused check and
                    // matches here, returning disabledHoveredFillColor, which is
                    // DsColor.varna.color.
                    !enabled && TouchState.Hovered == state -> disabledHoveredFillColor
                    !enabled && TouchState.Idle == state -> disabledIdleFillColor
                    !enabled && TouchState.Touched == state -> disabledTouchedFillColor
                    enabled && TouchState.Focused == state -> enabledFocusedFillColor
                    enabled && TouchState.Hovered == state -> enabledHoveredFillColor
                    enabled && TouchState.Idle == state -> enabledIdleFillColor
                    // A TouchState other than these four falls to the else branch and gets the
                    // enabled-touched value even when enabled is false. The icon and stroke
                    // resolvers below keep the same order and fallback.
                    enabled && TouchState.Touched == state -> enabledTouchedFillColor
                    else -> enabledTouchedFillColor
                }
            }
            /**
             * Returns a SoleaColors key rather than a Color. For Mirra, every state resolves to
             * SoleaColors.white.
             */
            public val iconColorKeyByState: (Boolean, TouchState) -> SoleaColors = { enabled: Boolean, state: TouchState ->
                when {
                    !enabled && TouchState.Focused == state -> disabledFocusedIconColorKey
                    !enabled && TouchState.Hovered == state -> disabledHoveredIconColorKey
                    !enabled && TouchState.Idle == state -> disabledIdleIconColorKey
                    !enabled && TouchState.Touched == state -> disabledTouchedIconColorKey
                    enabled && TouchState.Focused == state -> enabledFocusedIconColorKey
                    enabled && TouchState.Hovered == state -> enabledHoveredIconColorKey
                    enabled && TouchState.Idle == state -> enabledIdleIconColorKey
                    enabled && TouchState.Touched == state -> enabledTouchedIconColorKey
                    else -> enabledTouchedIconColorKey
                }
            }
            public val strokeColorByState: (Boolean, TouchState) -> Color = { enabled: Boolean, state: TouchState ->
                when {
                    !enabled && TouchState.Focused == state -> disabledFocusedStrokeColor
                    !enabled && TouchState.Hovered == state -> disabledHoveredStrokeColor
                    !enabled && TouchState.Idle == state -> disabledIdleStrokeColor
                    !enabled && TouchState.Touched == state -> disabledTouchedStrokeColor
                    enabled && TouchState.Focused == state -> enabledFocusedStrokeColor
                    enabled && TouchState.Hovered == state -> enabledHoveredStrokeColor
                    enabled && TouchState.Idle == state -> enabledIdleStrokeColor
                    enabled && TouchState.Touched == state -> enabledTouchedStrokeColor
                    else -> enabledTouchedStrokeColor
                }
            }
            /**
             * Depends only on enabled. For Mirra, false gives 0.32f and true gives 1.0f.
             */
            public val opacityByState: (Boolean) -> Float = { enabled: Boolean ->
                when {
                    !enabled -> disabledOpacity
                    enabled -> enabledOpacity
                    else -> enabledOpacity
                }
            }
            /**
             * The defaults are Color.Transparent, SoleaColors.bypass and 0.0f. Any value that a
             * style leaves without an override resolves to these.
             */
            public open val enabledHoveredIconColorKey: SoleaColors = SoleaColors.bypass
            public open val disabledTouchedFillColor: Color = Color.Transparent
            public open val disabledFocusedIconColorKey: SoleaColors = SoleaColors.bypass
            public open val enabledIdleFillColor: Color = Color.Transparent
            public open val disabledFocusedFillColor: Color = Color.Transparent
            public open val enabledHoveredStrokeColor: Color = Color.Transparent
            public open val disabledIdleIconColorKey: SoleaColors = SoleaColors.bypass
            public open val disabledHoveredStrokeColor: Color = Color.Transparent
            public open val disabledFocusedStrokeColor: Color = Color.Transparent
            public open val enabledFocusedIconColorKey: SoleaColors = SoleaColors.bypass
            public open val disabledTouchedIconColorKey: SoleaColors = SoleaColors.bypass
            public open val disabledOpacity: Float = 0.0f
            public open val disabledHoveredFillColor: Color = Color.Transparent
            public open val enabledOpacity: Float = 0.0f
            public open val enabledHoveredFillColor: Color = Color.Transparent
            public open val enabledFocusedStrokeColor: Color = Color.Transparent
            public open val disabledIdleStrokeColor: Color = Color.Transparent
            public open val enabledFocusedFillColor: Color = Color.Transparent
            public open val disabledTouchedStrokeColor: Color = Color.Transparent
            public open val disabledHoveredIconColorKey: SoleaColors = SoleaColors.bypass
            public open val enabledTouchedFillColor: Color = Color.Transparent
            public open val enabledTouchedIconColorKey: SoleaColors = SoleaColors.bypass
            public open val enabledTouchedStrokeColor: Color = Color.Transparent
            public open val enabledIdleStrokeColor: Color = Color.Transparent
            public open val enabledIdleIconColorKey: SoleaColors = SoleaColors.bypass
            public open val disabledIdleFillColor: Color = Color.Transparent
        }
        /**
         * Disabled fills, disabled strokes and the enabled idle fill and stroke all use
         * DsColor.varna.color. Only enabled hovered, focused and touched use literal colors.
         */
        @Immutable
        public object Mirra : BaseStyle() {
            override val enabledHoveredIconColorKey: SoleaColors = SoleaColors.white
            override val disabledTouchedFillColor: Color = DsColor.varna.color
            override val disabledFocusedIconColorKey: SoleaColors = SoleaColors.white
            override val enabledIdleFillColor: Color = DsColor.varna.color
            override val disabledFocusedFillColor: Color = DsColor.varna.color
            override val enabledHoveredStrokeColor: Color = Color(
                color = 0xFF2E2844,
            )
            override val disabledIdleIconColorKey: SoleaColors = SoleaColors.white
            override val disabledHoveredStrokeColor: Color = DsColor.varna.color
            override val enabledFocusedIconColorKey: SoleaColors = SoleaColors.white
            /**
             * This refers to a value declared above it in Mirra, so keep that order. An
             * initializer that reads a value declared further down would run before that value is
             * set.
             */
            override val disabledTouchedIconColorKey: SoleaColors = DsIconButton.Style.Mirra.disabledIdleIconColorKey
            override val disabledOpacity: Float = 0.32f
            override val disabledHoveredFillColor: Color = DsColor.varna.color
            override val enabledOpacity: Float = 1.0f
            override val enabledHoveredFillColor: Color = Color(
                color = 0xFF2E2844,
            )
            override val enabledFocusedStrokeColor: Color = Color(
                color = 0xFF2E2844,
            )
            override val disabledIdleStrokeColor: Color = DsColor.varna.color
            override val enabledFocusedFillColor: Color = Color(
                color = 0xFF2E2844,
            )
            /**
             * Mirra does not override disabledFocusedStrokeColor, so a disabled, focused Mirra
             * button gets Color.Transparent from BaseStyle for its stroke.
             */
            override val disabledTouchedStrokeColor: Color = DsColor.varna.color
            /**
             * This equals disabledFocusedIconColorKey, which is declared earlier, so it is white.
             */
            override val disabledHoveredIconColorKey: SoleaColors = DsIconButton.Style.Mirra.disabledFocusedIconColorKey
            override val enabledTouchedFillColor: Color = Color(
                color = 0xFF0E0C14,
            )
            /**
             * This takes enabledHoveredIconColorKey, which is white.
             */
            override val enabledTouchedIconColorKey: SoleaColors = DsIconButton.Style.Mirra.enabledHoveredIconColorKey
            override val enabledTouchedStrokeColor: Color = Color(
                color = 0xFF0E0C14,
            )
            override val enabledIdleStrokeColor: Color = DsColor.varna.color
            /**
             * Traced through the chain: disabledTouchedIconColorKey takes
             * disabledIdleIconColorKey, which is white, so this key is white as well.
             */
            override val enabledIdleIconColorKey: SoleaColors = DsIconButton.Style.Mirra.disabledTouchedIconColorKey
            override val disabledIdleFillColor: Color = DsColor.varna.color
        }
    }
}
