/*
 * Captures every argument of one VisibleMiniDramaBlock call, including item, block and row
 * position, five state holders, the tablet flag and the modifier, so Compose can replay the call
 * as a restart function.
 */
package ru.valvonex.client.screensimpl.infinity.blocks

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import ru.valvonex.models.screen.state.infinity.InfinityMiniDramaItemState

class MiniDramaVisibleLambda(
    private val itemIndex: Int, private val itemState: InfinityMiniDramaItemState, private val blockId: Int,
    private val playerState: State<*>,
    private val state: State<*>, private val volumeState: State<*>, private val progressState: State<*>,
    private val videoSizeState: State<*>, private val rowPos: Int, private val isTablet: Boolean, private val modifier: Modifier,
    private val changed: Int) : Function2<Composer, Int, Unit> {
    /**
     * The caller's changedFlags is ignored; the captured changed with its lowest bit set goes
     * through updateChangedFlags.
     */
    override fun invoke(composer: Composer, changedFlags: Int) {
        VisibleMiniDramaBlock(itemIndex, itemState, blockId, playerState, state, volumeState, progressState, videoSizeState, rowPos, isTablet, modifier, composer, updateChangedFlags(changed or 1))
    }
}
