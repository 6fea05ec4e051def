/*
 * Maps each touch state to the plank fill color. Idle uses the metz token, hovered and focused
 * share one fixed color, and touched and every other state share another.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsColor

internal object DsKitAccountPlankCustomForSharingFillColorByState : (TouchState) -> Color {

    override fun invoke(touchState: TouchState): Color {
        return when (touchState) {
            TouchState.Idle -> DsColor.metz.color
            TouchState.Hovered -> Color(0xFF1B1924)
            TouchState.Touched -> Color(0xFF09080C)
            TouchState.Focused -> Color(0xFF1B1924)
            else -> Color(0xFF09080C)
        }
    }
}
