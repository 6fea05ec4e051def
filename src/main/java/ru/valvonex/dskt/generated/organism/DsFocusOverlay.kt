/*
 * Gives the focus overlay a fill colour for each TouchState in two variants, Narrow and Wide,
 * which are exposed through the lazy `narrow` and `wide` properties. Wide overrides each colour
 * with the same value that Narrow declares, so both resolve identically.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.TouchState

@Immutable
object DsFocusOverlay {

    @Immutable
    open class Narrow {

        open val defaultFillColor: Color = Color(0x00F30745)
        open val focusedFillColor: Color = Color(0xB7F30745)
        open val pressedFillColor: Color = Color(0xB7F30745)

        // Unknown states fall back to the pressed colour
        val fillColorByState: (TouchState) -> Color = { state ->
            when (state) {
                // The open property is read when the lambda is called, so Wide's overrides apply
                // to its instance.
                TouchState.Idle -> defaultFillColor
                TouchState.Focused -> focusedFillColor
                TouchState.Touched -> pressedFillColor
                else -> { pressedFillColor }
            }
        }

    }

    @Immutable
    object Wide : Narrow() {
        override val defaultFillColor: Color = Color(0x00F30745)
        override val focusedFillColor: Color = Color(0xB7F30745)
        override val pressedFillColor: Color = Color(0xB7F30745)
    }

    val narrow: Narrow by lazy { Narrow() }

    val wide: Narrow by lazy { Wide }

}
