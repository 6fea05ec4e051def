/*
 * Supplies caption text colors for a person chip for each touch state, with Narrow as the base set
 * and Wide as a singleton subclass. Callers take wide or narrow and pass the current TouchState to
 * captionTextColorByState.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsColor

@Immutable
object DsChipPerson {
    /**
     * The lambda reads the open properties when it is called, so the overrides in Wide take
     * effect.
     */
    @Immutable
    open class Narrow {
        open val focusedCaptionTextColor: Color = DsColor.sofia.color
        open val hoveredCaptionTextColor: Color = DsColor.sofia.color
        open val idleCaptionTextColor: Color = Color(0xB7FFFFFF)
        open val touchedCaptionTextColor: Color = DsColor.sofia.color

        // Any other state uses the touched color
        val captionTextColorByState: (TouchState) -> Color = { state ->
            when (state) {
                TouchState.Focused -> focusedCaptionTextColor
                TouchState.Hovered -> hoveredCaptionTextColor
                TouchState.Idle -> idleCaptionTextColor
                TouchState.Touched -> touchedCaptionTextColor
                else -> touchedCaptionTextColor
            }
        }
    }

    @Immutable
    object Wide : Narrow() {
        override val focusedCaptionTextColor: Color = DsColor.sofia.color
        override val hoveredCaptionTextColor: Color = DsColor.sofia.color
        override val idleCaptionTextColor: Color = Color(0xB7FFFFFF)
        override val touchedCaptionTextColor: Color = DsColor.sofia.color
    }

    val wide by lazy { Wide }

    /**
     * The lazy delegate builds one Narrow instance on first access and returns that same instance
     * afterwards.
     */
    val narrow by lazy { Narrow() }
}
