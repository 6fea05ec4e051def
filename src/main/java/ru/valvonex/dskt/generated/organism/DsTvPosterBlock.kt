/*
 * Holds design tokens for a TV poster block: the poster's scale, transition duration and text and
 * outline colors for each touch state. Narrow and Wide are two layout variants that share the
 * state-to-value lambdas defined in Narrow. Status and Style each expose a name-keyed map of
 * variants built the same way. Each lambda sends Focused, Hovered and Idle to their own property
 * and every other TouchState to the touched value. The lambdas read the open properties only when
 * called, so a subclass changes the results just by overriding those properties.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsColor

/**
 * TV poster block organism metadata.
 */
@Immutable
object DsTvPosterBlock {
    /**
     * Created on first access and reused after that; Kotlin's lazy is synchronized by default.
     */
    val narrow: Narrow by lazy { Narrow() }

    /**
     * Typed as Narrow so callers can treat both variants alike; it returns the Wide singleton, and
     * the inherited lambdas pick up Wide's overrides.
     */
    val wide: Narrow by lazy { Wide }

    @Immutable
    open class Narrow {
        open val focusedPosterScaleRatio: Float = 1.0f
        open val focusedPosterTransitionDuration: Int = 200
        open val focusedStartTimeTextColor: Color = DsColor.sofala.color
        open val hoveredPosterScaleRatio: Float = 1.0f
        open val hoveredPosterTransitionDuration: Int = 200
        open val hoveredStartTimeTextColor: Color = DsColor.sofala.color
        open val idlePosterScaleRatio: Float = 1.0f
        open val idlePosterTransitionDuration: Int = 200
        open val idleStartTimeTextColor: Color = DsColor.sofia.color
        /**
         * The only ratio below 1, so the poster shrinks while touched: a 200-pixel poster scaled
         * by 0.94 draws at 188 pixels.
         */
        open val touchedPosterScaleRatio: Float = 0.94f
        open val touchedPosterTransitionDuration: Int = 200
        open val touchedStartTimeTextColor: Color = DsColor.sofala.color

        /**
         * Any TouchState other than the three matched here falls through to the touched duration,
         * so the when needs no exhaustive list.
         */
        val posterTransitionDurationByState: (TouchState) -> Int = { state ->
            when (state) {
                TouchState.Focused -> focusedPosterTransitionDuration
                TouchState.Hovered -> hoveredPosterTransitionDuration
                TouchState.Idle -> idlePosterTransitionDuration
                else -> touchedPosterTransitionDuration
            }
        }

        val posterScaleRatioByState: (TouchState) -> Float = { state ->
            when (state) {
                TouchState.Focused -> focusedPosterScaleRatio
                TouchState.Hovered -> hoveredPosterScaleRatio
                TouchState.Idle -> idlePosterScaleRatio
                else -> touchedPosterScaleRatio
            }
        }

        val startTimeTextColorByState: (TouchState) -> Color = { state ->
            when (state) {
                TouchState.Focused -> focusedStartTimeTextColor
                TouchState.Hovered -> hoveredStartTimeTextColor
                TouchState.Idle -> idleStartTimeTextColor
                else -> touchedStartTimeTextColor
            }
        }

    }

    @Immutable
    object Wide : Narrow() {
        override val focusedPosterScaleRatio: Float = 1.0f

        override val focusedPosterTransitionDuration: Int = 200

        override val focusedStartTimeTextColor: Color = DsColor.sofala.color

        override val hoveredPosterScaleRatio: Float = 1.0f

        override val hoveredPosterTransitionDuration: Int = 200

        override val hoveredStartTimeTextColor: Color = DsColor.sofala.color

        override val idlePosterScaleRatio: Float = 1.0f

        override val idlePosterTransitionDuration: Int = 200

        override val idleStartTimeTextColor: Color = DsColor.sofia.color

        override val touchedPosterScaleRatio: Float = 0.94f

        override val touchedPosterTransitionDuration: Int = 200

        override val touchedStartTimeTextColor: Color = DsColor.sofala.color

    }

    @Immutable
    object Status {
        /**
         * Callers look statuses up by name; Map.get on any key other than "known" or "unknown"
         * returns null, so callers must handle a missing status.
         */
        val all: Map<String, BaseStatus> by lazy {
            mapOf(
                "known" to Known,
                "unknown" to Unknown
            )
        }

        @Immutable
        open class BaseStatus {
            /**
             * Declared before the open colors but reads them only when invoked, so the values
             * returned are those overridden in Known or Unknown.
             */
            val titleTextColorByState: (TouchState) -> Color = { state ->
                when (state) {
                    TouchState.Focused -> focusedTitleTextColor
                    TouchState.Hovered -> hoveredTitleTextColor
                    TouchState.Idle -> idleTitleTextColor
                    else -> touchedTitleTextColor
                }
            }

            /**
             * With these transparent defaults, a subclass that overrides nothing draws an
             * invisible title.
             */
            open val focusedTitleTextColor: Color = Color.Transparent
            open val hoveredTitleTextColor: Color = Color.Transparent
            open val idleTitleTextColor: Color = Color.Transparent
            open val touchedTitleTextColor: Color = Color.Transparent
        }

        @Immutable
        object Known : BaseStatus() {
            override val focusedTitleTextColor: Color = DsColor.sofala.color

            override val hoveredTitleTextColor: Color = DsColor.sofala.color

            override val idleTitleTextColor: Color = DsColor.sofia.color

            override val touchedTitleTextColor: Color = DsColor.sofala.color

        }

        @Immutable
        object Unknown : BaseStatus() {
            /**
             * Translucent white, with alpha 0x51 out of 0xFF. It is the same in all four states,
             * so an unknown title never changes color with touch.
             */
            override val focusedTitleTextColor: Color = Color(0x51FFFFFF)

            override val hoveredTitleTextColor: Color = Color(0x51FFFFFF)

            override val idleTitleTextColor: Color = Color(0x51FFFFFF)

            override val touchedTitleTextColor: Color = Color(0x51FFFFFF)

        }

    }

    @Immutable
    object Style {
        /**
         * Same name-keyed lookup as Status.all; any key other than "agonia" or "hestin" gives
         * null.
         */
        val all: Map<String, BaseStyle> by lazy {
            mapOf(
                "agonia" to Agonia,
                "hestin" to Hestin
            )
        }

        @Immutable
        object Agonia : BaseStyle() {
            override val focusedPosterOutlineColor: Color = DsColor.sofia.color

            override val hoveredPosterOutlineColor: Color = DsColor.sofia.color

            /**
             * Alpha 0x00 makes the outline invisible while idle, so it shows only in the focused,
             * hovered and touched states.
             */
            override val idlePosterOutlineColor: Color = Color(0x00FFFFFF)

            override val touchedPosterOutlineColor: Color = DsColor.sofia.color

        }

        @Immutable
        open class BaseStyle {
            /**
             * Uses the same fallback as the other lambdas: any state other than Focused, Hovered
             * or Idle gets the touched outline color.
             */
            val posterOutlineColorByState: (TouchState) -> Color = { state ->
                when (state) {
                    TouchState.Focused -> focusedPosterOutlineColor
                    TouchState.Hovered -> hoveredPosterOutlineColor
                    TouchState.Idle -> idlePosterOutlineColor
                    else -> touchedPosterOutlineColor
                }
            }

            /**
             * These defaults apply only to a subclass that leaves a color unoverridden; Agonia and
             * Hestin each override all four.
             */
            open val focusedPosterOutlineColor: Color = Color.Transparent
            open val hoveredPosterOutlineColor: Color = Color.Transparent
            open val idlePosterOutlineColor: Color = Color.Transparent
            open val touchedPosterOutlineColor: Color = Color.Transparent
        }

        @Immutable
        object Hestin : BaseStyle() {
            /**
             * Translucent white for the three active states, while idle stays at zero alpha as in
             * Agonia.
             */
            override val focusedPosterOutlineColor: Color = Color(0x51FFFFFF)

            override val hoveredPosterOutlineColor: Color = Color(0x51FFFFFF)

            override val idlePosterOutlineColor: Color = Color(0x00FFFFFF)

            override val touchedPosterOutlineColor: Color = Color(0x51FFFFFF)

        }

    }

}
