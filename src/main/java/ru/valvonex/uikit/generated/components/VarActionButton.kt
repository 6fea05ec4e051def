/*
 * Holds fixed action button values: a 28 dp root width, a colorset lookup by Style and a centered
 * vertical icon gravity.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.solea.SoleaColors

@Immutable
object VarActionButton {

    object ROOT {

        val width: Dp = 28.dp
    }

    object icon {

        /**
         * Both limaik and the else branch return white.
         */
        val colorset: (Style) -> SoleaColors = {
            when(it) {
                Style.limaik -> SoleaColors.white
                else -> SoleaColors.white
            }
        }

        val gravityY: String = "center"
    }

    enum class Style {
        limaik,
    }
}
