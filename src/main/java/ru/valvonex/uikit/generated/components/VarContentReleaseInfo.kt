/*
 * Styling for a release-info block with a title and a subtitle. Most values are lambdas with a
 * Grid receiver, so the caller evaluates them against the current grid. Narrow gets its own
 * values, while Wide and any other grid share a second set.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.uikit.utils.Grid

@Immutable
object VarContentReleaseInfo {

    object ROOT

    object subtitle {
        /**
         * For example, Narrow yields 16dp here and 0dp from offsetTop, while Wide yields 32dp and
         * 4dp. The else branch sends every other grid to the Wide value.
         */
        val offsetLeft: Grid.() -> Dp = {
            when (this) {
                Grid.Narrow -> 16.dp
                Grid.Wide -> 32.dp
                else -> 32.dp
            }
        }
        val offsetTop: Grid.() -> Dp = {
            when (this) {
                Grid.Narrow -> 0.dp
                Grid.Wide -> 4.dp
                else -> 4.dp
            }
        }
        val textColor: Color = DsColor.tbilisi.color.copy(alpha = 0.64f)
        val typo: Grid.() -> DsTypo = {
            when (this) {
                Grid.Narrow -> DsTypo.crephusa
                Grid.Wide -> DsTypo.nomira
                else -> DsTypo.nomira
            }
        }
    }

    object title {
        val typo: Grid.() -> DsTypo = {
            when (this) {
                Grid.Narrow -> DsTypo.menippe
                Grid.Wide -> DsTypo.pareia
                else -> DsTypo.pareia
            }
        }
        val textColor: Color = DsColor.tbilisi.color.copy(alpha = 0.64f)
    }


}
