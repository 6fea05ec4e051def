/*
 * Maps a badge status to the backing layer's fill colour: default uses DsColor.york, and purchased
 * and any other status use DsColor.beirut, each with its alpha replaced by 0.64.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.generated.atom.DsColor

/**
 * # Цвет заливки в зависимости от статуса.
 * * **AmountBadge/Backbox/FillColor**
 */
internal object VarAmountBadgeBackboxFillColor : (VarAmountBadge.Status) -> Color {

    override operator fun invoke(char: VarAmountBadge.Status): Color = when(char) {
        VarAmountBadge.Status.default -> DsColor.york.color.copy(alpha = 0.64f)
        VarAmountBadge.Status.purchased -> DsColor.beirut.color.copy(alpha = 0.64f)
        else -> DsColor.beirut.color.copy(alpha = 0.64f)
    }
}
