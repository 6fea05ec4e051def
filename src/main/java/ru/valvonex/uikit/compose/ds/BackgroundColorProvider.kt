/*
 * Adapts the style's fill color lookup into a function from touch state to background color, fixed
 * to the seen or unseen set at construction.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.organism.DsNotification

private class BackgroundColorProvider(
    private val style: DsNotification.Style.BaseStyle,
    private val isSeen: Boolean,
) : (TouchState) -> Color {
    override fun invoke(state: TouchState): Color =
        style.fillColorByState.invoke(if (isSeen) "seen" else "unseen", state)
}
