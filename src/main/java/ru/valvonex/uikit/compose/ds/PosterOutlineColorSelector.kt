/*
 * Maps a touch state to an outline colour from the narrow poster block: POSTER uses the poster
 * outline colours, and every other PosterType uses the plate outline colours.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.organism.DsPosterUprightBlock

private class PosterOutlineColorSelector(
    private val posterType: PosterType,
    private val dsBlock: DsPosterUprightBlock.Narrow,
) : (TouchState) -> Color {

    override fun invoke(state: TouchState): Color = when (posterType) {
        PosterType.POSTER -> dsBlock.posterOutlineColorByState(state)
        else -> dsBlock.posterPlateOutlineColorByState(state)
    }
}
