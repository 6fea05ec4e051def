/*
 * Captures the arguments of one Footer call so Compose can replay that call as a (Composer, Int)
 * restart function with the same item, state, block, index, tablet flag and modifier.
 */
package ru.valvonex.client.screensimpl.infinity.blocks

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import ru.valvonex.models.screen.state.infinity.InfinityMiniDramaItemState

class MiniDramaFooterLambda(
    private val item: InfinityMiniDramaItemState, private val state: State<*>,
    private val blockId: Int,
    private val index: Int, private val isTablet: Boolean, private val modifier: Modifier,
    private val changed: Int
) :
    Function2<Composer, Int, Unit> {
    /**
     * The caller's changedFlags is ignored; the stored changed with its lowest bit set is passed
     * through updateChangedFlags to Footer.
     */
    override fun invoke(composer: Composer, changedFlags: Int) {
        Footer(item, state, blockId, index, isTablet, modifier, composer, updateChangedFlags(changed or 1))
    }
}
