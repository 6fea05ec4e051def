/*
 * Forwards each favourite flag downstream as the block rebuilt by the interactor. Every rebuild
 * starts from the block captured at construction, so only the latest flag shows in each emission.
 */
package ru.valvonex.client.screensimpl.infinity.blocks.post

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.screen.state.infinity.InfinityBlockState

internal class UpdateFavouriteFlowMapCollector(
    private val collector: FlowCollector<InfinityBlockState>,
    private val interactor: InfinityFlowContentHorizontalBlockInteractor,
    private val block: InfinityBlockState,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        collector.emit(
            with(interactor) {
                updateFavouriteState(
                    isFavourite = value,
                    state = block,
                )
            }
        )
    }
}
