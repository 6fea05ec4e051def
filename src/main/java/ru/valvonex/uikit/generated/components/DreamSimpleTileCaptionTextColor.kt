/*
 * Wraps the caption text colour lookup as a function of touch state, with the checked state and
 * style bound in.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.TouchState

private class DreamSimpleTileCaptionTextColor(
    private val isChecked: MutableState<Boolean>, private val style: VarSimpleTile.Style,
) : Function1<TouchState, Color> {
    override fun invoke(p1: TouchState): Color {
        // Reads the checked value again on each call, so later changes are seen.
        return (VarSimpleTile.caption.textColor(isChecked.value, style, p1) as Color)
    }
}
