/*
 * Turns a visibility callback into two screen events for the block at rowPos, both sent through
 * the ScreenLocals given at construction.
 */
package ru.valvonex.client.screensimpl.infinity.blocks

import ru.valvonex.client.arch.ScreenLocals
import ru.valvonex.client.screensimpl.infinity.InstantHydraVisibleSingleEvent
import ru.valvonex.client.screensimpl.infinity.VisibleSingleItemEvent
import ru.valvonex.models.screen.state.infinity.InfinityBlockState

private class PromoAloneVisibleHandler(
    private val screen: ScreenLocals,
    private val rowPos: Int,
    private val infinityBlockState: InfinityBlockState,
    private val isWideScreen: Boolean,
) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        // InstantHydraVisibleSingleEvent always goes out before VisibleSingleItemEvent, which also
        // carries the block state and the wide-screen flag.
        screen.event(InstantHydraVisibleSingleEvent(rowPos))
        screen.event(VisibleSingleItemEvent(infinityBlockState, rowPos, isWideScreen))
    }
}
