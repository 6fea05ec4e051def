/*
 * Turns a stream of favourite flags into a stream of block snapshots. Each Boolean from the source
 * becomes one new copy of the fixed block, with its mini drama items copied and given that flag.
 */
package ru.valvonex.client.screensimpl.infinity.blocks.minidrama

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.models.screen.state.infinity.InfinityBlockState
import ru.valvonex.models.screen.state.SectionItemScreenState
import ru.valvonex.models.screen.state.infinity.InfinityMiniDramaItemState

/**
 * Emits a copy of the block whose mini drama items carry the favourite flag from the source.
 */
internal class FavouriteStateFlow(
    private val source: Flow<Boolean>,
    private val block: InfinityBlockState
) : Flow<InfinityBlockState> {

    /**
     * Collection is cold. Nothing is read from the source until a downstream collector arrives,
     * and each collect call subscribes to the source again.
     */
    override suspend fun collect(collector: FlowCollector<InfinityBlockState>) {
        source.collect(MappingCollector(collector, block))
    }

    private class MappingCollector(
        private val downstream: FlowCollector<InfinityBlockState>,
        private val block: InfinityBlockState,
    ) : FlowCollector<Boolean> {

        /**
         * Runs once per source value. The flag is written only on the copied items, and the block
         * held by this collector is never reassigned.
         */
        override suspend fun emit(value: Boolean) {
            downstream.emit(
                (block.copy() as InfinityBlockState).apply {
                    // Items that are not InfinityMiniDramaItemState are left out of the copy, and
                    // a null items array stays null. For example, three items of which two are
                    // mini dramas, with value true, give a two-element array with both flagged
                    // true.
                    items = block.items
                        ?.filterIsInstance<InfinityMiniDramaItemState>()
                        ?.map<InfinityMiniDramaItemState, SectionItemScreenState> {
                            (it.copy() as InfinityMiniDramaItemState).apply { isInFavourite = value }
                        }
                        ?.toTypedArray()
                }
            )
        }
    }
}
