/*
 * Maps a touch state to the title text colour by asking the stored Narrow style.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.organism.DsPosterUprightDetailBlock

private class DsKitPosterUprightDetailBlockKtTitleColorLambda(
    private val common: DsPosterUprightDetailBlock.Narrow,
) : Function1<TouchState, Color> {
    /**
     * Keeps no colour of its own, so every call asks common again.
     */
    override fun invoke(state: TouchState): Color {
        return common.titleTextColorByState(state)
    }
}
