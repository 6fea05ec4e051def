/*
 * Describes how a row button with a pull icon and up to two caption lines looks in each touch
 * state. ROOT, icon and caption expose fixed values or lambdas. A caller passes the current
 * IconMode, TouchState and like flag to get heights, icon choice, colours and scale, so the icon
 * and caption change together when the state changes.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem

@Immutable
object VarAltRowButton {

    /**
     * pull is the only mode, so each mode lambda below returns the same value from both branches.
     */
    enum class IconMode {
        pull
    }

    @StabilityInferred(parameters = 0)
    object ROOT {
        val heightMax: (mode: IconMode) -> Dp? = { mode ->
            when (mode) {
                IconMode.pull -> 32.dp
                else -> 32.dp
            }
        }
        /**
         * Idle gets 300, while Hovered and every other state share 200.
         */
        val transitionDuration: (state: TouchState) -> Int? = { state ->
            when (state) {
                TouchState.Idle -> 300
                TouchState.Hovered -> 200
                else -> 200
            }
        }
    }

    @StabilityInferred(parameters = 0)
    object icon {
        val width: (mode: IconMode) -> Dp = { mode ->
            when (mode) {
                IconMode.pull -> 16.dp
                else -> 16.dp
            }
        }
        val height: (mode: IconMode) -> Dp? = { mode ->
            when (mode) {
                IconMode.pull -> 16.dp
                else -> 16.dp
            }
        }
        val gravityY: String = "start"
        val offsetRight: Dp = 6.dp
        val offsetY: Dp = 0.dp
        /**
         * For pull, isLike picks the solid icon: true gives pullSolid_16 and false gives pull_16.
         */
        val iconRef: (mode: IconMode, isLike: Boolean) -> SoleaTypedItem? = { mode, isLike ->
            when (mode) {
                IconMode.pull -> when {
                    isLike -> SoleaTypedItem.pullSolid_16
                    else -> SoleaTypedItem.pull_16
                }
                else -> SoleaTypedItem.pull_16
            }
        }
        val sizekey: (mode: IconMode, isLike: Boolean) -> String = { mode, isLike ->
            when (mode) {
                IconMode.pull -> "16"
                else -> "16"
            }
        }
        /**
         * Hovered and Focused turn the icon white, while Touched and any other state keep mexico,
         * in step with caption.textColor, which switches to sofia for the same two states.
         */
        val colorset: (state: TouchState) -> SoleaColors? = { state ->
            when (state) {
                TouchState.Idle -> SoleaColors.mexico
                TouchState.Hovered -> SoleaColors.white
                TouchState.Focused -> SoleaColors.white
                TouchState.Touched -> SoleaColors.mexico
                else -> SoleaColors.mexico
            }
        }
        /**
         * Hovered and Focused enlarge the icon by 10 percent; Touched and any other non-Idle state
         * fall to else and shrink it to 0.9, so a 16 dp icon draws at about 14.4 dp.
         */
        val scaleRatio: (state: TouchState) -> Float? = { state ->
            when (state) {
                TouchState.Idle -> 1.0f
                TouchState.Hovered -> 1.1f
                TouchState.Focused -> 1.1f
                else -> 0.9f
            }
        }
        val scaleOriginPoint: Array<Float?> = arrayOf(0.5f, 0.5f)
    }

    @StabilityInferred(parameters = 0)
    object caption {
        val lineCountMax: Int = 2
        val gravityY: String = "start"
        val offsetY: Dp = 0.dp
        val typo: DsTypo = DsTypo.kleodora
        /**
         * Every branch uses full opacity, and only Hovered and Focused change the colour to sofia.
         */
        val textColor: (state: TouchState) -> Color = { state ->
            when (state) {
                TouchState.Idle -> DsColor.mexico.color.copy(alpha=1.0f)
                TouchState.Hovered -> DsColor.sofia.color.copy(alpha=1.0f)
                TouchState.Focused -> DsColor.sofia.color.copy(alpha=1.0f)
                TouchState.Touched -> DsColor.mexico.color.copy(alpha=1.0f)
                else -> DsColor.mexico.color.copy(alpha=1.0f)
            }
        }
    }

}
