/*
 * Layout for a counter: a square 56dp root holding a white spinner icon and a text label, both
 * centred on both axes so they share one centre point.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem

@Immutable
object VarCounter {

    object ROOT {
        val width = 56.dp
        /**
         * Height is bound to width, so changing the width keeps the root square.
         */
        val height = width
    }

    object image {
        val iconRef = SoleaTypedItem.spinner
        val colorset: SoleaColors = SoleaColors.white
        val gravityX: String = "center"
        val gravityY: String = "center"
    }

    object text {
        val gravityX: String = "center"
        val gravityY: String = "center"
        val typo: DsTypo = DsTypo.thebe
        val textColor: Color = DsColor.sofia.color.copy(alpha = 1.0f)
    }


}
