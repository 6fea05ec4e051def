/*
 * Binds one mode and type so the icon block fill color comes from the touch state alone, through
 * VarSelectOverlay.iconBlock.fillColor.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.TouchState

internal class IconBlockFillColorLambda(
    private val mode: VarSelectOverlay.Mode,
    private val type: VarSelectOverlay.Type,
) : Function1<TouchState, Color> {
    override fun invoke(state: TouchState): Color {
        return VarSelectOverlay.iconBlock.fillColor.invoke(mode, type, state)
    }
}
