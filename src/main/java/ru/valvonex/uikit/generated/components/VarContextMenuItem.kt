/*
 * Style for a 48dp-high context menu row with 16dp side padding, an icon offset by 12dp and a
 * one-line caption aligned to the start. The root's opacity and fill colour are lambdas the caller
 * evaluates with a Boolean and a TouchState, so the row's look follows those two inputs.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.solea.SoleaColors

@Immutable
object VarContextMenuItem {

    object ROOT {
        val height = 48.dp
        val padLeft = 16.dp
        val padRight = 16.dp
        /**
         * A true receiver keeps the row fully opaque, and false drops it to 0.32.
         */
        val opacity: Boolean.() -> Float = {
            when (this) {
                true -> 1.0f
                false -> 0.32f
            }
        }
        /**
         * Idle takes the varna token. Hovered and Focused share one fixed colour, and Touched
         * shares a second one with any other state.
         */
        val fillColor: TouchState.() -> Color = {
            when (this) {
                TouchState.Idle -> DsColor.varna.color.copy(alpha = 1.0f)
                TouchState.Hovered -> Color(0xff28233b).copy(alpha = 1.0f)
                TouchState.Focused -> Color(0xff28233b).copy(alpha = 1.0f)
                TouchState.Touched -> Color(0xff161321).copy(alpha = 1.0f)
                else -> Color(0xff161321).copy(alpha = 1.0f)
            }
        }
    }

    object icon {
        val offsetLeft = 12.dp
        val colorset = SoleaColors.axum
        val gravityY: String = "center"
    }

    object caption {
        val gravityX: String = "start"
        val gravityY: String = "center"
        val typo: DsTypo = DsTypo.amphiris
        val textColor: Color = DsColor.sofia.color.copy(alpha = 1.0f)
        val lineCount: Int = 1
    }


}
