/*
 * Exposes the style's caption text color lookup as a function from touch state to color, with no
 * seen or unseen variant.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.organism.DsNotification

private class CaptionTextColorProvider(private val style: DsNotification.Style.BaseStyle) :
    (TouchState) -> Color {
    override fun invoke(state: TouchState): Color = style.captionTextColorByState.invoke(state)
}
