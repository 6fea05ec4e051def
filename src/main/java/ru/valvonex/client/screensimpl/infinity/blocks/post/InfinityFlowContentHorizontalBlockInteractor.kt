/*
 * Builds the screen state for a horizontal flow-content block item and registers its preview for
 * prefetching. It also rebuilds a block so that its items carry a given favourite flag.
 * doBusinessLogic produces the single item state for a block. updateFavouriteState is called once
 * per favourite flag by the collector in this package, and each call starts again from the same
 * block.
 */
package ru.valvonex.client.screensimpl.infinity.blocks.post

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.infinity.InfinityFavouritesRepository
import ru.valvonex.client.screensimpl.infinity.factory.InfinityPostBlockItemStateFactory
import ru.valvonex.models.papirus.infinity.FlowSingleData
import ru.valvonex.models.screen.state.infinity.InfinityBlockState
import ru.valvonex.models.screen.state.SectionItemScreenState
import ru.valvonex.models.screen.state.infinity.InfinityFlowContentHorizontalBlockItemState
import ru.valvonex.tools.imagefetcher.Prefetcher

@BasePresenterScope
class InfinityFlowContentHorizontalBlockInteractor @Inject constructor(
    private val favouritesRepository: InfinityFavouritesRepository,
    private val resourcesWrapper: ResourcesWrapper,
    private val prefetcher: Prefetcher,
) {
    /**
     * The flow is cold, so the factory call and the prefetch registration run again on each
     * collection. Each collection emits exactly one state: the factory result when data is
     * present, or a default item when the data is null.
     */
    fun doBusinessLogic(
        state: FlowSingleData?,
    ): Flow<InfinityFlowContentHorizontalBlockItemState> = flowOf(
        state?.let {
            InfinityPostBlockItemStateFactory.createItemState(it, resourcesWrapper)
        } ?: InfinityFlowContentHorizontalBlockItemState()
    ).onEach { state ->
        prefetcher.registerBatch(
            PREFETCH_KEY,
            state.previewUrl,
        )
    }

    // Copies the block, keeping only horizontal content items, each marked with the given favourite flag
    fun updateFavouriteState(
        isFavourite: Boolean,
        state: InfinityBlockState,
    ) = (state.copy() as InfinityBlockState).apply {
        // Items of any other type are dropped. A null items array stays null rather than becoming
        // empty.
        items = state.items
            ?.filterIsInstance<InfinityFlowContentHorizontalBlockItemState>()
            ?.map<InfinityFlowContentHorizontalBlockItemState, SectionItemScreenState> {
                (it.copy() as InfinityFlowContentHorizontalBlockItemState).apply {
                    inFavourite = isFavourite
                }
            }
            ?.toTypedArray()
    }

    companion object {
        /**
         * Every instance registers its preview under this same batch key.
         */
        private const val PREFETCH_KEY = "FlowContentHorizontalKey"
    }
}
