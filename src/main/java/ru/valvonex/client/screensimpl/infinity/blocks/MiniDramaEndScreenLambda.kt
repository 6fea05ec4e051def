/*
 * Captures the arguments of one EndScreen call so it can be replayed as a (Composer, Int)
 * function; each invoke calls EndScreen again with the same block, row, item index, item state and
 * modifier.
 */
package ru.valvonex.client.screensimpl.infinity.blocks

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import ru.valvonex.models.screen.state.infinity.InfinityMiniDramaItemState

class MiniDramaEndScreenLambda(
    private val blockId: Int,
    private val rowPos: Int,
    private val itemIndex: Int,
    private val itemState: InfinityMiniDramaItemState, private val modifier: Modifier,
    changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedFlags: Int) {
        EndScreen(blockId, rowPos, itemIndex, itemState, modifier, composer, updateChangedFlags(1))
    }
}
