/*
 * Maps a badge status to the text colour. Every branch returns DsColor.sofia with alpha set to 1,
 * so the text colour is the same for each status.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.generated.atom.DsColor

/**
 * # Цвет текста в зависимости от статуса.
 * * **AmountBadge/Text/TextColor**
 */
internal object VarAmountBadgeTextTextColor : (VarAmountBadge.Status) -> Color {

    override operator fun invoke(char: VarAmountBadge.Status): Color = when(char) {
        VarAmountBadge.Status.default -> DsColor.sofia.color.copy(alpha = 1f)
        VarAmountBadge.Status.purchased -> DsColor.sofia.color.copy(alpha = 1f)
        else -> DsColor.sofia.color.copy(alpha = 1f)
    }
}
