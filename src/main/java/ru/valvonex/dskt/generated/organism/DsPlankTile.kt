/*
 * Holds fixed styling values for a tile in two variants, plus a table of named heights, all
 * reached through read-only singletons. Narrow declares every dimension, color, typography and
 * gravity value as an open property. Its four by-state lambdas turn a TouchState into the matching
 * focused, hovered, idle or touched value at call time. Wide subclasses Narrow and overrides each
 * property again, so callers read either variant through the same names. Several properties copy
 * one declared above them, so declaration order decides what gets copied.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo

@Immutable
object DsPlankTile {

    /**
     * Built on first access and then reused, so every read of narrow returns the same Narrow
     * instance.
     */
    val narrow: Narrow by lazy { Narrow() }
    /**
     * Wide is already an object, so the lazy delegate only defers touching it until first access.
     */
    val wide: Wide by lazy { Wide }

    /**
     * Being open, a subclass must override a property and each property copied from it, or the
     * copies keep this class's value chain.
     */
    @Immutable
    open class Narrow {
        
        open val extraHeightMax: Dp = 16.dp
        
        open val extraLineCountMax: Int = 1
        
        open val extraOffsetTop: Dp = 4.dp
        
        open val extraTextColor: Color = DsColor.dublin.color
        
        open val extraTextGravityX: String = "start"
        
        open val extraTypo: DsTypo = DsTypo.marynae
        
        open val focusedFillColor: Color = Color(0xFF2A243E)
        
        open val focusedOutlineColor: Color = Color.Transparent
        
        open val focusedScaleRatio: Float = 1.0f
        
        open val focusedTransitionDuration: Int = 200
        
        open val hoveredFillColor: Color = Color(0xFF2A243E)
        
        /**
         * Copies are taken once, in declaration order, while the object is constructed. This chain
         * makes hovered, idle and touched outline colors all Color.Transparent.
         */
        open val hoveredOutlineColor: Color = focusedOutlineColor
        
        open val hoveredScaleRatio: Float = 1.0f
        
        open val hoveredTransitionDuration: Int = 200
        
        open val iconGravityX: String = "center"
        
        open val iconGravityY: String = "center"
        
        open val idleFillColor: Color = DsColor.varna.color
        
        open val idleOutlineColor: Color = hoveredOutlineColor
        
        open val idleScaleRatio: Float = 1.0f
        
        open val idleTransitionDuration: Int = 200
        
        open val imageContainerGravityY: String = "center"
        
        open val imageContainerHeight: Dp = 40.dp
        
        open val imageContainerOffsetRight: Dp = 20.dp
        
        /**
         * Square by default, since the width copies the 40.dp height; titleBlockHeight copies this
         * in turn, so it is also 40.dp.
         */
        open val imageContainerWight: Dp = imageContainerHeight
        
        open val outlineOffset: Dp = 0.dp
        
        /**
         * Chain: imageContainerOffsetRight 20.dp feeds outlineRounding, which feeds padLeft and
         * then padRight, so all four end up 20.dp.
         */
        open val outlineRounding: Dp = imageContainerOffsetRight
        
        /**
         * Copies outlineOffset, so the outline thickness is 0.dp unless both are overridden.
         */
        open val outlineThickness: Dp = outlineOffset
        
        open val padLeft: Dp = outlineRounding
        
        open val padRight: Dp = padLeft
        
        open val pictureGravityX: String = "center"
        
        open val pictureGravityY: String = "center"
        
        /**
         * Shares the 16.dp of extraHeightMax rather than having its own literal.
         */
        open val rounding: Dp = extraHeightMax
        
        open val titleBlockGravityY: String = "center"
        
        open val titleBlockHeight: Dp = imageContainerWight
        
        open val titleHeightMax: Dp = 22.dp
        
        open val titleLineCountMax: Int = 1
        
        open val titleTextColor: Color = DsColor.sofia.color
        
        open val titleTextGravityX: String = "start"
        
        open val titleTypo: DsTypo = DsTypo.eralato
        
        open val touchedFillColor: Color = Color(0xFF2A243E)
        
        open val touchedOutlineColor: Color = idleOutlineColor
        
        /**
         * The only state whose scale differs from 1.0f, so scaleRatioByState returns 0.94f for
         * Touched and 1.0f for the other three.
         */
        open val touchedScaleRatio: Float = 0.94f
        
        open val touchedTransitionDuration: Int = 200
        

        
        /**
         * The lambda reads the properties when invoked, not when it is created, so it returns a
         * subclass's overridden values. Any state other than the four listed falls to the touched
         * value.
         */
        open val fillColorByState: (TouchState) -> Color = { state ->
            when (state) {
                TouchState.Focused -> focusedFillColor
                TouchState.Hovered -> hoveredFillColor
                TouchState.Idle -> idleFillColor
                TouchState.Touched -> touchedFillColor
                else -> touchedFillColor
            }
        }
        
        /**
         * Same mapping as fillColorByState, applied to the scale ratios.
         */
        open val scaleRatioByState: (TouchState) -> Float = { state ->
            when (state) {
                TouchState.Focused -> focusedScaleRatio
                TouchState.Hovered -> hoveredScaleRatio
                TouchState.Idle -> idleScaleRatio
                TouchState.Touched -> touchedScaleRatio
                else -> touchedScaleRatio
            }
        }
        
        /**
         * Every branch currently resolves to Color.Transparent through the copy chain above.
         */
        open val outlineColorByState: (TouchState) -> Color = { state ->
            when (state) {
                TouchState.Focused -> focusedOutlineColor
                TouchState.Hovered -> hoveredOutlineColor
                TouchState.Idle -> idleOutlineColor
                TouchState.Touched -> touchedOutlineColor
                else -> touchedOutlineColor
            }
        }
        
        /**
         * Each state maps to 200, so the result does not depend on the state unless a duration is
         * overridden.
         */
        open val transitionDurationByState: (TouchState) -> Int = { state ->
            when (state) {
                TouchState.Focused -> focusedTransitionDuration
                TouchState.Hovered -> hoveredTransitionDuration
                TouchState.Idle -> idleTransitionDuration
                TouchState.Touched -> touchedTransitionDuration
                else -> touchedTransitionDuration
            }
        }
    }

    /**
     * Restates every property in the same order as Narrow. Each copy reads a property this object
     * has already set, so moving a derived line above its source would make it read an
     * uninitialized backing field.
     */
    @Immutable
    object Wide : Narrow() {

        override val extraHeightMax: Dp = 16.dp
        override val extraLineCountMax: Int = 1
        override val extraOffsetTop: Dp = 4.dp
        override val extraTextColor: Color = DsColor.dublin.color
        override val extraTextGravityX: String = "start"
        override val extraTypo: DsTypo = DsTypo.marynae
        override val focusedFillColor: Color = Color(0xFF2A243E)
        override val focusedOutlineColor: Color = Color.Transparent
        override val focusedScaleRatio: Float = 1.0f
        override val focusedTransitionDuration: Int = 200
        override val hoveredFillColor: Color = Color(0xFF2A243E)
        override val hoveredOutlineColor: Color = focusedOutlineColor
        override val hoveredScaleRatio: Float = 1.0f
        override val hoveredTransitionDuration: Int = 200
        override val iconGravityX: String = "center"
        override val iconGravityY: String = "center"
        override val idleFillColor: Color = DsColor.varna.color
        override val idleOutlineColor: Color = hoveredOutlineColor
        override val idleScaleRatio: Float = 1.0f
        override val idleTransitionDuration: Int = 200
        override val imageContainerGravityY: String = "center"
        override val imageContainerHeight: Dp = 40.dp
        override val imageContainerOffsetRight: Dp = 20.dp
        override val imageContainerWight: Dp = imageContainerHeight
        override val outlineOffset: Dp = 0.dp
        override val outlineRounding: Dp = imageContainerOffsetRight
        override val outlineThickness: Dp = outlineOffset
        override val padLeft: Dp = outlineRounding
        override val padRight: Dp = padLeft
        override val pictureGravityX: String = "center"
        override val pictureGravityY: String = "center"
        override val rounding: Dp = extraHeightMax
        override val titleBlockGravityY: String = "center"
        override val titleBlockHeight: Dp = imageContainerWight
        override val titleHeightMax: Dp = 22.dp
        override val titleLineCountMax: Int = 1
        override val titleTextColor: Color = DsColor.sofia.color
        override val titleTextGravityX: String = "start"
        override val titleTypo: DsTypo = DsTypo.eralato
        override val touchedFillColor: Color = Color(0xFF2A243E)
        override val touchedOutlineColor: Color = idleOutlineColor
        override val touchedScaleRatio: Float = 0.94f
        override val touchedTransitionDuration: Int = 200
    
    }

    /**
     * Kept apart from the tile variants, so a height is picked by name, independent of narrow or
     * wide.
     */
    @Immutable
    object Size {
        /**
         * Looking up a key that is not "rinag" or "tejus" with get returns null, so callers must
         * handle a missing size.
         */
        val all: Map<String, BaseSize> by lazy { 
            mapOf(
                "rinag" to Rinag,
                "tejus" to Tejus,
            )
        }

        /**
         * The 0.dp default applies only to a BaseSize created directly. Both named sizes override
         * it.
         */
        @Immutable
        open class BaseSize {
            open val height: Dp = 0.dp
        }

        
        @Immutable
        object Rinag : BaseSize() {
            /**
             * 80.dp, the taller of the two named heights.
             */
            override val height: Dp = 80.dp
        }
        
        @Immutable
        object Tejus : BaseSize() {
            /**
             * 72.dp, 8.dp shorter than Rinag.
             */
            override val height: Dp = 72.dp
        }
        
    }
}
