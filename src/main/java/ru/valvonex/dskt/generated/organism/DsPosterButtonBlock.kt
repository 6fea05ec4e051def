/*
 * Holds the per-state animation values for a poster button block and turns a TouchState into a
 * duration, outline color or scale. Narrow declares every value as an open property and exposes
 * four lambdas that pick the value matching the state. Wide is a singleton subclass that overrides
 * those properties, and the shared lambdas return its values when called on it. RatingStatus keeps
 * a string-keyed registry of marker objects.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.TouchState

@Immutable
object DsPosterButtonBlock {

    /**
     * Narrow is built on first read and the same instance is reused afterwards; wide simply hands
     * back the Wide singleton, typed as Wide.
     */
    val narrow: Narrow by lazy { Narrow() }
    val wide by lazy { Wide }

    @Immutable
    open class Narrow {
        open val idlePosterTransitionDuration = 200

        open val idlePosterScaleRatio: Float = 1f

        open val idlePosterOutlineColor = Color.Transparent

        open val idleTransitionDuration: Int = 400

        open val touchedPosterTransitionDuration = 200

        open val touchedPosterScaleRatio: Float = 0.94f

        open val touchedPosterOutlineColor = Color.Transparent

        open val touchedTransitionDuration: Int = 80

        open val focusedPosterTransitionDuration = 200

        open val focusedPosterScaleRatio: Float = 1f

        open val focusedPosterOutlineColor = Color.Transparent

        open val focusedTransitionDuration: Int = 80

        open val hoveredPosterTransitionDuration = 200

        open val hoveredPosterScaleRatio: Float = 1f

        open val hoveredPosterOutlineColor = Color.Transparent

        open val hoveredTransitionDuration: Int = 80

        /**
         * The lambdas are created in Narrow's constructor but read the open properties through
         * this only when invoked, so an instance of Wide yields Wide's overrides. Any state
         * outside the four listed falls back to the touched value.
         */
        val posterTransitionDurationByState: (TouchState) -> Int = { state ->
            when (state) {
                TouchState.Idle -> idlePosterTransitionDuration
                TouchState.Focused -> focusedPosterTransitionDuration
                TouchState.Hovered -> hoveredPosterTransitionDuration
                TouchState.Touched -> touchedPosterTransitionDuration
                else -> touchedPosterTransitionDuration
            }
        }

        val posterOutlineColorByState: (TouchState) -> Color = { state ->
            when (state) {
                TouchState.Idle -> idlePosterOutlineColor
                TouchState.Focused -> focusedPosterOutlineColor
                TouchState.Hovered -> hoveredPosterOutlineColor
                TouchState.Touched -> touchedPosterOutlineColor
                else -> touchedPosterOutlineColor
            }
        }

        /**
         * Example: Touched gives 0.94f, shrinking the poster to 94 percent, while Idle, Focused
         * and Hovered all give 1f.
         */
        val posterScaleRatioByState: (TouchState) -> Float = { state ->
            when (state) {
                TouchState.Idle -> idlePosterScaleRatio
                TouchState.Focused -> focusedPosterScaleRatio
                TouchState.Hovered -> hoveredPosterScaleRatio
                TouchState.Touched -> touchedPosterScaleRatio
                else -> touchedPosterScaleRatio
            }
        }

        /**
         * Example: entering Touched animates over 80 ms, while going back to Idle takes 400 ms.
         */
        val transitionDurationByState: (TouchState) -> Int = { state ->
            when (state) {
                TouchState.Idle -> idleTransitionDuration
                TouchState.Focused -> focusedTransitionDuration
                TouchState.Hovered -> hoveredTransitionDuration
                TouchState.Touched -> touchedTransitionDuration
                else -> touchedTransitionDuration
            }
        }
    }

    @Immutable
    object Wide : Narrow() {
        override val idlePosterTransitionDuration = 200

        override val idlePosterScaleRatio: Float = 1f

        override val idlePosterOutlineColor = Color.Transparent

        override val idleTransitionDuration: Int = 400

        override val touchedPosterTransitionDuration = 200

        override val touchedPosterScaleRatio: Float = 0.94f

        override val touchedPosterOutlineColor = Color.Transparent

        override val touchedTransitionDuration: Int = 80

        override val focusedPosterTransitionDuration = 200

        override val focusedPosterScaleRatio: Float = 1f

        override val focusedPosterOutlineColor = Color.Transparent

        override val focusedTransitionDuration: Int = 80

        override val hoveredPosterTransitionDuration = 200

        override val hoveredPosterScaleRatio: Float = 1f

        override val hoveredPosterOutlineColor = Color.Transparent

        override val hoveredTransitionDuration: Int = 80
    }

    @Immutable
    object RatingStatus {

        /**
         * Built once on first access; Map.get with a key other than the two listed returns null.
         */
        val all: Map<String, BaseRatingStatus> by lazy {
            mapOf(
                    "kef" to Kef,
                    "bare" to Bare
            )
        }

        @Immutable
        open class BaseRatingStatus

        @Immutable
        object Kef : BaseRatingStatus()

        @Immutable
        object Bare : BaseRatingStatus()
    }
}
