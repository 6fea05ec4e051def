/*
 * Supplies design tokens for a poster detail block: size and type variants as singleton objects
 * that can be looked up by lowercase string key, plus Narrow and Wide token sets. Each token set
 * maps a TouchState to a title text color and a transition duration through lambdas that read its
 * overridable properties. Wide repeats every Narrow value, so both currently give the same
 * results.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsColor

@Immutable
object DsPosterSidewardDetailBlock {
    @Immutable object Size {
        @Immutable open class BaseSize

        @Immutable object Inca : BaseSize()

        @Immutable object Paco : BaseSize()

        /**
         * Keys are lowercase, so a lookup such as all["Paco"] returns null; only "paco" and "inca"
         * resolve.
         */
        val all: Map<String, BaseSize> by lazy {
            mapOf(
                "paco" to Paco,
                "inca" to Inca,
            )
        }
    }

    @Immutable object Type {
        @Immutable open class BaseType

        @Immutable object Dodda : BaseType()

        @Immutable object SeriesAlt : BaseType()

        @Immutable object Thumbnail : BaseType()

        /**
         * Keys follow the same lowercase rule as Size.all, so "seriesalt" maps to SeriesAlt and
         * "SeriesAlt" finds nothing.
         */
        val all: Map<String, BaseType> by lazy {
            mapOf(
                "thumbnail" to Thumbnail,
                "seriesalt" to SeriesAlt,
                "dodda" to Dodda,
            )
        }
    }

    @Immutable
    open class Narrow {
        open val contentFocusedTitleTextColor: Color = DsColor.sofia.color
        /**
         * Idle uses 400 while every other state uses 80, so the transition back to idle runs five
         * times longer than the others.
         */
        open val contentFocusedTransitionDuration: Int = 80
        open val contentHoveredTitleTextColor: Color = DsColor.sofia.color
        open val contentHoveredTransitionDuration: Int = 80
        open val contentIdleTitleTextColor: Color = DsColor.sofia.color
        open val contentIdleTransitionDuration: Int = 400
        open val contentTouchedTitleTextColor: Color = DsColor.tbilisi.color
        open val contentTouchedTransitionDuration: Int = 80

        // Any state other than the listed ones falls back to the touched value
        val contentTitleTextColorByState: (TouchState) -> Color = { state ->
            when (state) {
                TouchState.Focused -> contentFocusedTitleTextColor
                TouchState.Hovered -> contentHoveredTitleTextColor
                TouchState.Idle -> contentIdleTitleTextColor
                else -> contentTouchedTitleTextColor
            }
        }

        /**
         * Like the color lambda, this reads the open properties when it is invoked, not when it is
         * built, so a subclass such as Wide gets its own overridden values; any unlisted state
         * falls back to the touched duration.
         */
        val contentTransitionDurationByState: (TouchState) -> Int = { state ->
            when (state) {
                TouchState.Focused -> contentFocusedTransitionDuration
                TouchState.Hovered -> contentHoveredTransitionDuration
                TouchState.Idle -> contentIdleTransitionDuration
                else -> contentTouchedTransitionDuration
            }
        }
    }

    @Immutable object Wide : Narrow() {
        override val contentFocusedTitleTextColor: Color = DsColor.sofia.color
        override val contentFocusedTransitionDuration: Int = 80
        override val contentHoveredTitleTextColor: Color = DsColor.sofia.color
        override val contentHoveredTransitionDuration: Int = 80
        override val contentIdleTitleTextColor: Color = DsColor.sofia.color
        override val contentIdleTransitionDuration: Int = 400
        override val contentTouchedTitleTextColor: Color = DsColor.tbilisi.color
        override val contentTouchedTransitionDuration: Int = 80
    }

    /**
     * Builds one Narrow instance on first access and reuses it after that.
     */
    val narrow by lazy { Narrow() }

    /**
     * Returns the Wide singleton, typed as Wide rather than Narrow.
     */
    val wide by lazy { Wide }
}
