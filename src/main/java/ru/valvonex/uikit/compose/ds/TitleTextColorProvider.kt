/*
 * Exposes the style's title text color lookup as a function from touch state to color, taking no
 * seen or unseen flag.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.organism.DsNotification

private class TitleTextColorProvider(private val style: DsNotification.Style.BaseStyle) :
    (TouchState) -> Color {
    override fun invoke(state: TouchState): Color = style.titleTextColorByState.invoke(state)
}
