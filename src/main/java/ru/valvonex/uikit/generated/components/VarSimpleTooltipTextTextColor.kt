/*
 * Returns the tooltip text colour for a style. Both setris and else use DsColor.sofia, whose color
 * is returned with alpha forced to 1, so it is fully opaque.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.generated.atom.DsColor

// Variable text.textColor for VarSimpleTooltip
internal object VarSimpleTooltipTextTextColor : Function1<VarSimpleTooltip.Style, Color> {
    override operator fun invoke(style: VarSimpleTooltip.Style): Color {
        val result = when {
            style == VarSimpleTooltip.Style.setris -> DsColor.sofia

            else -> DsColor.sofia
        }

        return result.color.copy(alpha = 1.0f)
    }
}
