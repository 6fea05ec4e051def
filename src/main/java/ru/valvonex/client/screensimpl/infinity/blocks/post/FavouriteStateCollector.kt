/*
 * Converts each favourite flag it receives into an updated block state and passes that state to
 * the wrapped collector.
 */
package ru.valvonex.client.screensimpl.infinity.blocks.post

import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.models.screen.state.infinity.InfinityBlockState

internal class FavouriteStateCollector (
    private val collector: FlowCollector<InfinityBlockState>,
    private val blockState: InfinityBlockState,
    private val contentId: Int?
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Each flag is applied to the original captured blockState, so earlier flags do not carry
        // over.
        collector.emit(InfinityFlowContentHorizontalMultiBlockInteractor.updateFavouriteState(value, blockState, contentId))
    }
}
