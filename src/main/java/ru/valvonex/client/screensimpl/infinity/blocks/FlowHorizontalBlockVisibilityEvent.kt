/*
 * Reports to the screen that a horizontal block at a given row has become visible. It sends two
 * events built from the captured row, block state and width mode.
 */
package ru.valvonex.client.screensimpl.infinity.blocks

import ru.valvonex.client.arch.ScreenLocals
import ru.valvonex.client.screensimpl.infinity.InstantHydraVisibleSingleEvent
import ru.valvonex.client.screensimpl.infinity.VisibleSingleItemEvent
import ru.valvonex.models.screen.state.infinity.InfinityBlockState

internal class FlowHorizontalBlockVisibilityEvent(
    val screen: ScreenLocals,
    val rowPos: Int,
    val infinityBlockState: InfinityBlockState,
    val isWideScreen: Boolean
) : (Boolean) -> Unit {
    /**
     * The visible argument is ignored, so both events fire on every call. The row-only event is
     * sent first, then the fuller item event.
     */
    override fun invoke(visible: Boolean) {
        screen.event(InstantHydraVisibleSingleEvent(rowPos))
        screen.event(VisibleSingleItemEvent(infinityBlockState, rowPos, isWideScreen))
    }
}
