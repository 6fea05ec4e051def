/*
 * Defines the visual tokens for a TV tile in two size variants, narrow and wide, and maps each
 * interaction state to a fill colour, outline colour, scale, close-icon overlay opacity and
 * transition duration. Narrow holds the base values. Its per-state lambdas read those values
 * through open properties, so a subclass that overrides a value also changes what the lambdas
 * return. Wide overrides every value with the same number Narrow uses, so both variants resolve to
 * identical tokens.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsColor

@Immutable
object DsTvTile {
    /**
     * Created on first access, after which every read returns that same Narrow instance.
     */
    val narrow: Narrow by lazy { Narrow() }
    /**
     * Returns the Wide singleton but typed as Narrow, so callers can pick either variant and use
     * the same member set.
     */
    val wide: Narrow by lazy { Wide }

    @Immutable
    open class Narrow {
        open val disabledOpacity: Float = 0.32f
        open val enabledOpacity: Float = 1.0f
        open val focusedCloseIconOverlayOpacity: Float = 1.0f
        open val focusedFillColor: Color = Color(0xFF28233B)
        open val focusedOutlineColor: Color = Color.Transparent
        open val focusedScaleRatio: Float = 1.0f
        open val focusedTransitionDuration: Int = 200
        open val hoveredCloseIconOverlayOpacity: Float = 1.0f
        open val hoveredFillColor: Color = Color(0xFF28233B)
        /**
         * Outline colours form a chain: focused is Transparent, hovered copies focused, idle
         * copies hovered and touched copies idle, so all four resolve to Transparent.
         */
        open val hoveredOutlineColor: Color = focusedOutlineColor
        open val hoveredScaleRatio: Float = 1.0f
        open val hoveredTransitionDuration: Int = 200
        open val idleFillColor: Color = DsColor.varna.color
        open val idleOutlineColor: Color = hoveredOutlineColor
        open val idleScaleRatio: Float = 1.0f
        open val idleTransitionDuration: Int = 200
        open val touchedCloseIconOverlayOpacity: Float = 1.0f
        open val touchedFillColor: Color = Color(0xFF161321)
        open val touchedOutlineColor: Color = idleOutlineColor
        /**
         * Shrinks the tile to 94% of its size, 6% smaller, while it is touched; every other state
         * keeps 1.0.
         */
        open val touchedScaleRatio: Float = 0.94f
        open val touchedTransitionDuration: Int = 200
        /**
         * Any TouchState not named in the branches falls back to the touched value; the other
         * mappers below follow the same rule.
         */
        open val fillColorByState: (TouchState) -> Color = { state: TouchState ->
            when (state) {
                TouchState.Idle       -> idleFillColor
                TouchState.Hovered    -> hoveredFillColor
                TouchState.Focused    -> focusedFillColor
                TouchState.Touched    -> touchedFillColor
                else                  -> touchedFillColor
            }
        }
        open val scaleRatioByState: (TouchState) -> Float = { state: TouchState ->
            when (state) {
                TouchState.Idle       -> idleScaleRatio
                TouchState.Hovered    -> hoveredScaleRatio
                TouchState.Focused    -> focusedScaleRatio
                TouchState.Touched    -> touchedScaleRatio
                else                  -> touchedScaleRatio
            }
        }
        open val outlineColorByState: (TouchState) -> Color = { state: TouchState ->
            when (state) {
                TouchState.Idle       -> idleOutlineColor
                TouchState.Hovered    -> hoveredOutlineColor
                TouchState.Focused    -> focusedOutlineColor
                TouchState.Touched    -> touchedOutlineColor
                else                  -> touchedOutlineColor
            }
        }
        // The close icon overlay is hidden while the tile is idle
        open val closeIconOverlayOpacityByState: (TouchState) -> Float = { state: TouchState ->
            when (state) {
                // A literal rather than a property, so overriding a value cannot change it; only
                // overriding the whole lambda can.
                TouchState.Idle       -> 0.0f
                TouchState.Hovered    -> hoveredCloseIconOverlayOpacity
                TouchState.Focused    -> focusedCloseIconOverlayOpacity
                TouchState.Touched    -> touchedCloseIconOverlayOpacity
                else                  -> touchedCloseIconOverlayOpacity
            }
        }
        open val transitionDurationByState: (TouchState) -> Int = { state: TouchState ->
            when (state) {
                TouchState.Idle       -> idleTransitionDuration
                TouchState.Hovered    -> hoveredTransitionDuration
                TouchState.Focused    -> focusedTransitionDuration
                TouchState.Touched    -> touchedTransitionDuration
                else                  -> touchedTransitionDuration
            }
        }
        /**
         * Keyed by an enabled flag rather than TouchState: true gives 1.0 and false gives 0.32.
         */
        open val opacityByState: (Boolean) -> Float = { state: Boolean ->
            when (state) {
                true  -> enabledOpacity
                false -> disabledOpacity
                else  -> enabledOpacity
            }
        }
    }

    @Immutable
    object Wide : Narrow() {
        override val disabledOpacity: Float = 0.32f
        override val enabledOpacity: Float = 1.0f
        override val focusedCloseIconOverlayOpacity: Float = 1.0f
        override val focusedFillColor: Color = Color(0xFF28233B)
        override val focusedOutlineColor: Color = Color.Transparent
        override val focusedScaleRatio: Float = 1.0f
        override val focusedTransitionDuration: Int = 200
        override val hoveredCloseIconOverlayOpacity: Float = 1.0f
        override val hoveredFillColor: Color = Color(0xFF28233B)
        /**
         * Property initializers run top to bottom, so this copy works only because
         * focusedOutlineColor is declared above it; idle and touched rely on the same order.
         */
        override val hoveredOutlineColor: Color = focusedOutlineColor
        override val hoveredScaleRatio: Float = 1.0f
        override val hoveredTransitionDuration: Int = 200
        override val idleFillColor: Color = DsColor.varna.color
        override val idleOutlineColor: Color = hoveredOutlineColor
        override val idleScaleRatio: Float = 1.0f
        override val idleTransitionDuration: Int = 200
        override val touchedCloseIconOverlayOpacity: Float = 1.0f
        override val touchedFillColor: Color = Color(0xFF161321)
        override val touchedOutlineColor: Color = idleOutlineColor
        override val touchedScaleRatio: Float = 0.94f
        override val touchedTransitionDuration: Int = 200
    }
}
