/*
 * Binds one mode and type so the root fill color comes from the touch state alone, through
 * VarSelectOverlay.ROOT.fillColor.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.TouchState

internal class RootFillColorLambda(
    private val mode: VarSelectOverlay.Mode,
    private val type: VarSelectOverlay.Type,
) : Function1<TouchState, Color> {
    override fun invoke(state: TouchState): Color {
        return VarSelectOverlay.ROOT.fillColor.invoke(mode, type, state)
    }
}
