/*
 * Exposes an upstream of horizontal moment items as a flow of block states. Every collect
 * subscribes upstream again through a new HorizontalMomentCollector bound to the same block state,
 * so that one object is mutated per item.
 */
package ru.valvonex.client.screensimpl.infinity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.screen.state.infinity.InfinityBlockState
import ru.valvonex.models.screen.state.infinity.InfinityFlowContentHorizontalBlockItemState

class HorizontalMomentFlow(private val upstream: Flow<InfinityFlowContentHorizontalBlockItemState>,
                           private val blockState: InfinityBlockState) : Flow<InfinityBlockState> {

    override suspend fun collect(collector: FlowCollector<InfinityBlockState>) {
        upstream.collect(HorizontalMomentCollector(collector, blockState))
    }

}
