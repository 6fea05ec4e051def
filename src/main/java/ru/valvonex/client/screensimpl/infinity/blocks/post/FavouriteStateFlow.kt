/*
 * Presents a Boolean flow as a flow of block states. Nothing runs until collect is called, and
 * each collect starts a new collection of stateFlow.
 */
package ru.valvonex.client.screensimpl.infinity.blocks.post

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.models.screen.state.infinity.InfinityBlockState

internal class FavouriteStateFlow(
    private val stateFlow: Flow<Boolean>,
    private val blockState: InfinityBlockState,
    private val contentId: Int?
) : Flow<InfinityBlockState> {
    override suspend fun collect(collector: FlowCollector<InfinityBlockState>) {
        // Suspends until stateFlow completes. Every flag produces one emitted block state.
        stateFlow.collect(FavouriteStateCollector(collector, blockState, contentId))
    }
}
