/*
 * Maps a badge status to the badge body's fill colour using the same tokens as the backing layer,
 * but fully opaque.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.generated.atom.DsColor

/**
 * # Значения для раскраски фона баджа в зависимости от статуса.
 * * **AmountBadge/Root/FillColor**
 */
internal object VarAmountBadgeRootFillColor : (VarAmountBadge.Status) -> Color {

    override operator fun invoke(char: VarAmountBadge.Status): Color = when(char) {
        // copy(alpha = 1f) replaces the token colour's own alpha rather than scaling it.
        VarAmountBadge.Status.default -> DsColor.york.color.copy(alpha = 1f)
        VarAmountBadge.Status.purchased -> DsColor.beirut.color.copy(alpha = 1f)
        else -> DsColor.beirut.color.copy(alpha = 1f)
    }
}
