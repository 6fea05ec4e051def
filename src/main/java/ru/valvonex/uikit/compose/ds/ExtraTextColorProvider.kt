/*
 * Maps a touch state to the extra text color, choosing the style's seen or unseen color set from
 * the flag fixed when the provider was built.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.organism.DsNotification

private class ExtraTextColorProvider(
    private val style: DsNotification.Style.BaseStyle,
    private val isSeen: Boolean,
) : (TouchState) -> Color {
    override fun invoke(state: TouchState): Color =
        style.extraTextColorByState.invoke(if (isSeen) "seen" else "unseen", state)
}
