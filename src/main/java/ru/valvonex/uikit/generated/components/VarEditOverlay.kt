/*
 * Supplies fixed styling values for an edit overlay in two groups: an icon whose reference,
 * offsets and size key depend on Size, and a root layer whose fill color and transition duration
 * depend on TouchState. The root layer also has a vertical fill gradient. Values that vary are
 * exposed as lambdas that resolve their input with a when expression, so callers pass the current
 * Size or state to get a value.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem

@Immutable
object VarEditOverlay {

    enum class Size {
        mawe,
        sekos,
        ushiko,
    }

    object icon {
        val color = DsColor.sofia.color.copy(alpha = 1.00f)
        /**
         * mawe and sekos share the 20 item, while ushiko uses the 16 item.
         */
        val iconRef: (Size) -> SoleaTypedItem = { size: Size ->
            when (size) {
                Size.mawe -> SoleaTypedItem.editAvatar_20
                Size.sekos -> SoleaTypedItem.editAvatar_20
                Size.ushiko -> SoleaTypedItem.editAvatar_16
            }
        }
        const val gravityX = "center"
        const val gravityY = "end"
        val colorset: SoleaColors = SoleaColors.white
        /**
         * Every Size currently maps to 0.dp.
         */
        val offsetX: (Size) -> Dp = { size: Size ->
            when (size) {
                Size.mawe -> 0.dp
                Size.sekos -> 0.dp
                Size.ushiko -> 0.dp
            }
        }
        /**
         * The offset shrinks from mawe to ushiko: 16.dp, 12.dp, then 8.dp.
         */
        val offsetY: (Size) -> Dp = { size: Size ->
            when (size) {
                Size.mawe -> 16.dp
                Size.sekos -> 12.dp
                Size.ushiko -> 8.dp
            }
        }
        /**
         * Each key equals the numeric suffix of the item that iconRef picks for the same Size, so
         * the two lambdas should be edited together.
         */
        val sizekey: (Size) -> String = { size: Size ->
            when (size) {
                Size.mawe -> "20"
                Size.sekos -> "20"
                Size.ushiko -> "16"
            }
        }

    }

    object ROOT {
        /**
         * Idle is fully transparent. Hovered and Focused use 0.56 alpha. Touched, and any
         * TouchState not listed, use 0.80.
         */
        val fillColor: (TouchState) -> Color = { state: TouchState ->
            when (state) {
                TouchState.Idle -> DsColor.dublin.color.copy(alpha = 0.00f)
                TouchState.Hovered -> DsColor.dublin.color.copy(alpha = 0.56f)
                TouchState.Focused -> DsColor.dublin.color.copy(alpha = 0.56f)
                TouchState.Touched -> DsColor.dublin.color.copy(alpha = 0.80f)
                else -> DsColor.dublin.color.copy(alpha = 0.80f)
            }
        }
        /**
         * Idle maps to 400 and every other state to 80.
         */
        val transitionDuration: (TouchState) -> Int = { state: TouchState ->
            when (state) {
                TouchState.Idle -> 400
                else -> 80
            }
        }

        val fillGradient = object : DsGradient() {
            override val startColor = DsColor.ibiza.color.copy(alpha = 0.88f)
            override val endColor = DsColor.ibiza.color.copy(alpha = 0.00f)
            // Both points share x = 0.5, so the fade runs only along y: 0.88 alpha at y = 1.0 down
            // to transparent at y = 0.0.
            override val startPoint: Array<Float> = arrayOf(0.500f, 1.000f)
            override val endPoint: Array<Float> = arrayOf(0.500f, 0.000f)
        }
    }
}
