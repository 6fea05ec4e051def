/*
 * Holds fixed style values for a small up/down arrow button: sizes, corner radii, a fill gradient,
 * arrow icon references and icon opacity. Values that depend on the arrow's Direction, the
 * button's Variant or a TouchState are exposed as lambdas, so a caller passes the enum and gets
 * back the value for that case. Nothing is stored per button; every object here is a singleton of
 * constants. The Variant decides which layer is drawn: the bg layer for stormcaller, the icon
 * layer for silverlight.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem

@Immutable
object VarYArrowButtonSmall {

    object ROOT {
        val heightMin = 32.dp

        /**
         * Chooses a gradient by direction: up runs from the bottom edge to the top, and down and
         * the else branch run from top to bottom. All three fade the same colour from alpha 0 to
         * 0.72.
         */
        private val fillGradient: (Direction) -> DsGradient = { kind -> 
                    when (kind) {
                        Direction.up -> UpGradient()
                        Direction.down -> DownGradient()
                        else -> DefaultGradient()
                    }
                }

        private class UpGradient : DsGradient() {
            /**
             * The start and end points share x = 0.5, so the gradient is purely vertical. For up
             * it starts transparent at y = 1 and ends at 0.72 alpha at y = 0.
             */
            override val startPoint: Array<Float> = arrayOf(0.5f, 1f)
            override val endPoint: Array<Float> = arrayOf(0.5f, 0f)
            override val startColor = DsColor.metz.color.copy(alpha = 0f)
            override val endColor = DsColor.metz.color.copy(alpha = 0.72f)
        }

        private class DownGradient : DsGradient() {
            override val startPoint: Array<Float> = arrayOf(0.5f, 0f)
            override val endPoint: Array<Float> = arrayOf(0.5f, 1f)
            override val startColor = DsColor.metz.color.copy(alpha = 0f)
            override val endColor = DsColor.metz.color.copy(alpha = 0.72f)
        }

        private class DefaultGradient : DsGradient() {
            override val startPoint: Array<Float> = arrayOf(0.5f, 0f)
            override val endPoint: Array<Float> = arrayOf(0.5f, 1f)
            override val startColor = DsColor.metz.color.copy(alpha = 0f)
            override val endColor = DsColor.metz.color.copy(alpha = 0.72f)
        }
    }

    enum class Variant { silverlight, stormcaller }

    enum class Direction { up, down }

    object bg {
        val height = 32.dp
        val width = 84.dp
        val fillColor = DsColor.metz.color.copy(alpha = 1f)
        /**
         * The four radius lambdas round only the side away from the arrow. Up gives 0 dp at the
         * top corners and 8 dp at the bottom; down gives 8 dp at the top and 0 dp at the bottom.
         */
        val roundingTopLeft: (Direction) -> Dp = { kind -> 
                when (kind) {
                    Direction.up -> 0.dp
                    Direction.down -> 8.dp
        else -> 8.dp
                }
        }
        val roundingTopRight: (Direction) -> Dp = { kind -> 
                when (kind) {
                    Direction.up -> 0.dp
                    Direction.down -> 8.dp
        else -> 8.dp
                }
        }
        val roundingBottomLeft: (Direction) -> Dp = { kind -> 
                when (kind) {
                    Direction.up -> 8.dp
                    Direction.down -> 0.dp
        else -> 0.dp
                }
        }
        val roundingBottomRight: (Direction) -> Dp = { kind -> 
                when (kind) {
                    Direction.up -> 8.dp
                    Direction.down -> 0.dp
        else -> 0.dp
                }
        }
        /**
         * False only for silverlight. icon.exists returns the opposite for every variant, so each
         * variant draws exactly one of bg and icon.
         */
        val exists: (Variant) -> Boolean = { component -> 
            when (component) {
                Variant.silverlight -> false
                else -> true
            }
        }
    }

    object icon {
        val exists: (Variant) -> Boolean = { component -> 
            when (component) {
                Variant.silverlight -> true
                else -> false
            }
        }
        /**
         * Maps each direction to the arrow item of the same direction. Both items are the 20x8
         * size, which matches width and height below.
         */
        val iconRef: (Direction) -> Any = { kind -> 
                when (kind) {
                    Direction.up -> SoleaTypedItem.arrowUp_20x8 
                    Direction.down -> SoleaTypedItem.arrowDown_20x8 
        else -> SoleaTypedItem.arrowDown_20x8 
                }
        }
        /**
         * Returns "20x8" on every branch, the same size as the 20 dp by 8 dp icon.
         */
        private val sizekey: (Direction) -> String = { kind -> 
                when (kind) {
                    Direction.up -> "20x8"
        else -> "20x8"
                }
        }
        val gravityX = "center"
        /**
         * Up anchors the arrow vertically at "start" and any other direction at "end". Horizontal
         * gravity is always "center".
         */
        val gravityY: (Direction) -> String = { kind -> 
                when (kind) {
                    Direction.up -> "start"
        else -> "end"
                }
        }
        val width = 20.dp
        val height = 8.dp
        /**
         * 12 dp equals (32 − 8) / 2, the gap left when the 8 dp icon sits inside the 32 dp button
         * height.
         */
        val offsetY = 12.dp
        /**
         * Idle gives 0.48. Hovered and every other touch state give 0.72, so any interaction makes
         * the arrow more opaque.
         */
        val opacity: (TouchState) -> Float = { state -> when (state) {
	                TouchState.Idle -> 0.48f
	                TouchState.Hovered -> 0.72f
	                else -> 0.72f
	            } }
        val colorset = SoleaColors.white
    }

    /**
     * Repeats the icon values for direction, size, gravity, offset, opacity and colour. Unlike
     * icon, it has no exists flag.
     */
    object bgIcon {
        val iconRef: (Direction) -> Any = { kind -> 
                when (kind) {
                    Direction.up -> SoleaTypedItem.arrowUp_20x8 
                    Direction.down -> SoleaTypedItem.arrowDown_20x8 
        else -> SoleaTypedItem.arrowDown_20x8 
                }
        }
        private val sizekey: (Direction) -> String = { kind -> 
                when (kind) {
                    Direction.up -> "20x8"
        else -> "20x8"
                }
        }
        val gravityX = "center"
        val gravityY: (Direction) -> String = { kind -> 
                when (kind) {
                    Direction.up -> "start"
        else -> "end"
                }
        }
        val width = 20.dp
        val height = 8.dp
        val offsetY = 12.dp
        val opacity: (TouchState) -> Float = { state -> when (state) {
	                TouchState.Idle -> 0.48f
	                TouchState.Hovered -> 0.72f
	                else -> 0.72f
	            } }
        val colorset = SoleaColors.white
    }

}
