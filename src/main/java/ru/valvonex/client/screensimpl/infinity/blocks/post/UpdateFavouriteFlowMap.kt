/*
 * Builds a flow operator that turns each favourite flag into a rebuilt block state. Nothing
 * upstream runs until the returned flow is collected.
 */
package ru.valvonex.client.screensimpl.infinity.blocks.post

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.screen.state.infinity.InfinityBlockState

@Suppress("FunctionName")
internal fun Flow<Boolean>.UpdateFavouriteFlowMap(
    interactor: InfinityFlowContentHorizontalBlockInteractor,
    block: InfinityBlockState,
) = object : Flow<InfinityBlockState> {
    override suspend fun collect(collector: FlowCollector<InfinityBlockState>) {
        // Collects the upstream Boolean flow, so each flag produces exactly one downstream
        // emission.
        this@UpdateFavouriteFlowMap.collect(
            UpdateFavouriteFlowMapCollector(
                collector = collector,
                interactor = interactor,
                block = block
            )
        )
    }
}
