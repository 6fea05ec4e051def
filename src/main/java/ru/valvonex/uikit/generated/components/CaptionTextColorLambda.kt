/*
 * Binds one mode and type so the caption text color comes from the touch state alone, through
 * VarSelectOverlay.caption.textColor.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.TouchState

internal class CaptionTextColorLambda(
    private val mode: VarSelectOverlay.Mode,
    private val type: VarSelectOverlay.Type,
) : Function1<TouchState, Color> {
    override fun invoke(state: TouchState): Color {
        return VarSelectOverlay.caption.textColor.invoke(mode, type, state)
    }
}
