/*
 * Picks the bulb root's fill colour from its style. VarBulb.ROOT.fillColor holds this object as
 * its function.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.generated.atom.DsColor

internal object VarBulbRootFillColor : (VarBulb.Style) -> Color {
    /**
     * Every branch sets alpha to 1f, so the result is opaque whatever alpha the DsColor token
     * carries.
     */
    override fun invoke(style: VarBulb.Style): Color = when {
        style == VarBulb.Style.dwafa -> DsColor.madrid.color.copy(alpha = 1f)
        style == VarBulb.Style.lusik -> DsColor.sofia.color.copy(alpha = 1f)
        style == VarBulb.Style.naba -> DsColor.beirut.color.copy(alpha = 1f)
        else -> DsColor.beirut.color.copy(alpha = 1f)
    }
}
