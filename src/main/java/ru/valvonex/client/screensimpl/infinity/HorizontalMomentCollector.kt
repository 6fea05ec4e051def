/*
 * Turns a stream of horizontal moment items into updates of one block. Each incoming item becomes
 * the block's only item, and the recompose key is refreshed. The same mutated block state object
 * is then passed downstream on every emission.
 */
package ru.valvonex.client.screensimpl.infinity

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.screen.state.infinity.InfinityBlockState
import ru.valvonex.models.screen.state.infinity.InfinityFlowContentHorizontalBlockItemState

class HorizontalMomentCollector(private val downstream: FlowCollector<InfinityBlockState>,
                                private val blockState: InfinityBlockState)
    : FlowCollector<InfinityFlowContentHorizontalBlockItemState> {

    override suspend fun emit(value: InfinityFlowContentHorizontalBlockItemState) {
        blockState.items = arrayOf(value)
        blockState.flowSingleData?.let {
            blockState.recomposeKey = "${blockState.id} ${it.flowData?.markId}"
        }
        downstream.emit(blockState)
    }

}
