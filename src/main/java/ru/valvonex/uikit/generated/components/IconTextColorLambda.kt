/*
 * Binds one mode and type so the icon text color comes from the touch state alone, through
 * VarSelectOverlay.icon.textColor.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.TouchState

internal class IconTextColorLambda(
    private val mode: VarSelectOverlay.Mode,
    private val type: VarSelectOverlay.Type,
) : Function1<TouchState, Color> {
    override fun invoke(state: TouchState): Color {
        return VarSelectOverlay.icon.textColor.invoke(mode, type, state)
    }
}
