/*
 * Supplies style tokens (colors, transition durations, scale ratios and dimensions), some of which
 * change with a TouchState. Narrow holds state-dependent defaults and exposes per-state lookup
 * lambdas, and Wide is a singleton subclass that overrides those values. Each lambda reads the
 * open properties when it is called rather than when it is built, so a lookup made through Wide
 * returns Wide's overrides. Size groups heights and typography by size name, reachable through
 * Size.all.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.solea.SoleaColors

@Immutable
object DsUpcomingDetail {

    /**
     * Typed as Narrow so callers can use either variant through one type; it yields the Wide
     * singleton itself, while narrow builds one Narrow instance on first access and reuses it.
     */
    val wide: Narrow by lazy { Wide }
    val narrow: Narrow by lazy { Narrow() }

    /**
     * Open so a subclass can override any token; the ByState lambdas are final and still pick up
     * those overrides through virtual property reads.
     */
    @Immutable
    open class Narrow {

        /**
         * The icon color keys chain downward: hovered copies focused, idle copies hovered and
         * touched copies idle, so all four resolve to white here. Each chained default reads a
         * property declared above it, so reordering these lines would read a value before it is
         * initialized.
         */
        open val focusedTitleIconColorKey: SoleaColors = SoleaColors.white
        open val focusedTitleTextColor: Color = DsColor.sofia.color
        open val focusedTransitionDuration: Int = 200
        open val hoveredTitleIconColorKey: SoleaColors = focusedTitleIconColorKey
        open val hoveredTitleTextColor: Color = DsColor.sofia.color
        open val hoveredTransitionDuration: Int = 200
        open val idleTitleIconColorKey: SoleaColors = hoveredTitleIconColorKey
        open val idleTitleTextColor: Color = DsColor.sofia.color
        open val idleTransitionDuration: Int = 200
        private val pressedTitleTextColor: Color = DsColor.sofia.color
        open val posterFocusedTransitionDuration: Int = 200
        open val posterHoveredTransitionDuration: Int = 200
        open val posterIdleScaleRatio: Float = 1f
        open val posterIdleTransitionDuration: Int = 200
        open val posterTouchedScaleRatio: Float = .96f
        open val posterTouchedTransitionDuration: Int = 200
        private val titleAuxTextColor: Color = DsColor.dublin.color
        open val textBlockFocusedTransitionDuration: Int = 200
        open val textBlockHoveredTransitionDuration: Int = 200
        open val textBlockIdleTransitionDuration: Int = 200
        open val textBlockTouchedTitleIconScaleRatio: Float = .9f
        open val textBlockTouchedTransitionDuration: Int = 200
        /**
         * Maps the receiver state to its text block duration; any TouchState other than the four
         * named ones falls back to the Touched value, as in the other single-state lookups below.
         */
        val textBlockTransitionDurationByState: (TouchState).() -> Int = {
            when (this) {
                TouchState.Focused -> textBlockFocusedTransitionDuration
                TouchState.Hovered -> textBlockHoveredTransitionDuration
                TouchState.Idle -> textBlockIdleTransitionDuration
                TouchState.Touched -> textBlockTouchedTransitionDuration
                else -> textBlockTouchedTransitionDuration
            }
        }
        /**
         * Gives 0f for Focused, Hovered and Idle, and gives textBlockTouchedTitleIconScaleRatio
         * (.9f by default) for Touched and for any other value.
         */
        val textBlockTitleIconScaleRatioByState: (TouchState).() -> Float = {
            when (this) {
                TouchState.Focused -> 0f
                TouchState.Hovered -> 0f
                TouchState.Idle -> 0f
                TouchState.Touched -> textBlockTouchedTitleIconScaleRatio
                else -> textBlockTouchedTitleIconScaleRatio
            }
        }
        open val touchedTitleIconColorKey: SoleaColors = idleTitleIconColorKey
        open val touchedTitleTextColor: Color = DsColor.sofia.color
        open val touchedTransitionDuration: Int = 200
        val titleTextColorByState: (TouchState).() -> Color = {
            when (this) {
                TouchState.Focused -> focusedTitleTextColor
                TouchState.Hovered -> hoveredTitleTextColor
                TouchState.Idle -> idleTitleTextColor
                TouchState.Touched -> touchedTitleTextColor
                else -> touchedTitleTextColor
            }
        }
        val posterTransitionDurationByState: (TouchState).() -> Int = {
            when (this) {
                TouchState.Focused -> posterFocusedTransitionDuration
                TouchState.Hovered -> posterHoveredTransitionDuration
                TouchState.Idle -> posterIdleTransitionDuration
                TouchState.Touched -> posterTouchedTransitionDuration
                else -> posterTouchedTransitionDuration
            }
        }
        // The argument state is checked first, then the receiver state.
        val posterScaleRatioByState: (TouchState).(TouchState) -> Float = { targetState ->
            when {
                // A Focused, Hovered or Idle target always yields 0f, so the receiver decides only
                // when the target is Touched or another value. For example,
                // Idle.posterScaleRatioByState(Touched) gives posterIdleScaleRatio, 1f, and
                // Touched with target Touched gives .96f, while Touched with target Idle gives 0f.
                TouchState.Focused == targetState -> 0f
                TouchState.Hovered == targetState -> 0f
                TouchState.Idle == targetState -> 0f
                TouchState.Focused == this -> 0f
                TouchState.Hovered == this -> 0f
                TouchState.Idle == this -> posterIdleScaleRatio
                TouchState.Touched == this -> posterTouchedScaleRatio
                // Reached only when the receiver matches none of the four named states, and it
                // returns the same 0f as the else branch.
                TouchState.Touched == targetState -> 0f
                else -> 0f
            }
        }
        val transitionDurationByState: (TouchState).() -> Int = {
            when (this) {
                TouchState.Focused -> focusedTransitionDuration
                TouchState.Hovered -> hoveredTransitionDuration
                TouchState.Idle -> idleTransitionDuration
                TouchState.Touched -> touchedTransitionDuration
                else -> touchedTransitionDuration
            }
        }
        val titleIconColorKeyByState: (TouchState).() -> SoleaColors = {
            when (this) {
                TouchState.Focused -> focusedTitleIconColorKey
                TouchState.Hovered -> hoveredTitleIconColorKey
                TouchState.Idle -> idleTitleIconColorKey
                TouchState.Touched -> touchedTitleIconColorKey
                else -> touchedTitleIconColorKey
            }
        }
    }

    /**
     * These object-level tokens vary neither by state nor between Wide and Narrow.
     */
    val idleTitleTextColor: Color = DsColor.sofia.color
    val titleAuxOffsetLeft: Dp = 4.dp
    val focusedTitleTextColor: Color = DsColor.sofia.color
    val titleAuxTextColor: Color = DsColor.dublin.color
    val titleIconHeight: Dp = 16.dp
    val titleIconOffsetRight: Dp = 8.dp
    /**
     * Makes the title icon square, 16 by 16 dp.
     */
    val titleIconWidth: Dp = titleIconHeight
    val pressedTitleTextColor: Color = DsColor.sofia.color
    val touchedTitleTextColor: Color = DsColor.sofia.color
    /**
     * Restates each chain in the same order as Narrow, so its hovered, idle and touched icon keys
     * copy fields that are already initialized and all end up white.
     */
    @Immutable
    object Wide: Narrow() {

        override val focusedTitleIconColorKey: SoleaColors = SoleaColors.white
        override val focusedTitleTextColor: Color = DsColor.sofia.color
        override val focusedTransitionDuration: Int = 200
        override val hoveredTitleIconColorKey: SoleaColors = focusedTitleIconColorKey
        override val hoveredTitleTextColor: Color = DsColor.sofia.color
        override val hoveredTransitionDuration: Int = 200
        override val idleTitleIconColorKey: SoleaColors = hoveredTitleIconColorKey
        override val idleTitleTextColor: Color = DsColor.sofia.color
        override val idleTransitionDuration: Int = 200
        override val posterFocusedTransitionDuration: Int = 200
        override val posterHoveredTransitionDuration: Int = 200
        override val posterIdleScaleRatio: Float = 1f
        override val posterIdleTransitionDuration: Int = 200
        override val posterTouchedScaleRatio: Float = .96f
        override val posterTouchedTransitionDuration: Int = 200
        override val textBlockFocusedTransitionDuration: Int = 200
        override val textBlockHoveredTransitionDuration: Int = 200
        override val textBlockIdleTransitionDuration: Int = 200
        override val textBlockTouchedTitleIconScaleRatio: Float = .9f
        override val textBlockTouchedTransitionDuration: Int = 200
        override val touchedTitleIconColorKey: SoleaColors = idleTitleIconColorKey
        override val touchedTitleTextColor: Color = DsColor.sofia.color
        override val touchedTransitionDuration: Int = 200
    }

    @Immutable
    object Size {

        /**
         * The only entry maps "sinra" to Sinra, so looking up any other key in this map returns
         * null.
         */
        val all: Map<String, DsUpcomingDetail.Size.Sinra> by lazy {
            mapOf("sinra" to Sinra)
        }
        /**
         * The defaults are null typography and 0.dp heights, and titleHeight copies
         * titleAuxHeight.
         */
        @Immutable
        open class BaseSize {

            open val titleAuxTypo: DsTypo? = null
            open val titleAuxHeight: Dp = 0.dp
            open val titleTypo: DsTypo? = null
            open val titleHeight: Dp = titleAuxHeight
        }

        /**
         * Sets both typographies to eralato and both heights to 22.dp, because titleTypo and
         * titleHeight copy the aux values declared just above them.
         */
        @Immutable
        object Sinra: BaseSize() {

            override val titleAuxTypo: DsTypo = DsTypo.eralato
            override val titleAuxHeight: Dp = 22.dp
            override val titleTypo: DsTypo = titleAuxTypo
            override val titleHeight: Dp = titleAuxHeight
        }
    }
}
