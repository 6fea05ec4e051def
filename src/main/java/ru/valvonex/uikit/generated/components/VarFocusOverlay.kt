/*
 * Gives a focus overlay's root layer a fill color that depends on TouchState. The color is fully
 * transparent when Idle and 0.72 alpha in every other state.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsColor

@Immutable
object VarFocusOverlay {

    object ROOT {
        /**
         * The else branch covers any TouchState value beyond the four listed and gives it the same
         * 0.72 alpha.
         */
        val fillColor: (TouchState) -> Color = { state: TouchState ->
            when (state) {
                TouchState.Idle -> DsColor.madrid.color.copy(alpha = 0.00f)
                TouchState.Hovered -> DsColor.madrid.color.copy(alpha = 0.72f)
                TouchState.Focused -> DsColor.madrid.color.copy(alpha = 0.72f)
                TouchState.Touched -> DsColor.madrid.color.copy(alpha = 0.72f)
                else -> DsColor.madrid.color.copy(alpha = 0.72f)
            }
        }

    }
}
