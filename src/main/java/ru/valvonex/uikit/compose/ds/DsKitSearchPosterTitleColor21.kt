/*
 * Gives the title color per touch state: a non-null titleColor overrides every state; otherwise
 * titleTextColorByState is queried with "matched" or "unmatched", chosen by isMatched, and the
 * state.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.ui.graphics.Color

import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.organism.DsSearchPoster

internal class DsKitSearchPosterTitleColor21(
    private val titleColor: Color?,
    private val common: DsSearchPoster.Narrow,
    private val isMatched: Boolean,
) : (TouchState) -> Color {

    override operator fun invoke(state: TouchState): Color =
        titleColor ?: common.titleTextColorByState.invoke(
            if (isMatched) "matched" else "unmatched", state
        )
}
