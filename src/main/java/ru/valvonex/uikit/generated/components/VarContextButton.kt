/*
 * Sizing for a context-action button: a 12dp-wide root holding a 4 by 16dp icon aligned to the
 * vertical start, with its colour set chosen by Style.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem

@Immutable
object VarContextButton {

    object ROOT {
        val width = 12.dp
    }

    object icon {
        val iconRef = SoleaTypedItem.contextActions_4x16
        val gravityY: String = "start"
        val height = 16.dp
        val width = 4.dp
        /**
         * This when has no else branch, so adding a Style entry requires adding a branch here as
         * well.
         */
        val colorset: Style.() -> SoleaColors = {
            when (this) {
                Style.aran -> SoleaColors.white
                Style.kabini -> SoleaColors.dublin
            }
        }
    }

    enum class Style {
        aran,
        kabini,
    }


}
